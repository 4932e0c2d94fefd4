/*
 * Tests the cart screen against two seeded cart rows: totals for the checked rows, deleting in
 * edit mode or per row, the empty-selection toast, and checkout. openCart signs in, builds the
 * screen, waits for both rows, and then populates the list so getChildAt finds row views. check
 * taps a row's checkbox, and text reads a TextView on the screen.
 */
package com.galvevia.module.sendFlash.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShopCartTest extends AppTestCase {

    private ShopCart cart;
    private ListView list;

    @Before
    public void openCart() throws Exception {
        signIn("token-lao-wang");
        cart = Robolectric.buildActivity(ShopCart.class).setup().get();
        list = (ListView) cart.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Without populateItems the list has no child views, and check and getChildAt would find
        // nothing.
        shadowOf(list).populateItems();
    }

    private String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    private void check(int row) {
        list.getChildAt(row).findViewById(R.id.iv_check).performClick();
    }

    @Test
    public void listsTheCartAndTotalsTheChecks() {
        assertEquals("陕北红枣", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Select-all gives 98.80 for three items. Unchecking row 0 leaves 39.00 for one, so row 0
        // accounts for 59.80 across two items.
        cart.findViewById(R.id.ll_choosedAll).performClick();
        assertEquals("¥98.80", text(R.id.tv_total_price));
        assertEquals("结算(3)", text(R.id.bt_pay));
        check(0);
        assertEquals("¥39.00", text(R.id.tv_total_price));
        assertEquals("结算(1)", text(R.id.bt_pay));
    }

    @Test
    public void editThenDeleteRemovesTheChosenItemsOnTheServer() throws Exception {
        check(1);
        // Edit mode turns the pay button into delete. Confirming removes the checked row 1, and
        // only product 1 stays on the server.
        cart.findViewById(R.id.title_right_text).performClick();
        assertEquals("删除", text(R.id.bt_pay));
        cart.findViewById(R.id.bt_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, server.db().getAsJsonArray("carts").size());
        assertEquals("1", server.db().getAsJsonArray("carts").get(0).getAsJsonObject().get("productId").getAsString());
    }

    @Test
    public void aRowsOwnDeleteRemovesIt() throws Exception {
        check(0);
        // The row's own delete removes row 0 after a success toast. The remaining row is
        // unchecked, so the total reads 0.00.
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("¥0.00", text(R.id.tv_total_price));
        assertEquals(1, server.db().getAsJsonArray("carts").size());
    }

    @Test
    public void nothingChosenSaysChooseGoods() {
        // Pressing pay with nothing checked only shows a toast.
        cart.findViewById(R.id.bt_pay).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkoutOpensTheOrderWithTheChosenItems() {
        cart.findViewById(R.id.ll_choosedAll).performClick();
        cart.findViewById(R.id.bt_pay).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(PayOrder.class.getName(), next.getComponent().getClassName());
        // Checkout passes the chosen rows as parallel comma lists of ids, quantities and variants,
        // with status 3.
        assertEquals("1,3", next.getStringExtra("id"));
        assertEquals("2,1", next.getStringExtra("edit"));
        assertEquals("标准装,家庭装", next.getStringExtra("cate"));
        assertEquals(3, next.getIntExtra("status", 0));
    }
}
