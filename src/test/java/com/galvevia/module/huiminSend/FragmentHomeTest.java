/*
 * Checks the home tab, which loads a grid of types and an auto-scrolling banner pager from the
 * server. The first test also follows the taps on the types, the video button and the into button.
 * It then rebuilds the tab's view and checks that the data loads again. The second test gives the
 * pager an empty banner list.
 */
package com.galvevia.module.huiminSend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.widgets.viewpager.AutoScrollViewPager;
import com.galvevia.module.funnyVideo.FunnyVideo;
import com.galvevia.module.sendFlash.activity.SLLove;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class FragmentHomeTest extends AppTestCase {

    @Test
    public void bannersTypesVideoAndInto() throws Exception {
        FragmentHome home = new FragmentHome();
        ActivityController<FragmentActivity> host = host(home);
        View root = host.get().findViewById(android.R.id.content);
        GridView grid = (GridView) root.findViewById(R.id.gridView_extend);
        AutoScrollViewPager banners = (AutoScrollViewPager) root.findViewById(R.id.myPager);
        waitFor(() -> grid.getAdapter() != null && banners.getChildCount() > 0);
        // The server offers four types, and the first is 特色生鲜.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("特色生鲜", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_name)).getText().toString());
        // the banners move on by themselves every 2 s
        waitFor(() -> {
            // Each poll moves the looper 2.1 s ahead, just past the 2 s interval.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            return banners.getCurrentItem() > 0;
        });

        // The first type opens SLLove with type 2 and id "11".
        grid.performItemClick(null, 0, 0);
        Intent type = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(SLLove.class.getName() + " 2 11", type.getComponent().getClassName() + " " + type.getIntExtra("type", 0) + " " + type.getStringExtra("id"));
        // The fourth type is not open yet, so it shows a toast and starts nothing.
        grid.performItemClick(null, 3, 3);
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host.get()).getNextStartedActivity());

        root.findViewById(R.id.button).performClick();
        assertEquals(FunnyVideo.class.getName(), started(host.get()));
        // A second tap before a pause and resume starts nothing, and after resume the button works
        // again.
        root.findViewById(R.id.button).performClick();
        assertNull(shadowOf(host.get()).getNextStartedActivity());
        host.pause().resume();
        root.findViewById(R.id.button).performClick();
        assertEquals(FunnyVideo.class.getName(), started(host.get()));

        root.findViewById(R.id.into).performClick();
        // The into button opens its screen with type 0.
        assertEquals(0, shadowOf(host.get()).getNextStartedActivity().getIntExtra("type", -1));

        // the tab's view is built again, as when the user comes back to it, and loads once more
        host.get().getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        host.get().getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        GridView again = (GridView) home.getView().findViewById(R.id.gridView_extend);
        waitFor(() -> again.getAdapter() != null);
        assertEquals(4, again.getAdapter().getCount());
    }

    @Test
    public void noBannersLeaveThePagerEmpty() throws Exception {
        // The seeded banners are replaced by an empty array.
        server.db().add("banners", new JsonArray());
        View root = host(new FragmentHome()).get().findViewById(android.R.id.content);
        GridView grid = (GridView) root.findViewById(R.id.gridView_extend);
        waitFor(() -> grid.getAdapter() != null);
        AutoScrollViewPager banners = (AutoScrollViewPager) root.findViewById(R.id.myPager);
        // A layout pass and a looper run just past the 2 s interval give any pending banner work a
        // chance to run.
        banners.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Even after that, the pager holds no pages.
        assertEquals(0, banners.getChildCount());
    }
}
