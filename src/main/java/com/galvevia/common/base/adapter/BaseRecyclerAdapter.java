/*
 * Keeps one tap listener that subclasses call from their item views, passing the item position.
 */
package com.galvevia.common.base.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter that reports taps on its items.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }

    /**
     * Null until setOnRecyclerViewListener is called, so callers must check it before use.
     */
    protected OnRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }
}
