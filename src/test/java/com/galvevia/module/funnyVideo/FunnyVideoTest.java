/*
 * Checks the video list screen. The first test checks the rows built from the three seeded videos.
 * The second checks paging: the first page holds 20, pulling up at the end appends the rest, and
 * pulling down at the top reloads the first page.
 */
package com.galvevia.module.funnyVideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.module.funnyVideo.bean.VideoListBean;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshListView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FunnyVideoTest extends AppTestCase {

    @Test
    public void listsTheServersVideosWithTheirPlayCounts() throws Exception {
        FunnyVideo screen = Robolectric.buildActivity(FunnyVideo.class).setup().get();
        ListView list = (ListView) screen.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 3);
        shadowOf(list).populateItems();
        // The first row shows the description and the play count 128.
        assertEquals("榆林古城的清晨", ((TextView) list.getChildAt(0).findViewById(R.id.tv_description)).getText().toString());
        assertEquals("播放128次", ((TextView) list.getChildAt(0).findViewById(R.id.tv_from_search)).getText().toString());
        // In the third row the rl_tv_list block is GONE.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.rl_tv_list).getVisibility());
    }

    @Test
    public void aPullUpAppendsTheNextPageAndAPullDownReloadsTheFirst() throws Exception {
        // Copies of the first video are added for 4 to 25, which gives 3 + 22 = 25 videos.
        for (int i = 4; i <= 25; i++) {
            JsonObject video = server.db().getAsJsonArray("videos").get(0).getAsJsonObject().deepCopy();
            video.addProperty("content", "视频" + i);
            server.db().getAsJsonArray("videos").add(video);
        }
        FunnyVideo screen = Robolectric.buildActivity(FunnyVideo.class).setup().get();
        PullToRefreshListView ptr = (PullToRefreshListView) screen.findViewById(R.id.list_view);
        ListView list = ptr.getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 20);
        // The list is scrolled to its last row so that a pull-up is taken as a request for the
        // next page.
        list.setSelection(19);
        waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        // Dragging from y 300 up to 100 is a pull-up, which loads the next 5 rows and gives 20 + 5
        // = 25.
        drag(ptr, 300, 100);
        waitFor(() -> list.getAdapter().getCount() == 25);
        // The appended rows keep the server's order.
        assertEquals("视频25", ((VideoListBean) list.getAdapter().getItem(24)).getContent());

        list.setSelection(0);
        waitFor(() -> list.getFirstVisiblePosition() == 0);
        // Dragging down at the top reloads the first page, which replaces the rows, so the count
        // is back to 20.
        drag(ptr, 100, 300);
        waitFor(() -> list.getAdapter().getCount() == 20);
    }
}
