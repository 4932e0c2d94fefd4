package com.galvevia.common.widgets.pullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A layout around one pullable child (a PullableScrollView): pulled down while the child is at
 * its top it calls onRefresh, pulled up while the child is at its end onLoadMore. A note above or
 * below the child shows until refreshFinish or loadmoreFinish.
 */
public class PullToRefreshLayout extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /** Told whether the note above the child shows. */
    public interface OnReflushListener {
        void isShow(boolean b);
    }

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final float pullDistance;
    private View pullableView;
    private OnRefreshListener onRefreshListener;
    private OnReflushListener onReflushListener;
    private float downY;
    private boolean pulling;
    private boolean loading;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 48 * getResources().getDisplayMetrics().density;
        header = note(context);
        footer = note(context);
    }

    private static TextView note(Context context) {
        TextView note = new TextView(context);
        note.setGravity(Gravity.CENTER);
        note.setPadding(0, 20, 0, 20);
        note.setVisibility(GONE);
        return note;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pullableView = getChildAt(0);
        pullableView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnReflushListener(OnReflushListener onReflushListener) {
        this.onReflushListener = onReflushListener;
    }

    /** Ends a refresh; refreshResult 0 means it succeeded. */
    public void refreshFinish(int refreshResult) {
        loading = false;
        showHeader(null);
    }

    /** Ends a load more; refreshResult 0 means it succeeded. */
    public void loadmoreFinish(int refreshResult) {
        loading = false;
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !loading) {
            float dy = event.getY() - downY;
            pulling = (dy > touchSlop && atTop()) || (-dy > touchSlop && atEnd());
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (loading) {
            return false;
        }
        float dy = event.getY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return atTop() || atEnd();
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 && atTop()) {
                    showHeader(dy >= pullDistance ? "松开刷新" : "下拉刷新");
                } else if (dy < 0 && atEnd()) {
                    showFooter(-dy >= pullDistance ? "松开加载更多" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
                pulling = false;
                if (dy >= pullDistance && atTop()) {
                    loading = true;
                    showHeader("正在刷新…");
                    onRefreshListener.onRefresh(this);
                } else if (-dy >= pullDistance && atEnd()) {
                    loading = true;
                    showFooter("正在加载…");
                    onRefreshListener.onLoadMore(this);
                } else {
                    refreshFinish(0);
                    loadmoreFinish(0);
                }
                return true;
            default:
                refreshFinish(0);
                loadmoreFinish(0);
                return true;
        }
    }

    private boolean atTop() {
        return onRefreshListener != null && !pullableView.canScrollVertically(-1);
    }

    private boolean atEnd() {
        return onRefreshListener != null && !pullableView.canScrollVertically(1);
    }

    /** Shows the note above the child with this text, or hides it for null. */
    private void showHeader(String text) {
        boolean show = text != null;
        if (show) {
            header.setText(text);
        }
        if (show != (header.getVisibility() == VISIBLE)) {
            header.setVisibility(show ? VISIBLE : GONE);
            if (onReflushListener != null) {
                onReflushListener.isShow(show);
            }
        }
    }

    private void showFooter(String text) {
        footer.setText(text);
        footer.setVisibility(VISIBLE);
    }
}
