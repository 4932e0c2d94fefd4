package com.galvevia.common.widgets.pullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvevia.common.widgets.pulltorefresh.PullLayout;

/**
 * A layout around one pullable child (a PullableScrollView): pulled down while the child is at
 * its top it calls onRefresh, pulled up while the child is at its end onLoadMore. A note above or
 * below the child shows until refreshFinish or loadmoreFinish.
 */
public class PullToRefreshLayout extends PullLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /** Told whether the note above the child shows. */
    public interface OnReflushListener {
        void isShow(boolean b);
    }

    private View pullableView;
    private OnRefreshListener onRefreshListener;
    private OnReflushListener onReflushListener;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pullableView = getChildAt(0);
        addNotes(pullableView);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnReflushListener(OnReflushListener onReflushListener) {
        this.onReflushListener = onReflushListener;
    }

    /** Ends a refresh; refreshResult 0 means it succeeded. */
    public void refreshFinish(int refreshResult) {
        finish(true);
    }

    /** Ends a load more; refreshResult 0 means it succeeded. */
    public void loadmoreFinish(int refreshResult) {
        finish(false);
    }

    @Override
    protected boolean canPull(boolean down) {
        return onRefreshListener != null && !pullableView.canScrollVertically(down ? -1 : 1);
    }

    @Override
    protected void pulled(boolean down) {
        if (down) {
            onRefreshListener.onRefresh(this);
        } else {
            onRefreshListener.onLoadMore(this);
        }
    }

    @Override
    protected void onHeaderShown(boolean show) {
        if (onReflushListener != null) {
            onReflushListener.isShow(show);
        }
    }
}
