/*
 * Checks deleting a sent parcel: a long press on a row opens ExpressServiceDelete for a result
 * with that row's id. Cancelling leaves all 12 parcels on the server, and confirming removes the
 * parcel. Passing the result back makes the list reload.
 */
package com.galvevia.module.expressService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshListView;
import com.galvevia.module.sendFlash.activity.ExpressService;
import com.galvevia.module.sendFlash.bean.UserSendExpressList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExpressServiceDeleteTest extends AppTestCase {

    @Test
    public void aLongPressedParcelIsDeletedOnlyWhenConfirmed() throws Exception {
        signIn("token-lao-wang");
        ExpressService screen = Robolectric.buildActivity(ExpressService.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null);
        // Row 2 holds the parcel with id "10"; the listener is called directly, with no row view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("10", open.getStringExtra("id"));

        ExpressServiceDelete cancelled = Robolectric.buildActivity(ExpressServiceDelete.class, open).setup().get();
        cancelled.findViewById(R.id.negative_cancle).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        // The parcel count is still the 12 seeded ones.
        assertEquals(12, server.db().getAsJsonArray("parcels").size());

        ExpressServiceDelete confirmed = Robolectric.buildActivity(ExpressServiceDelete.class, open).setup().get();
        confirmed.findViewById(R.id.positive_ok).performClick();
        waitFor(confirmed::isFinishing);
        assertFalse(server.db().getAsJsonArray("parcels").toString().contains("\"id\":\"10\""));

        ListAdapter before = list.getAdapter();
        // receiveResult hands the confirming screen's result code to the list screen, which
        // reloads and replaces its adapter.
        shadowOf(screen).receiveResult(open, shadowOf(confirmed).getResultCode(), null);
        waitFor(() -> list.getAdapter() != before);
        // The rows after the deleted one move up, so row 2 now holds id "9".
        assertEquals("9", ((UserSendExpressList) list.getAdapter().getItem(2)).getId());
    }
}
