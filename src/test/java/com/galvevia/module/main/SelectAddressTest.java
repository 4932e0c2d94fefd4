/*
 * Picks a region on the address screen and checks that it is saved and returned. After row 1 of
 * three is tapped, the saved user data holds the city and region names. The result is RESULT_OK
 * with city and country RegionBeans, and the screen finishes.
 */
package com.galvevia.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.ListView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.data.mode.UserPrivacyModule;
import com.galvevia.common.data.mode.intercepter.UserPrivacy;
import com.galvevia.module.main.bean.RegionBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SelectAddressTest extends AppTestCase {

    @Test
    public void aTappedRegionIsSavedAndReturned() throws Exception {
        SelectAddress screen = Robolectric.buildActivity(SelectAddress.class).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // populateItems creates the row views so the item click reaches the list's listener.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(1);

        // A new UserPrivacyModule reads back what the screen saved.
        UserPrivacy saved = new UserPrivacyModule(new Handler()).Load();
        assertEquals("榆林市", saved.getCity());
        assertEquals("横山区", saved.getRegion());
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The city comes back as a bean with region id 6108, and the country as a bean with its
        // name.
        assertEquals("6108", ((RegionBean) result.getSerializableExtra("city")).getRegionId());
        assertEquals("横山区", ((RegionBean) result.getSerializableExtra("country")).getRegionName());
        assertEquals(true, screen.isFinishing());
    }
}
