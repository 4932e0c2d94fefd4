/*
 * Draws a 12dp strip in one colour after each RecyclerView item. getItemOffsets reserves the space
 * below or to the right of each item, and onDraw fills that space. The orientation given to the
 * constructor chooses the side.
 */
package com.galvevia.common.widgets.recyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvevia.common.utils.DipToPx;

/**
 * Lines of a colour between items: below each item for orientation VERTICAL, right of each item
 * for HORIZONTAL.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int colorRes) {
        this.orientation = orientation;
        // The thickness is fixed at 12dp and converted once, so it matches the offsets set in
        // getItemOffsets.
        this.size = DipToPx.dip2px(context, 12f);
        // colorRes is a colour resource id, not a colour value.
        paint.setColor(context.getResources().getColor(colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, including the last, so a line follows the final item too.
            outRect.bottom = size;
        } else {
            outRect.right = size;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only child views currently laid out are visited, so lines are drawn just for items on
        // screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // This fills exactly the strip reserved by getItemOffsets, from the item's bottom
                // to bottom + size. onDraw runs beneath the items, so the items cover anything
                // that overlaps them.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
