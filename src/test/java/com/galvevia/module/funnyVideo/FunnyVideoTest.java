package com.galvevia.module.funnyVideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FunnyVideoTest extends AppTestCase {

    @Test
    public void listsTheServersVideosWithTheirPlayCounts() throws Exception {
        FunnyVideo screen = Robolectric.buildActivity(FunnyVideo.class).setup().get();
        ListView list = (ListView) screen.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 3);
        shadowOf(list).populateItems();
        assertEquals("榆林古城的清晨", ((TextView) list.getChildAt(0).findViewById(R.id.tv_description)).getText().toString());
        assertEquals("播放128次", ((TextView) list.getChildAt(0).findViewById(R.id.tv_from_search)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.rl_tv_list).getVisibility());
    }
}
