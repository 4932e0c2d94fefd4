/*
 * Supplies a ListView to the pull layout and tells it when the list is at its top or bottom edge.
 * Those checks decide whether a pull down refreshes or a pull up loads more.
 */
package com.galvevia.common.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that can be pulled to refresh and to load more.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // Gives the list the standard list id so code that looks it up by that id finds it.
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        View first = list.getChildAt(0);
        // At the top only when item 0 is the first visible item and its top is not above the
        // padding; with no child views, the list counts as at the top.
        return list.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        View last = list.getChildAt(list.getChildCount() - 1);
        // An adapter with no items counts as at the end. Otherwise, the last item must be visible
        // and end within the bottom padding; if items exist but no views are laid out, last is
        // null and the check fails.
        return list.getCount() == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
                && last != null && last.getBottom() <= list.getHeight() - list.getPaddingBottom());
    }
}
