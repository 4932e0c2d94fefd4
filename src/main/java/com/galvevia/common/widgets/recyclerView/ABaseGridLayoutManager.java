/*
 * A GridLayoutManager that attaches a scroll listener to a RecyclerView and, each time scrolling
 * settles, checks its own first and last fully visible positions.
 */
package com.galvevia.common.widgets.recyclerView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A grid that tells its listener when scrolling stops at the top or at the bottom.
 */
public class ABaseGridLayoutManager extends GridLayoutManager {

    public ABaseGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * The RecyclerView passed in should be the one using this manager, since the checks read this
     * manager's positions and item count.
     */
    public void setOnRecyclerViewScrollListener(RecyclerView recyclerView, final OnRecyclerViewScrollLocationListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Edge checks run only once scrolling has stopped, not while dragging or settling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // Both callbacks can fire on the same stop when every item fits on screen.
                if (findFirstCompletelyVisibleItemPosition() == 0) {
                    listener.onTopWhenScrollIdle(view);
                }
                // With no items, this compares NO_POSITION (-1) with 0 - 1, so
                // onBottomWhenScrollIdle fires while onTopWhenScrollIdle does not.
                if (findLastCompletelyVisibleItemPosition() == getItemCount() - 1) {
                    listener.onBottomWhenScrollIdle(view);
                }
            }
        });
    }
}
