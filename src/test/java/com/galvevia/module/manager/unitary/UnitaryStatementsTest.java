/*
 * Tests the join-confirmation screen against the fake server. It covers joining from a card, the
 * rules-agreement and address checks, the last place triggering a draw, an ended action, and a tap
 * that comes before the action's detail has loaded. Helpers build the screen with the extras a
 * card sends, count an action's joins in the server store, and read a card's remaining-count text.
 * Each test signs in first, because the screens read the signed-in user's data on setup.
 */
package com.galvevia.module.manager.unitary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.module.sendFlash.address.AddressList;
import com.galvevia.module.sendFlash.bean.AddressListBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class UnitaryStatementsTest extends AppTestCase {

    /**
     * Scans the server's oneActionJoins array and counts entries whose actionId matches, so a test
     * can check the join total after a submit.
     */
    int joined(String actionId) {
        int n = 0;
        for (Object join : server.db().getAsJsonArray("oneActionJoins")) {
            n += actionId.equals(((JsonObject) join).get("actionId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /**
     * Builds the screen directly with fixed extras: one person, price 20 and an image. Tests that
     * skip the card page still get the full set of extras the screen reads.
     */
    UnitaryStatements open(String id) {
        return Robolectric.buildActivity(UnitaryStatements.class, new Intent().putExtra("oneYuanId", id)
                .putExtra("people", "1").putExtra("price", 20).putExtra("img", "product.png")).setup().get();
    }

    /**
     * Reads the count line of the card at page 501, the page the first test selects; the line
     * holds both the total and the remaining places.
     */
    String remaining(ViewPager pager) {
        return ((TextView) ((CardPagerAdapter) pager.getAdapter()).getCardViewAt(501).findViewById(R.id.tv_num)).getText().toString();
    }

    @Test
    public void joiningDebitsFbAndLowersTheCardOnReturn() throws Exception {
        signIn("token-lao-wang");
        ActivityController<Unitary> cards = Robolectric.buildActivity(Unitary.class).setup();
        ViewPager pager = (ViewPager) cards.get().findViewById(R.id.viewPager);
        waitFor(() -> pager.getChildCount() > 0);
        // onResume's card refresh lands before a card is tapped
        settle();
        // Page 501 is the seeded action with ten places in total, seven of them still open.
        pager.setCurrentItem(501, false);
        assertEquals("总需10人次  剩余7人次", remaining(pager));
        ((CardPagerAdapter) pager.getAdapter()).getCardViewAt(501).findViewById(R.id.tv_join).performClick();
        // Pausing and stopping the card screen lets the later start and resume run onResume again,
        // which reloads the cards.
        cards.pause().stop();
        // Builds the statements screen from the intent the card's join tap started, so it gets
        // exactly the card's extras.
        UnitaryStatements screen = Robolectric.buildActivity(UnitaryStatements.class,
                shadowOf(cards.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.findViewById(R.id.rl_address).isShown());
        // Once the address row appears, it shows the default address, and the total shows a coin
        // cost of 10.
        assertEquals("榆林市榆阳区  新建路12号院3单元 使用福币:10", text(screen, R.id.tv_address) + " " + text(screen, R.id.tv_total));

        // The first tap on the agreement toggle withdraws the agreement, so confirm only toasts.
        // The second tap agrees again, and confirm then goes through.
        screen.findViewById(R.id.tv_notice_select).performClick();
        screen.findViewById(R.id.confirm).performClick();
        assertEquals("请先阅读并同意购买规则再购买!", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_notice_select).performClick();
        screen.findViewById(R.id.confirm).performClick();
        waitFor(screen::isFinishing);
        // The first user's coin balance ends at 490, which is 10 spent from 500, and action 1 now
        // has four joins.
        assertEquals("490", server.db().getAsJsonArray("users").get(0).getAsJsonObject().get("fbNum").getAsString());
        assertEquals(4, joined("1"));
        cards.start().resume();
        // Resuming reloads the cards, and page 501 drops from seven places left to six.
        waitFor(() -> remaining(pager).endsWith("剩余6人次"));
    }

    @Test
    public void pickedAddressAndTheLastPlaceDraws() throws Exception {
        signIn("token-xiao-li");
        UnitaryStatements screen = open("2");
        // the picker needs the action's detail (its store) first
        waitFor(() -> screen.findViewById(R.id.tv_add_address).isShown() && ReflectionHelpers.getField(screen, "yetNum") != null);
        // Confirming before an address is chosen only shows a toast.
        screen.findViewById(R.id.confirm).performClick();
        assertEquals("您还没有选择地址", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_add_address).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressList.class.getName(), pick.getComponent().getClassName());
        // Builds the picked address from JSON with an id, name and mobile. It is handed back as
        // the picker's result with status 1, and the name and mobile then show on the screen.
        AddressListBean address = new Gson().fromJson("{id:'7',name:'小李',mobile:'13800000002'}", AddressListBean.class);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("status", 1).putExtra("address", address));
        assertEquals("小李    13800000002", text(screen, R.id.tv_name_moblie));

        // Action 2 ends with five joins, so this submit adds the fifth. The server then fills in
        // prizeNo, which the wait watches for.
        screen.findViewById(R.id.confirm).performClick();
        JsonObject action = server.db().getAsJsonArray("oneActions").get(1).getAsJsonObject();
        waitFor(() -> !action.get("prizeNo").getAsString().isEmpty());
        assertEquals(5, joined("2"));
        int prize = action.get("prizeNo").getAsInt();
        // The prize number must fall between 10000001 and 10000005, a span of five numbers.
        assertTrue(prize >= 10000001 && prize <= 10000005);
    }

    @Test
    public void anEndedActionShowsItsEnd() throws Exception {
        signIn("token-lao-wang");
        UnitaryStatements screen = open("3");
        // Action 3 has ended: the confirm button shows the end text, the total is hidden, and
        // confirm can't be clicked.
        waitFor(() -> "活动结束".equals(text(screen, R.id.confirm)));
        assertFalse(screen.findViewById(R.id.tv_total).isShown());
        assertFalse(screen.findViewById(R.id.confirm).isClickable());
    }

    @Test
    public void theAddressPickerWaitsForTheAction() throws Exception {
        signIn("token-lao-wang");
        // No action has id 99, so its detail never arrives. After settling, tapping the address
        // row starts nothing, because the picker needs that detail first.
        UnitaryStatements screen = open("99");
        waitFor(() -> screen.findViewById(R.id.rl_address).isShown());
        settle();
        screen.findViewById(R.id.rl_address).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
