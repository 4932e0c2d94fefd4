package com.galvevia.module.sendFlash;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.galvevia.module.sendFlash.adapter.CardAdapter;

/**
 * Scales the centred card up and raises its elevation, easing both over to the next card while
 * the pager is dragged. The cards come from the CardAdapter.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float SCALE = 0.1f;
    private final CardAdapter mAdapter;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        raise(mAdapter.getCardViewAt(position - 1), 0);
        raise(mAdapter.getCardViewAt(position), 1 - positionOffset);
        raise(mAdapter.getCardViewAt(position + 1), positionOffset);
    }

    /** share: 1 for the centred card, 0 for one beside it. */
    private void raise(CardView card, float share) {
        if (card == null) {
            return;
        }
        float base = mAdapter.getBaseElevation();
        card.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * share);
        if (mScalingEnabled) {
            card.setScaleX(1 + SCALE * share);
            card.setScaleY(1 + SCALE * share);
        }
    }

    /** The cards are scaled in onPageScrolled, where the adapter's positions are known. */
    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
