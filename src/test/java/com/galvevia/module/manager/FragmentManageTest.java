/*
 * Drives the personal-centre fragment from signed out to signed in. The first test covers the
 * login link, user data, order and cart counts, the daily sign-in and the links to other screens.
 * A second test checks that an expired token leads to exactly one re-login dialog. The first test
 * signs in after the fragment is already shown, so it pauses and resumes the host before waiting
 * for the signed-in data.
 */
package com.galvevia.module.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.widgets.dialog.ReLoginDialogCommen;
import com.galvevia.module.huiminSend.HuiMinSend;
import com.galvevia.module.login.LoginAndRegister;
import com.galvevia.module.manager.unitary.Unitary;
import com.galvevia.module.sendFlash.activity.ShopCart;
import com.galvevia.module.sendFlash.order.MyOrder;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class FragmentManageTest extends AppTestCase {

    @Test
    public void signedOutThenSignedInWithCountsAndOneSignInADay() throws Exception {
        ActivityController<FragmentActivity> host = host(new FragmentManage());
        View root = host.get().findViewById(android.R.id.content);
        // Signed out, the user block is hidden and the login link starts the login screen.
        assertEquals(View.GONE, root.findViewById(R.id.ll_user).getVisibility());
        root.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginAndRegister.class.getName(), started(host.get()));

        signIn("token-lao-wang");
        // Pausing and resuming runs the shown fragment's resume path again, now with the signed-in
        // token.
        host.pause().resume();
        // The coin count of 500 and the not-yet-signed state come from the server's data for this
        // token.
        waitFor(() -> text(root, R.id.tv_fb).equals("福币：500") && text(root, R.id.tv_sign).equals("签到"));
        assertEquals(View.GONE, root.findViewById(R.id.tv_login).getVisibility());
        assertEquals("老王 13800000001", text(root, R.id.tv_nickname) + " " + text(root, R.id.tv_mobile));
        // Each count sits above its label, separated by a newline: 2 cart items and 1 order
        // awaiting receipt.
        waitFor(() -> text(root, R.id.tv_cart).equals("2\n购物车"));
        assertEquals("1\n待收货", text(root, R.id.tv_wait_take));
        root.findViewById(R.id.tv_wait_take).performClick();
        Intent orders = shadowOf(host.get()).getNextStartedActivity();
        // The awaiting-receipt link opens the orders with status "3".
        assertEquals(MyOrder.class.getName() + " 3", orders.getComponent().getClassName() + " " + orders.getStringExtra("orderStatus"));
        root.findViewById(R.id.tv_cart).performClick();
        assertEquals(ShopCart.class.getName(), started(host.get()));

        root.findViewById(R.id.tv_sign).performClick();
        // Signing in adds 10 coins, from 500 to 510, and the button and monthly day count change
        // with it.
        waitFor(() -> text(root, R.id.tv_fb).equals("福币：510"));
        assertEquals("今日已签到 本月已签到1天", text(root, R.id.tv_sign) + " " + text(root, R.id.tv_sign_days));

        root.findViewById(R.id.tv_unitary).performClick();
        assertEquals(Unitary.class.getName(), started(host.get()));
        root.findViewById(R.id.tv_presell).performClick();
        assertEquals(HuiMinSend.class.getName(), started(host.get()));
    }

    @Test
    public void anExpiredSessionOffersOneSignIn() throws Exception {
        // The test expects the server to treat token-gone as an expired session.
        signIn("token-gone");
        host(new FragmentManage());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReLoginDialogCommen);
        // settle lets any later answers arrive, so a second dialog would be counted.
        settle();
        // Exactly one re-login dialog must be among all dialogs shown.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ReLoginDialogCommen).count());
    }
}
