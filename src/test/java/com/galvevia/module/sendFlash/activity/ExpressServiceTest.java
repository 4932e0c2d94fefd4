/*
 * Checks the parcel list. The first page holds ten parcels, highest id first, and pulling up loads
 * all twelve. In edit mode each row shows a delete button that removes its parcel on the server
 * once the dialog is confirmed. Leaving edit mode hides the buttons again.
 */
package com.galvevia.module.sendFlash.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshListView;
import com.galvevia.module.sendFlash.bean.UserSendExpressList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ExpressServiceTest extends AppTestCase {

    @Test
    public void pagesOfParcelsAndDeletingOneInEditMode() throws Exception {
        signIn("token-lao-wang");
        ExpressService screen = Robolectric.buildActivity(ExpressService.class).setup().get();
        PullToRefreshListView ptr = (PullToRefreshListView) screen.findViewById(R.id.list_view);
        ListView list = ptr.getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // The first row is parcel 12, and after the second page row 11 is parcel 1, so the list
        // runs from the highest id down.
        assertEquals("12", ((UserSendExpressList) list.getAdapter().getItem(0)).getId());

        list.setSelection(9);
        // Idling the main looper lets the selection settle before the drag starts from the last
        // row.
        shadowOf(Looper.getMainLooper()).idle();
        drag(ptr, 300, 100);
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("1", ((UserSendExpressList) list.getAdapter().getItem(11)).getId());

        TextView edit = (TextView) screen.findViewById(R.id.title_right_text);
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        // Asks the adapter for a fresh row view instead of reading a list child, so the row
        // reflects the current edit state.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_delete).getVisibility());
        row.findViewById(R.id.tv_delete).performClick();
        // Confirming the dialog deletes parcel 12: the top row becomes parcel 11 and the server's
        // parcels shrink from twelve to eleven.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> "11".equals(((UserSendExpressList) list.getAdapter().getItem(0)).getId()));
        assertEquals(11, server.db().getAsJsonArray("parcels").size());

        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
        // Leaving edit mode turns the delete button back to GONE.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.tv_delete).getVisibility());
    }
}
