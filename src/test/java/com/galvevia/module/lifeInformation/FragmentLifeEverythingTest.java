/*
 * Hosts the life-information fragment and checks its tab titles, that the first pager page loads a
 * ten-row list, and that the search bar opens the search screen. Tab titles are concatenated with
 * a trailing space each, so the expected string ends in a space.
 */
package com.galvevia.module.lifeInformation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.module.lifeInformation.activity.LifeInformationSearch;

import org.junit.Test;

public class FragmentLifeEverythingTest extends AppTestCase {

    @Test
    public void sixTabsShowTheLifeListAndTheSearchOpens() throws Exception {
        FragmentLifeEverything fragment = new FragmentLifeEverything();
        FragmentActivity activity = host(fragment).get();
        View root = fragment.getView();

        // The indicator keeps its tab views inside its first child, so that child is iterated.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.indicator)).getChildAt(0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.append(((TextView) tabs.getChildAt(i)).getText()).append(' ');
        }
        assertEquals("生活通 新闻 娱乐 体育 科技 财经 ", titles.toString());

        final ViewPager pager = (ViewPager) root.findViewById(R.id.pager);
        // The list is searched within the pager, where the first page lives; ten rows means its
        // first page arrived.
        waitFor(() -> {
            ListView list = (ListView) pager.findViewById(R.id.ptr);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 10;
        });

        // Tapping the search bar starts the search activity.
        root.findViewById(R.id.rl_search).performClick();
        assertEquals(LifeInformationSearch.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
