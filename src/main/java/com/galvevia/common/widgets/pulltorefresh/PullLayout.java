package com.galvevia.common.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A layout around one pullable child: pulled down while the child can be pulled down it refreshes,
 * pulled up while the child can be pulled up it loads more. A note above or below the child shows
 * while a pull is under way and until it is finished.
 */
public abstract class PullLayout extends LinearLayout {

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final float pullDistance;
    private final boolean strict;
    private float downY;
    private boolean pulling;
    private boolean refreshing;

    /**
     * strict: touches are ignored while refreshing, and a move shows a note only in a direction the
     * child can be pulled.
     */
    protected PullLayout(Context context, AttributeSet attrs, boolean strict) {
        super(context, attrs);
        this.strict = strict;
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

    /** Puts the notes above and below the child, which takes the height left. */
    protected void addNotes(View child) {
        child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The child can be pulled down (down) or up now. */
    protected abstract boolean canPull(boolean down);

    /** A pull down (down) or up was released far enough; the note says it refreshes or loads more. */
    protected abstract void pulled(boolean down);

    /** Told when the note above the child shows or hides. */
    protected void onHeaderShown(boolean show) {
    }

    /** Ends the refresh and hides the note above (top) or below the child. */
    protected void finish(boolean top) {
        refreshing = false;
        show(top, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = event.getY() - downY;
            pulling = (dy > touchSlop && canPull(true)) || (-dy > touchSlop && canPull(false));
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (strict && refreshing) {
            return false;
        }
        float dy = event.getY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return canPull(true) || canPull(false);
            case MotionEvent.ACTION_MOVE:
                if (!strict || (dy > 0 ? canPull(true) : dy < 0 && canPull(false))) {
                    show(dy > 0, Math.abs(dy) >= pullDistance
                            ? "松开" + (dy > 0 ? "刷新" : "加载更多") : (dy > 0 ? "下拉刷新" : "上拉加载更多"));
                }
                return true;
            case MotionEvent.ACTION_UP:
                pulling = false;
                if ((dy >= pullDistance && canPull(true)) || (-dy >= pullDistance && canPull(false))) {
                    refreshing = true;
                    show(dy > 0, dy > 0 ? "正在刷新…" : "正在加载…");
                    pulled(dy > 0);
                } else {
                    finish(true);
                    finish(false);
                }
                return true;
            default:
                finish(true);
                finish(false);
                return true;
        }
    }

    /** Shows the note above (top) or below the child with this text, or hides it for null. */
    private void show(boolean top, String text) {
        TextView note = top ? header : footer;
        boolean show = text != null;
        if (show) {
            note.setText(text);
        }
        if (show != (note.getVisibility() == VISIBLE)) {
            note.setVisibility(show ? VISIBLE : GONE);
            if (top) {
                onHeaderShown(show);
            }
        }
    }
}
