package com.galvevia.module.sendFlash.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.module.sendFlash.activity.PayPlatForm;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MyOrderTest extends AppTestCase {

    private MyOrder screen;
    private ListView list;

    @Before
    public void openAllOrders() throws Exception {
        signIn("token-lao-wang");
        screen = Robolectric.buildActivity(MyOrder.class, new Intent().putExtra("orderStatus", "")).setup().get();
        list = (ListView) screen.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 4);
        shadowOf(list).populateItems();
    }

    private TextView row(int position, int id) {
        return (TextView) list.getChildAt(position).findViewById(id);
    }

    private JsonObject order(String id) {
        for (com.google.gson.JsonElement e : server.db().getAsJsonArray("orders")) {
            if (id.equals(e.getAsJsonObject().get("orderId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Taps the button and confirms, then waits until the reloaded list shows the row's new status. */
    private void confirm(int position, int button, String newStatus) throws Exception {
        row(position, button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> {
            shadowOf(list).populateItems();
            return newStatus.equals(row(position, R.id.tv_status).getText().toString());
        });
    }

    @Test
    public void theFilterOpensEachStatus() {
        String[] statuses = {"1", "2", "3", "4", "5"};
        int[] items = {R.id.ll_to_pay, R.id.ll_send_goods, R.id.ll_wait_get, R.id.ll_have_finish, R.id.ll_have_cancel};
        for (int i = 0; i < items.length; i++) {
            screen.findViewById(R.id.title_right_text).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            pop.getContentView().findViewById(items[i]).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(MyOrder.class.getName(), next.getComponent().getClassName());
            assertEquals(statuses[i], next.getStringExtra("orderStatus"));
            assertEquals(false, pop.isShowing());
        }
    }

    @Test
    public void aStatusListShowsOnlyItsOrders() throws Exception {
        MyOrder toPay = Robolectric.buildActivity(MyOrder.class, new Intent().putExtra("orderStatus", "3")).setup().get();
        ListView toPayList = (ListView) toPay.findViewById(android.R.id.list);
        waitFor(() -> toPayList.getAdapter().getCount() == 1);
        assertEquals("2", ((MyOrderBean) toPayList.getAdapter().getItem(0)).getOrderId());
    }

    @Test
    public void unpaidOrdersOpenThePayment() {
        assertEquals("待付款", row(0, R.id.tv_status).getText().toString());
        assertEquals(View.GONE, row(0, R.id.tv_center).getVisibility());
        row(0, R.id.tv_right).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayPlatForm.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("orderId"));
        assertEquals(29.9, next.getDoubleExtra("total_price", 0), 0.001);
        assertEquals("1", next.getStringExtra("cod"));
    }

    @Test
    public void eachStatusButtonActsOnTheServerAndTheListFollows() throws Exception {
        assertEquals("申请取消", row(1, R.id.tv_center).getText().toString());
        confirm(1, R.id.tv_center, "取消订单审核中");
        assertEquals("6", order("3").get("status").getAsString());
        confirm(2, R.id.tv_right, "已完成");
        assertEquals("4", order("2").get("status").getAsString());
        row(3, R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertNull(order("1"));
    }

    @Test
    public void detailsOpenWithTheOrder() {
        row(3, R.id.tv_center).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyOrderDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("orderId"));
        assertEquals("横山羊肉", ((MyOrderBean) next.getSerializableExtra("bean")).getOrderDetailList().get(0).getTitle());
    }
}
