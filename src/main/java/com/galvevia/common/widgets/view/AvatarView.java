package com.galvevia.common.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The product cards' name for a round or round-cornered image.
 */
public class AvatarView extends CircleImageView {

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
