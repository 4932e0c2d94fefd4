/*
 * Tests the card pager screen in modes chosen by the type extra: type 2 with an id, type 3 for
 * coin items, and type 0. Each mode opens a different detail screen. open builds the screen, waits
 * for the first pages, and keeps the adapter and the starting page; title and tap work relative to
 * that centre. A second test empties the coin products and checks that the screen closes and that
 * the exchange entry on the main screen is hidden.
 */
package com.galvevia.module.sendFlash.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.module.manager.FragmentManage;
import com.galvevia.module.sendFlash.adapter.CardPagerLoveAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SLLoveTest extends AppTestCase {

    /**
     * open sets these three fields together and replaces them on each call; title and tap read
     * them.
     */
    SLLove screen;
    CardPagerLoveAdapter cards;
    int centre;

    void open(int type, String id) throws Exception {
        screen = Robolectric.buildActivity(SLLove.class, new Intent().putExtra("type", type).putExtra("id", id)).setup().get();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        waitFor(() -> pager.getChildCount() > 0);
        cards = (CardPagerLoveAdapter) pager.getAdapter();
        centre = pager.getCurrentItem();
    }

    /** The title of the card at the centre + offset. */
    String title(int offset) {
        return ((TextView) cards.getCardViewAt(centre + offset).findViewById(R.id.tv_vip_title)).getText().toString();
    }

    /** Taps the centred card and returns what it started. */
    Intent tap() {
        cards.getCardViewAt(centre).findViewById(R.id.rl_card).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void cardsOfEachTypeOpenTheirDetailAndShowSoldOut() throws Exception {
        open(2, "12");
        // The centre card and the next one show the two products. Only the second has its sold-out
        // mark visible.
        assertEquals("米脂小米5斤装 榆林豆腐500g", title(0) + " " + title(1));
        assertEquals(View.GONE, cards.getCardViewAt(centre).findViewById(R.id.iv_finish).getVisibility());
        assertEquals(View.VISIBLE, cards.getCardViewAt(centre + 1).findViewById(R.id.iv_finish).getVisibility());
        Intent detail = tap();
        // Type 2 cards open SendFlashDetail with id 3.
        assertEquals(SendFlashDetail.class.getName() + " 3", detail.getComponent().getClassName() + " " + detail.getStringExtra("id"));

        open(3, "");
        assertEquals("社区保温杯500ml 福币抵用环保袋大号", title(0) + " " + title(1));
        assertEquals("福币：300", ((TextView) cards.getCardViewAt(centre).findViewById(R.id.tv_price)).getText().toString());
        detail = tap();
        // Type 3 cards open PresellDetails with from 2.
        assertEquals(PresellDetails.class.getName() + " 2", detail.getComponent().getClassName() + " " + detail.getIntExtra("from", 0));

        open(0, "");
        // Integer division by 1000 giving 14 means the adapter list holds between 14000 and 14999
        // entries, and the pager can reach its last index.
        assertEquals(14, cards.list.size() / 1000);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(cards.list.size() - 1, false);
        assertEquals(cards.list.size() - 1, pager.getCurrentItem());
        pager.setCurrentItem(centre, false);
        detail = tap();
        // Type 0 cards open SLLoveDetails with id 1.
        assertEquals(SLLoveDetails.class.getName() + " 1", detail.getComponent().getClassName() + " " + detail.getStringExtra("id"));
    }

    @Test
    public void nothingToExchangeClosesAndHidesTheEntry() throws Exception {
        // Removing index 6 before index 5 keeps the first removal from shifting the second. This
        // leaves type 3 nothing to show.
        server.db().getAsJsonArray("products").remove(6);
        server.db().getAsJsonArray("products").remove(5);
        SLLove empty = Robolectric.buildActivity(SLLove.class, new Intent().putExtra("type", 3)).setup().get();
        waitFor(empty::isFinishing);
        // host builds the FragmentManage screen, and its exchange entry is GONE.
        View tab = host(new FragmentManage()).get().findViewById(android.R.id.content);
        assertEquals(View.GONE, tab.findViewById(R.id.tv_exchange).getVisibility());
        // Sets the static flag back to 1, because static state outlives this test.
        FragmentManage.ifHaveDh = 1;
    }
}
