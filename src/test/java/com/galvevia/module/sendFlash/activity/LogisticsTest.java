/*
 * Opens the parcel list and, through row clicks, the trace screen for three cases: a parcel with a
 * three-step trace, one with no waybill, and one whose waybill has no trace on the server. The
 * open helper fills the rows, clicks one and returns the intent that the list's activity started.
 * Each case builds a Logistics screen from that intent.
 */
package com.galvevia.module.sendFlash.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.widgets.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LogisticsTest extends AppTestCase {

    private Intent open(ListView list, int position) {
        // populateItems creates the child views, so performItemClick has a row to click.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(position);
        // The list's context is the hosting ExpressService, and its shadow records the started
        // intent.
        return shadowOf((ExpressService) list.getContext()).getNextStartedActivity();
    }

    @Test
    public void aParcelRowOpensItsTraceOrTheNoRecordView() throws Exception {
        signIn("token-lao-wang");
        ExpressService screen = Robolectric.buildActivity(ExpressService.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null);

        Logistics trace = Robolectric.buildActivity(Logistics.class, open(list, 0)).setup().get();
        ListView steps = (ListView) trace.findViewById(R.id.lv_wuliu);
        waitFor(() -> steps.getAdapter().getCount() == 3);
        // The header combines the carrier with the waybill number, then shows the send time and
        // the delivery status.
        assertEquals("顺丰速运  运单号:SF1300000012", ((TextView) trace.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("发件时间：2026-12-12 10:30", ((TextView) trace.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("物流状态：已签收", ((TextView) trace.findViewById(R.id.tv_state)).getText().toString());
        // The first step's row joins the step text and its time with a newline.
        assertEquals("已签收，签收人：本人\n2026-12-14 09:12",
                ((TextView) steps.getAdapter().getView(0, null, steps)).getText().toString());

        // Row 1 has no waybill yet; row 3's waybill has no trace on the server.
        Logistics noWaybill = Robolectric.buildActivity(Logistics.class, open(list, 1)).setup().get();
        // Asserted without waiting, unlike the next case, which waits for the server's answer
        // before the no-record view shows.
        assertEquals(View.VISIBLE, noWaybill.findViewById(R.id.tv_no).getVisibility());
        assertEquals(View.GONE, noWaybill.findViewById(R.id.sv_wuliu).getVisibility());
        Logistics noTrace = Robolectric.buildActivity(Logistics.class, open(list, 3)).setup().get();
        waitFor(() -> noTrace.findViewById(R.id.tv_no).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, noTrace.findViewById(R.id.sv_wuliu).getVisibility());
    }
}
