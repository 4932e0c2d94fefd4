/*
 * Tests the order list screen against the in-memory server, always signed in as the same user.
 * open() builds the screen with a status filter, waits for the expected row count and populates
 * the rows. Later helpers read and click row views through the shared screen and list fields, so
 * each test calls open() first. The tests cover the filter popup, the row buttons that start
 * payment or the detail screen, view recycling, and the status actions that change the server and
 * refresh the list.
 */
package com.galvevia.module.sendFlash.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.module.sendFlash.activity.PayPlatForm;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MyOrderTest extends AppTestCase {

    /**
     * Set by open(); row() and confirm() read them.
     */
    private MyOrder screen;
    private ListView list;

    /** Lao Wang's orders, newest first: 4 unpaid, 3 cash on delivery to send, 2 on its way, 1 done. */
    private void open(String status, int count) throws Exception {
        signIn("token-lao-wang");
        // An empty status lists every order. The server's orderList walks the stored orders
        // backwards, so the last stored order comes first.
        screen = Robolectric.buildActivity(MyOrder.class, new Intent().putExtra("orderStatus", status)).setup().get();
        list = (ListView) screen.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == count);
        // getChildAt only finds rows that have been populated.
        shadowOf(list).populateItems();
    }

    private TextView row(int position, int id) {
        return (TextView) list.getChildAt(position).findViewById(id);
    }

    private String status(String orderId) {
        for (JsonElement order : server.db().getAsJsonArray("orders")) {
            if (orderId.equals(order.getAsJsonObject().get("orderId").getAsString())) {
                return order.getAsJsonObject().get("status").getAsString();
            }
        }
        // Gives null once the order has been deleted.
        return null;
    }

    private void confirm(int position, int button) {
        // Populates again, since the list may have reloaded after the previous action.
        shadowOf(list).populateItems();
        row(position, button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    @Test
    public void theFilterOpensEachStatusAndAStatusListsOnlyItsOrders() throws Exception {
        open("", 4);
        int[] items = {R.id.ll_to_pay, R.id.ll_send_goods, R.id.ll_wait_get, R.id.ll_have_finish, R.id.ll_have_cancel};
        for (int i = 0; i < items.length; i++) {
            screen.findViewById(R.id.title_right_text).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            pop.getContentView().findViewById(items[i]).performClick();
            // Item i relaunches the screen with status i + 1; for example, ll_have_cancel at index
            // 4 gives "5".
            assertEquals(String.valueOf(i + 1), shadowOf(screen).getNextStartedActivity().getStringExtra("orderStatus"));
            assertEquals(false, pop.isShowing());
        }
        // Status 3 lists only order 2, the one on its way.
        open("3", 1);
        assertEquals("2", ((MyOrderBean) list.getAdapter().getItem(0)).getOrderId());
    }

    @Test
    public void unpaidOrdersOpenThePaymentAndRowsTheirDetails() throws Exception {
        open("", 4);
        // Row 0 is order 4, the newest.
        assertEquals("待付款", row(0, R.id.tv_status).getText().toString());
        row(0, R.id.tv_right).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayPlatForm.class.getName(), pay.getComponent().getClassName());
        assertEquals("4", pay.getStringExtra("orderId"));
        assertEquals(29.9, pay.getDoubleExtra("total_price", 0), 0.001);
        assertEquals("1", pay.getStringExtra("cod"));
        // Row 3 is order 1, the oldest; its center button opens the detail with the bean and its
        // product lines.
        row(3, R.id.tv_center).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("1", detail.getStringExtra("orderId"));
        assertEquals("横山羊肉", ((MyOrderBean) detail.getSerializableExtra("bean")).getOrderDetailList().get(0).getTitle());
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnProducts() throws Exception {
        // Empties the products of the first stored order, which orderList returns last. Row 3 then
        // has none while row 0 keeps one, and reusing row 0's view for row 3 must drop the old
        // product views.
        server.db().getAsJsonArray("orders").get(0).getAsJsonObject().add("orderDetailList", new JsonArray());
        open("", 4);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.ll_product)).getChildCount());
        row = list.getAdapter().getView(3, row, list);
        assertEquals(0, ((ViewGroup) row.findViewById(R.id.ll_product)).getChildCount());
    }

    @Test
    public void eachStatusButtonActsOnTheServerAndTheListFollows() throws Exception {
        open("", 4);
        assertEquals("申请取消", row(1, R.id.tv_center).getText().toString());
        // Row 1 is order 3 in status 2; the server allows 2>6. confirm does not wait, so the
        // waitFor that follows does.
        confirm(1, R.id.tv_center);
        waitFor(() -> "6".equals(status("3")));
        // Row 2 is order 2 in status 3 (3>4). Row 3 is order 1 in status 4, and deleting it leaves
        // 3 rows.
        confirm(2, R.id.tv_right);
        waitFor(() -> "4".equals(status("2")));
        confirm(3, R.id.tv_right);
        waitFor(() -> list.getAdapter().getCount() == 3);
        shadowOf(list).populateItems();
        // After the reload, order 3 shows its new status 6 and order 2 shows status 4.
        assertEquals("取消订单审核中", row(1, R.id.tv_status).getText().toString());
        assertEquals("已完成", row(2, R.id.tv_status).getText().toString());
    }
}
