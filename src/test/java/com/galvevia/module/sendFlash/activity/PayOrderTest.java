/*
 * Tests the order screen with three cases: submitting a cart order with a picked address, refusing
 * an order when the product detail is missing, and a coin exchange that debits the user until too
 * few coins are left. open signs in, builds the screen from parallel comma lists plus a status and
 * type, and waits for the goods adapter. submit taps pay and confirms the dialog. The server store
 * is checked afterwards for the new order, stock, cart and balance.
 */
package com.galvevia.module.sendFlash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.module.sendFlash.address.AddressList;
import com.galvevia.module.sendFlash.bean.AddressListBean;
import com.galvevia.module.sendFlash.order.MyOrder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayOrderTest extends AppTestCase {

    /**
     * id, edit and cate are parallel comma lists, one entry per product. Status 3 is used here for
     * a cart checkout and 2 for a coin exchange.
     */
    private PayOrder open(String token, String id, String edit, String cate, int status) throws Exception {
        signIn(token);
        PayOrder screen = Robolectric.buildActivity(PayOrder.class, new Intent().putExtra("id", id).putExtra("edit", edit)
                .putExtra("cate", cate).putExtra("status", status).putExtra("type", 1)).setup().get();
        ListView goods = (ListView) screen.findViewById(R.id.lv_goods_list);
        waitFor(() -> goods.getAdapter() != null);
        return screen;
    }

    private static void submit(PayOrder screen) {
        screen.findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    @Test
    public void aPickedAddressIsUsedAndSubmittingTheCartPlacesACashOnDeliveryOrder() throws Exception {
        // Clears the default flag on the first address, so the screen starts with no address and
        // must use a picked one.
        server.db().getAsJsonArray("addresses").get(0).getAsJsonObject().addProperty("isDefault", "0");
        PayOrder screen = open("token-lao-wang", "1,3", "2,1", "标准装,家庭装", 3);
        assertEquals(2, ((ListView) screen.findViewById(R.id.lv_goods_list)).getAdapter().getCount());
        // Two products with quantities 2 and 1 give a total of 98.80.
        assertEquals("￥98.80", text(screen, R.id.tv_total_price));
        screen.findViewById(R.id.btn_pay).performClick();
        assertEquals("您还没有选择地址", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.tv_add_address).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressList.class.getName(), pick.getComponent().getClassName());
        AddressListBean address = new AddressListBean();
        address.setId("1");
        address.setName("老王");
        address.setMobile("13800000001");
        // Returns the picked address as the picker's result with status 1; the name and mobile
        // then appear.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("status", 1).putExtra("address", address));
        assertEquals("老王    13800000001", text(screen, R.id.tv_name_mobile));

        submit(screen);
        JsonArray orders = server.db().getAsJsonArray("orders");
        // Waits for a fifth order whose status has reached 2.
        waitFor(() -> orders.size() == 5 && "2".equals(orders.get(4).getAsJsonObject().get("status").getAsString()));
        JsonObject order = orders.get(4).getAsJsonObject();
        assertEquals("货到付款", order.get("supportmethod").getAsString());
        assertEquals("98.8", order.get("order_sumPrice").getAsString());
        // The stored address is the seeded text for address 1, not a value taken from the bean's
        // name and mobile.
        assertEquals("榆林市榆阳区 新建路12号院3单元", order.get("address").getAsString());
        // Afterwards the first product's stock reads 498 and the cart is empty.
        assertEquals("498", server.db().getAsJsonArray("products").get(0).getAsJsonObject().get("num").getAsString());
        assertEquals(0, server.db().getAsJsonArray("carts").size());
        // After ordering, the screen opens the order list.
        assertEquals(MyOrder.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noOrderIsOfferedWithoutItsDetail() throws Exception {
        signIn("token-lao-wang");
        // Product 99 doesn't exist, so the not-found toast appears. Even after an address is
        // picked, pay opens no dialog.
        PayOrder screen = Robolectric.buildActivity(PayOrder.class, new Intent().putExtra("id", "99").putExtra("edit", "1")
                .putExtra("status", 3).putExtra("type", 1)).setup().get();
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.tv_add_address).performClick();
        AddressListBean address = new AddressListBean();
        address.setId("1");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("status", 1).putExtra("address", address));
        screen.findViewById(R.id.btn_pay).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFuBiExchangeDebitsTheUserUntilTooFewAreLeft() throws Exception {
        // Product 6 costs 300 coins, and the button shows the submit text instead of a pay text.
        PayOrder screen = open("token-lao-wang", "6", "1", "", 2);
        assertEquals("福币300", text(screen, R.id.tv_total_price));
        assertEquals("提交订单", text(screen, R.id.btn_pay));
        submit(screen);
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = server.db().getAsJsonArray("users").get(0).getAsJsonObject();
        // The balance falls from 500 to 200. The second exchange needs 300 but finds only 200, so
        // it is refused with a toast and the balance stays 200.
        assertEquals("200", user.get("fbNum").getAsString());
        PayOrder again = open("token-lao-wang", "6", "1", "", 2);
        submit(again);
        waitFor(() -> "福币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("200", user.get("fbNum").getAsString());
    }
}
