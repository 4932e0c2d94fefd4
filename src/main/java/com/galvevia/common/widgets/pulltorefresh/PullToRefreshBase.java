package com.galvevia.common.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view of type T that can be pulled down at its start to refresh and pulled up at its end to
 * load more. A note above or below it shows while a pull is under way.
 */
public abstract class PullToRefreshBase<T extends View> extends PullLayout {

    public enum Mode {
        PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs, false);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView);
        addNotes(refreshableView);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** The view shows its first item at the top. */
    protected abstract boolean isReadyForPullStart();

    /** The view shows its last item at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        finish(true);
        finish(false);
    }

    @Override
    protected boolean canPull(boolean down) {
        return (down || mode == Mode.BOTH) && (down ? isReadyForPullStart() : isReadyForPullEnd());
    }

    @Override
    protected void pulled(boolean down) {
        if (listener == null) {
            onRefreshComplete();
        } else if (down) {
            listener.onPullDownToRefresh(this);
        } else {
            listener.onPullUpToRefresh(this);
        }
    }
}
