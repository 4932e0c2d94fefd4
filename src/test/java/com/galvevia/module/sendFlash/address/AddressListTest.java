/*
 * Drives the address list screen against the in-memory server. It types a name, mobile, area and
 * street, then taps add and checks the new row and the stored record. It then taps that row and
 * checks that the picked address comes back to the caller as the result, and that the screen
 * closes.
 */
package com.galvevia.module.sendFlash.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.module.sendFlash.bean.AddressListBean;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AddressListTest extends AppTestCase {

    @Test
    public void anAddedAddressCanBePickedAndGoesBackToTheCaller() throws Exception {
        signIn("token-xiao-li");
        // The test expects that, opened with "from" set to 2, a tap on a row ends the screen with
        // a result.
        AddressList screen = Robolectric.buildActivity(AddressList.class,
                new Intent().putExtra("from", 2)).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lv_address);
        type(screen, "小李", "13800000002", "榆林市横山区", "东关街8号");
        screen.findViewById(R.id.tv_add).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        // A row joins the name and mobile with two spaces, then a line break, then the area and
        // street with no space between them: "小李  13800000002" over "榆林市横山区东关街8号".
        assertEquals("小李  13800000002\n榆林市横山区东关街8号", list.getAdapter().getItem(0));
        // The new address is at index 1, so the seed holds one address before it. addAddress
        // stores "1" only when the user has no address yet, so this shows the signed-in user
        // starts with none.
        assertEquals("1", server.db().getAsJsonArray("addresses").get(1).getAsJsonObject().get("isDefault").getAsString());

        // Row views must be populated before a row can be clicked through the shadow.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(1, result.getIntExtra("status", 0));
        AddressListBean address = (AddressListBean) result.getSerializableExtra("address");
        // addAddress numbers ids one past the largest stored id, so a seed holding id 1 gives the
        // new address id "2".
        assertEquals("2", address.getId());
        assertEquals("东关街8号", address.getAddress());
        assertTrue(screen.isFinishing());
    }

    private static void type(Activity screen, String name, String mobile, String area, String address) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) screen.findViewById(R.id.et_area)).setText(area);
        ((EditText) screen.findViewById(R.id.et_address)).setText(address);
    }
}
