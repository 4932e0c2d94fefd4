/*
 * Checks the main screen's five bottom tabs and its start-up update check. The tab test switches
 * to each tab by tag and idles the looper so the fragment is attached. It then checks the tab's
 * label, icon and fragment type, and that the separate middle icon is selected only on the middle
 * tab. The update test sets the server's upgrade version to 2 and waits for the update dialog and
 * the share keys fetched at start-up. The After method blanks both share constants because they
 * are static and would carry over into later tests.
 */
package com.galvevia.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.base.Constants;
import com.galvevia.module.chickenFeatherMessage.FragmentChickenFeatherMessage;
import com.galvevia.module.expressService.FragmentExpressService;
import com.galvevia.module.huiminSend.FragmentHome;
import com.galvevia.module.lifeInformation.FragmentLifeEverything;
import com.galvevia.module.manager.FragmentManage;
import com.galvevia.module.manager.dialog.UpdateAppDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestCase {

    @After
    public void forgetTheAppKey() {
        Constants.SHARE_WX_APP_ID = "";
        Constants.SHARE_WX_APP_SECRET = "";
    }

    @Test
    public void fiveTabsShowTheirFragmentsWithTheMiddleOneFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        ImageView middle = (ImageView) main.findViewById(R.id.iv_icon_ing_on);
        // The middle tab, index 2, is current on launch.
        assertEquals("便利店", tabs.getCurrentTabTag());
        assertTrue(middle.isSelected());
        String[] names = {"热点", "同城碰", "便利店", "发快递", "我的"};
        Class<?>[] fragments = {FragmentLifeEverything.class, FragmentChickenFeatherMessage.class, FragmentHome.class,
                FragmentExpressService.class, FragmentManage.class};
        for (int i = 0; i < names.length; i++) {
            // The indicator view is read through the shadow tab spec, so label and icon are
            // checked without clicking.
            android.view.View indicator = shadowOf(shadowOf(tabs).getSpecByTag(names[i])).getIndicatorAsView();
            assertEquals(names[i], ((TextView) indicator.findViewById(R.id.tv_tab_item)).getText().toString());
            assertNotNull(((ImageView) indicator.findViewById(R.id.iv_tab_item)).getDrawable());
            tabs.setCurrentTabByTag(names[i]);
            // Switching tabs attaches the fragment through posted work, so the looper is idled
            // before the lookup.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fragments[i].isInstance(main.getSupportFragmentManager().findFragmentByTag(names[i])));
            // The middle icon is selected only while index 2 is current.
            assertEquals(i == 2, middle.isSelected());
        }
    }

    @Test
    public void anOldVersionIsOfferedTheUpdateAndTheAppKeyArrives() throws Exception {
        // Sets the server's upgrade versionCode to 2, which the test expects to mark the installed
        // build as old.
        server.db().getAsJsonObject("upgrade").addProperty("versionCode", 2);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog and the share keys come from separate answers, so one wait covers both.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog && "wx-local-app".equals(Constants.SHARE_WX_APP_ID));
        assertEquals("local-app-secret", Constants.SHARE_WX_APP_SECRET);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Confirming starts a view intent for the apk url on the test server.
        assertEquals(server.url() + "download/galvevia.apk", download.getDataString());
    }
}
