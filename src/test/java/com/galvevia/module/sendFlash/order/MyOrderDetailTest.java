/*
 * Checks the order detail screen against the in-memory server. Each screen is built from an order
 * taken from the server's data, turned into a bean by Gson, with its status overwritten. Tests
 * then check the status text and the two buttons, that a confirmed action changes or removes the
 * server's order, and that a successful payment result closes the screen. Only the test that acts
 * on the server signs in first.
 */
package com.galvevia.module.sendFlash.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MyOrderDetailTest extends AppTestCase {

    /** Seed orders: 1 done, 2 on its way, 3 cash on delivery to send, 4 unpaid. */
    private JsonObject order(String orderId) {
        // Scans the live server data each time, so a later call sees changes the app made; it
        // gives null once the order is deleted.
        for (JsonElement order : server.db().getAsJsonArray("orders")) {
            if (orderId.equals(order.getAsJsonObject().get("orderId").getAsString())) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    private MyOrderDetail open(String orderId, String status) {
        MyOrderBean bean = new Gson().fromJson(order(orderId), MyOrderBean.class);
        // Overwriting the status lets any seed order be shown in any status, independent of what
        // the server stores.
        bean.setStatus(status);
        return Robolectric.buildActivity(MyOrderDetail.class, new Intent().putExtra("bean", bean)
                .putExtra("orderId", orderId).putExtra("cod", "1")).setup().get();
    }

    private static String shown(Activity screen, int id) {
        TextView view = (TextView) screen.findViewById(id);
        // Hidden views count as "", so the table below can use "" to mean a button is not shown.
        return view.isShown() ? view.getText().toString() : "";
    }

    @Test
    public void eachStatusShowsItsTextAndButtons() {
        // Each row holds the order id, the forced status, and the expected status text, center
        // button and right button. Order 3 in status 2 shows 申请取消, while order 2 in status 2 shows
        // no right button, so the buttons depend on the order and not only on the status.
        String[][] expected = {{"3", "1", "待付款", "取消订单", "支付"}, {"3", "2", "待发货", "", "申请取消"},
                {"2", "2", "待发货", "", ""}, {"2", "3", "待收货", "", "确认收货"}, {"1", "4", "已完成", "", "删除订单"},
                {"1", "5", "已取消", "", "删除订单"}, {"3", "6", "取消订单审核中", "", ""}, {"2", "7", "申请退款审核中", "", ""}};
        for (String[] e : expected) {
            MyOrderDetail screen = open(e[0], e[1]);
            assertEquals(e[2], shown(screen, R.id.tv_order_status));
            assertEquals(e[3], shown(screen, R.id.tv_center));
            assertEquals(e[4], shown(screen, R.id.tv_right));
        }
    }

    private void confirm(MyOrderDetail screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The screen finishing is the sign that the server call has answered.
        waitFor(screen::isFinishing);
    }

    @Test
    public void cancelConfirmReceiptAndDeleteChangeTheServer() throws Exception {
        signIn("token-lao-wang");
        // Order 4 is stored in status 1; the server allows 1>5, so the cancel leaves it in status
        // 5.
        confirm(open("4", "1"), R.id.tv_center);
        assertEquals("5", order("4").get("status").getAsString());
        // Order 2 is stored in status 3, and 3>4 is allowed.
        confirm(open("2", "3"), R.id.tv_right);
        assertEquals("4", order("2").get("status").getAsString());
        confirm(open("1", "4"), R.id.tv_right);
        // delOrder only accepts an order in status 4 or 5, and removes it.
        assertNull(order("1"));
    }

    @Test
    public void paidThroughThePaymentScreenItCloses() {
        MyOrderDetail screen = open("4", "1");
        screen.findViewById(R.id.tv_right).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals("1", pay.getStringExtra("cod"));
        assertEquals(29.9, pay.getDoubleExtra("total_price", 0), 0.001);
        // Feeding RESULT_OK back as the payment screen's answer must close the detail screen.
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
    }
}
