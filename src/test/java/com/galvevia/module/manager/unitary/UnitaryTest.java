/*
 * Runs the card screen once from a cleared flag. On first launch it shows the intro screen, sets
 * FragmentManage.ifHaveFb to 1 after its refresh, builds a 3000-page pager centred on page 500,
 * and wires the help and record buttons. A second instance built afterwards starts nothing, which
 * shows that the intro is shown only once.
 */
package com.galvevia.module.manager.unitary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.module.manager.FragmentManage;
import com.galvevia.module.login.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UnitaryTest extends AppTestCase {

    @Test
    public void introOnceEndlessCardsHelpAndRecords() throws Exception {
        // Resets the static flag so that the wait below proves the refresh set it. Being static,
        // the flag outlives each screen.
        FragmentManage.ifHaveFb = 0;
        Unitary first = Robolectric.buildActivity(Unitary.class).setup().get();
        // the refresh with no card pending still marks 我的's entry as having cards
        waitFor(() -> FragmentManage.ifHaveFb == 1);
        assertEquals(UnitaryTopFirst.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        final ViewPager pager = (ViewPager) first.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        // 3000 pages with a starting page of 500 leave room to swipe in both directions.
        assertEquals(3000, pager.getAdapter().getCount());
        assertEquals(500, pager.getCurrentItem());
        CardPagerAdapter cards = (CardPagerAdapter) pager.getAdapter();
        // After moving to page 499, the neighbouring page 498 is laid out and shows the seeded
        // title.
        pager.setCurrentItem(499, false);
        assertEquals("社区保温杯", ((TextView) cards.getCardViewAt(498).findViewById(R.id.tv_title)).getText().toString());

        first.findViewById(R.id.iv_unitary_help).performClick();
        Intent help = shadowOf(first).getNextStartedActivity();
        assertEquals(WebView.class.getName(), help.getComponent().getClassName());
        // The help page is chosen by the int extra 6, not by a URL string.
        assertEquals(6, help.getIntExtra("webUrl", 0));
        first.findViewById(R.id.iv_unitary_record).performClick();
        assertEquals(UnitaryRecord.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        Unitary again = Robolectric.buildActivity(Unitary.class).setup().get();
        // The intro has already been shown, so a second launch starts no activity.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
