package com.galvevia.common.widgets.autofitTextView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TextView that shrinks its text to fit its width (the unread badge).
 */
public class AutofitTextView extends me.grantland.widget.AutofitTextView {

    public AutofitTextView(Context context) {
        super(context);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
