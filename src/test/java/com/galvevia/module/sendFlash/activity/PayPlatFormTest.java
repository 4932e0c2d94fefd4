/*
 * Tests the payment-choice screen for order 4 at a price of 29.9. A WeChat tap only reports that
 * the payment didn't complete. Cash on delivery moves the order to status 2, records the method
 * and finishes with RESULT_OK. The cod extra, which open passes through, decides whether the
 * cash-on-delivery option shows.
 */
package com.galvevia.module.sendFlash.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PayPlatFormTest extends AppTestCase {

    private PayPlatForm open(String cod) {
        signIn("token-lao-wang");
        return Robolectric.buildActivity(PayPlatForm.class, new Intent().putExtra("orderId", "4")
                .putExtra("total_price", 29.9).putExtra("cod", cod)).setup().get();
    }

    /**
     * Index 3 in the orders array is the order with id 4 that the screen is paying.
     */
    private JsonObject unpaidOrder() {
        return server.db().getAsJsonArray("orders").get(3).getAsJsonObject();
    }

    @Test
    public void weChatPayReportsThatThePaymentDidNotComplete() throws Exception {
        PayPlatForm screen = open("1");
        // The price of 29.9 is shown with two decimals.
        assertEquals("￥29.90", ((TextView) screen.findViewById(R.id.tv_total_price)).getText().toString());
        screen.findViewById(R.id.tv_wx_pay).performClick();
        waitFor(() -> "微信支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // The order stays at status 1.
        assertEquals("1", unpaidOrder().get("status").getAsString());
    }

    @Test
    public void cashOnDeliveryMovesTheOrderOn() throws Exception {
        PayPlatForm screen = open("1");
        screen.findViewById(R.id.tv_pay_arrive).performClick();
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("2", unpaidOrder().get("status").getAsString());
        assertEquals("货到付款", unpaidOrder().get("supportmethod").getAsString());
        // With cod set to "0", the cash-on-delivery option is hidden.
        assertEquals(View.GONE, open("0").findViewById(R.id.tv_pay_arrive).getVisibility());
    }
}
