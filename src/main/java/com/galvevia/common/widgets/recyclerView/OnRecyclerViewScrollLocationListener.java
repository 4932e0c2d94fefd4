package com.galvevia.common.widgets.recyclerView;

import android.support.v7.widget.RecyclerView;

/**
 * Told where a list came to rest: at its top or at its bottom.
 */
public interface OnRecyclerViewScrollLocationListener {
    void onTopWhenScrollIdle(RecyclerView recyclerView);

    void onBottomWhenScrollIdle(RecyclerView recyclerView);
}
