/*
 * Tests the product detail screen: the server's fields and reviews for product 1, adding to the
 * cart, and buy-now for a priced product and a coin product. open signs in, builds the screen into
 * the shared screen field with an id and a from value, and waits for the title to fill in. text
 * reads any TextView on that screen.
 */
package com.galvevia.module.sendFlash.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PresellDetailsTest extends AppTestCase {

    /**
     * Each open reassigns this field, so after a second open the helpers read the new screen.
     */
    private PresellDetails screen;

    private void open(String id, int from) throws Exception {
        signIn("token-lao-wang");
        screen = Robolectric.buildActivity(PresellDetails.class, new Intent().putExtra("id", id).putExtra("from", from)).setup().get();
        // A non-empty title shows that the detail request has finished.
        waitFor(() -> text(R.id.tv_title).length() > 0);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersProductAndItsReviews() throws Exception {
        open("1", 1);
        assertEquals("陕北红枣", text(R.id.tv_title));
        assertEquals("￥29.90", text(R.id.tv_price));
        assertEquals("￥39.90", text(R.id.tv_old_price));
        // The sales count and the origin share one line.
        assertEquals("已售120件   产地:佳县", text(R.id.tv_sale));
        // The group holds two variant buttons.
        assertEquals(2, ((RadioGroup) screen.findViewById(R.id.rg_cate)).getChildCount());
        assertEquals("商品评价(2)", text(R.id.tv_eval));
        screen.findViewById(R.id.tv_eval).performClick();
        // The review link opens the review list. Populating that list yields both reviews.
        ValuateList reviews = Robolectric.buildActivity(ValuateList.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView list = (ListView) reviews.findViewById(android.R.id.list);
        shadowOf(list).populateItems();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("枣子很甜，个头大。", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void addsToTheCartWithinTheStock() throws Exception {
        open("1", 1);
        screen.findViewById(R.id.tv_add_cart).performClick();
        waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // After the add, the first cart entry's quantity reads 3.
        assertEquals("3", server.db().getAsJsonArray("carts").get(0).getAsJsonObject().get("num").getAsString());
    }

    @Test
    public void buyNowOpensTheOrder() throws Exception {
        open("1", 1);
        RadioGroup cates = (RadioGroup) screen.findViewById(R.id.rg_cate);
        // Picks the second variant and quantity 2. Buy-now passes them as cate and edit, with
        // status 1 and type 1.
        cates.check(cates.getChildAt(1).getId());
        ((EditText) screen.findViewById(R.id.et_num)).setText("2");
        screen.findViewById(R.id.tv_buy).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayOrder.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("2", next.getStringExtra("edit"));
        assertEquals("家庭装", next.getStringExtra("cate"));
        assertEquals(1, next.getIntExtra("status", 0));
        assertEquals(1, next.getIntExtra("type", 0));
        // from 2 opens product 6 as a coin item: the price is in coins, the cart button is gone,
        // and buy-now passes status 2.
        open("6", 2);
        assertEquals("福币300", text(R.id.tv_price));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_add_cart).getVisibility());
        screen.findViewById(R.id.tv_buy).performClick();
        assertEquals(2, shadowOf(screen).getNextStartedActivity().getIntExtra("status", 0));
    }
}
