package com.galvevia.common.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The presale list's name for a ListView showing all its rows.
 */
public class AllListView extends ExpandListView {

    public AllListView(Context context) {
        super(context);
    }

    public AllListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
