/*
 * Contract letting pagers read each page's CardView and base elevation.
 */
package com.galvevia.module.sendFlash.adapter;

import android.support.v7.widget.CardView;

public interface CardAdapter {
    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
