/*
 * Checks the parcel pickup tab, whose two buttons change their text and action with the user's
 * pickup state on the server. showTab hosts the fragment and sets host, phone and select, so every
 * test seeds data and signs in before calling it. With no pickup, the phone button opens the
 * address list and select reads 快件查询. With status "0", select shows 取件码 and the pickup id and
 * cannot be tapped, while phone shows 客服电话. With status "1", the buttons are back to the first
 * state.
 */
package com.galvevia.module.expressService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.module.login.Login;
import com.galvevia.module.login.LoginAndRegister;
import com.galvevia.module.sendFlash.address.AddressList;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class FragmentExpressServiceTest extends AppTestCase {

    private ActivityController<FragmentActivity> host;
    private TextView phone;
    private TextView select;

    private void showTab() {
        FragmentExpressService tab = new FragmentExpressService();
        host = host(tab);
        phone = (TextView) tab.findViewById(R.id.button_phone);
        select = (TextView) tab.findViewById(R.id.button_select);
    }

    @Test
    public void aPickupRequestedThroughTheAddressListShowsItsStateOnTheTab() throws Exception {
        signIn("token-lao-wang");
        showTab();
        // No pickup yet: once the state has arrived, 联系取件员 opens the address list for the station.
        waitFor(() -> {
            phone.performClick();
            return shadowOf(host.get()).peekNextStartedActivityForResult() != null;
        });
        assertEquals("快件查询", select.getText().toString());
        Intent pick = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        assertEquals(AddressList.class.getName(), pick.getComponent().getClassName());
        // The list is opened with from=1 and the user's id "1" as mid.
        assertEquals(1, pick.getIntExtra("from", 0));
        assertEquals("1", pick.getStringExtra("mid"));

        AddressList addresses = Robolectric.buildActivity(AddressList.class, pick).setup().get();
        ListView list = (ListView) addresses.findViewById(R.id.lv_address);
        waitFor(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).populateItems();
        // Choosing the single address stores a pickup with status "0" and closes the list.
        shadowOf(list).performItemClick(0);
        waitFor(addresses::isFinishing);
        JsonObject pickup = server.db().getAsJsonArray("pickups").get(0).getAsJsonObject();
        assertEquals("1", pickup.get("addressId").getAsString());
        assertEquals("0", pickup.get("status").getAsString());

        // Pausing and resuming makes the tab fetch the pickup state again.
        host.pause().resume();
        waitFor(() -> select.getText().toString().equals("取件码 1"));
        assertEquals("客服电话", phone.getText().toString());
        assertFalse(select.isClickable());

        // The stored row is changed on the server directly, and the next resume picks up status
        // "1".
        pickup.addProperty("status", "1");
        host.pause().resume();
        waitFor(() -> phone.getText().toString().equals("联系取件员"));
        assertEquals("快件查询", select.getText().toString());
        assertTrue(select.isClickable());
    }

    @Test
    public void signedOutTheButtonsOpenLogin() throws Exception {
        // Signed out, the tab shows no dialog once the looper has settled.
        showTab();
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        ShadowActivity shadow = shadowOf(host.get());
        // The two buttons lead to different screens: phone opens Login and select opens
        // LoginAndRegister.
        phone.performClick();
        assertEquals(Login.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        select.performClick();
        assertEquals(LoginAndRegister.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStationIsCalledOnceThePhonePermissionIsGranted() throws Exception {
        // The pickup belongs to uid "1", the signed-in user, and carries the station's phone
        // number.
        JsonObject pickup = new JsonObject();
        pickup.addProperty("id", "4");
        pickup.addProperty("uid", "1");
        pickup.addProperty("status", "0");
        pickup.addProperty("serverTel", "0912-3356000");
        server.db().getAsJsonArray("pickups").add(pickup);
        signIn("token-lao-wang");
        showTab();
        waitFor(() -> select.getText().toString().equals("取件码 4"));

        phone.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("0912-3356000", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // Confirming first asks for CALL_PHONE rather than starting the call.
        dialog.findViewById(R.id.dialog_ok).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(host.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);

        // The grant is recorded before the result is delivered, so the call that follows is
        // allowed.
        shadowOf(host.get().getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The fragment gets the answer and offers the call again in a fresh dialog.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        Intent call = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent dials the station's number.
        assertEquals("tel:0912-3356000", call.getDataString());
    }
}
