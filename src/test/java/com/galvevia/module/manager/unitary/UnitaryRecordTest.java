/*
 * Drives the record list screen against the fake server. It seeds extra joined actions and checks
 * the first page and the pull-up load of the next. It checks that tapping a row starts the detail
 * screen with that row's id, and that a user with no joins sees the empty view, whose button
 * closes the screen. Server data is edited in place through server.db() before each screen is
 * built, so the screen reads the edited data when it loads.
 */
package com.galvevia.module.manager.unitary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshListView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UnitaryRecordTest extends AppTestCase {

    @Test
    public void recordsPageShowEmptyAndOpenTheirDetail() throws Exception {
        // Adds ten actions with ids 10 to 19, each a deep copy of the first seeded action, and a
        // join by uid 1 for each. With the records already seeded, the user has twelve records,
        // more than the ten the first page holds.
        for (int i = 10; i < 20; i++) {
            JsonObject action = server.db().getAsJsonArray("oneActions").get(0).getAsJsonObject().deepCopy();
            action.addProperty("id", String.valueOf(i));
            server.db().getAsJsonArray("oneActions").add(action);
            JsonObject join = new JsonObject();
            join.addProperty("actionId", String.valueOf(i));
            join.addProperty("uid", "1");
            join.addProperty("num", "10000001");
            server.db().getAsJsonArray("oneActionJoins").add(join);
        }
        signIn("token-lao-wang");
        UnitaryRecord records = Robolectric.buildActivity(UnitaryRecord.class).setup().get();
        PullToRefreshListView ptr = (PullToRefreshListView) records.findViewById(R.id.list_view);
        ListView list = ptr.getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getCount());
        list.setSelection(9);
        waitFor(() -> list.getLastVisiblePosition() == 9);
        // Pulls up from the last visible row, so the second page is appended and the count grows
        // from 10 to 12.
        drag(ptr, 300, 100);
        waitFor(() -> list.getAdapter().getCount() == 12);

        // The last of the twelve rows holds id 3, which is a seeded action and not one of the
        // added ones.
        shadowOf(list).performItemClick(11);
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(UnitaryDetails.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));

        // Moves every join to uid 1, so the second signed-in user has no records and the empty
        // background shows.
        server.db().getAsJsonArray("oneActionJoins").forEach(j -> ((JsonObject) j).addProperty("uid", "1"));
        signIn("token-xiao-li");
        UnitaryRecord none = Robolectric.buildActivity(UnitaryRecord.class).setup().get();
        waitFor(() -> none.findViewById(R.id.rl_background).getVisibility() == View.VISIBLE);
        none.findViewById(R.id.tv_click_unitary).performClick();
        assertTrue(none.isFinishing());
    }
}
