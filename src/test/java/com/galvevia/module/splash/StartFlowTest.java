/*
 * Tests the launch path. After the splash delay, Welcome starts either the first-run region pick
 * or Transfer, and the region pick clears the first-run flag. On later runs, the server's
 * ifToAdlife flag decides the first tab that MainActivity shows after Transfer. Without a network,
 * Transfer opens MainActivity at once and the splash finishes too.
 */
package com.galvevia.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.ListView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.utils.CacheUtils;
import com.galvevia.module.chickenFeatherMessage.SelectAddressFirst;
import com.galvevia.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Welcome → the first-run region pick or Transfer → MainActivity. */
public class StartFlowTest extends AppTestCase {

    private static Intent afterSplash() {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // Advances the main looper by 1500 ms; the test assumes Welcome starts its next screen
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(welcome).getNextStartedActivity();
    }

    private static String firstTab(int ifToAdlife) throws Exception {
        // productIfTo returns this object as stored, so the flag reaches Transfer as set here.
        server.db().getAsJsonObject("ifTo").addProperty("ifToAdlife", ifToAdlife);
        Intent transfer = afterSplash();
        assertEquals(Transfer.class.getName(), transfer.getComponent().getClassName());
        final Activity screen = Robolectric.buildActivity(Transfer.class, transfer).setup().get();
        // Transfer only starts MainActivity after the server answers. peek leaves the intent
        // queued for getNextStartedActivity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent main = shadowOf(screen).getNextStartedActivity();
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        FragmentTabHost tabs = (FragmentTabHost) mainActivity.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(0);
        // The test expects tab 0's tag to change with the flag: 百事通 for 1 and 热点 for 0.
        return tabs.getCurrentTabTag();
    }

    @Test
    public void theFirstRunPicksARegionThenOpensTheMainScreen() throws Exception {
        Intent first = afterSplash();
        assertEquals(SelectAddressFirst.class.getName(), first.getComponent().getClassName());
        SelectAddressFirst pick = Robolectric.buildActivity(SelectAddressFirst.class, first).setup().get();
        final ListView regions = (ListView) pick.findViewById(R.id.list_view);
        waitFor(() -> regions.getAdapter() != null);
        // Waits for the adapter because the regions load asynchronously before any row exists.
        assertEquals(3, regions.getAdapter().getCount());
        shadowOf(regions).performItemClick(2);
        assertEquals(MainActivity.class.getName(), shadowOf(pick).getNextStartedActivity().getComponent().getClassName());
        // The default is true, so false proves the pick wrote the flag.
        assertFalse(CacheUtils.getBoolean(pick, "is_first_open", true));
    }

    @Test
    public void laterRunsGoThroughTransferAndTheServerPicksTheFirstTab() throws Exception {
        // Clearing the first-run flag makes the splash go to Transfer instead of the region pick.
        CacheUtils.putBoolean(App.getInstance(), "is_first_open", false);
        assertEquals("百事通", firstTab(1));
        assertEquals("热点", firstTab(0));
    }

    @Test
    public void offlineTransferOpensTheMainScreenAtOnce() {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes Transfer skip the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Transfer transfer = Robolectric.buildActivity(Transfer.class).setup().get();
        Intent main = shadowOf(transfer).getNextStartedActivity();
        // MainActivity is opened without an ifToPublic extra, so the default -1 comes back.
        assertEquals(-1, main.getIntExtra("ifToPublic", -1));
        assertTrue(transfer.isFinishing());
        // Building Transfer offline must also finish the Welcome screen built before it.
        assertTrue(welcome.isFinishing());
    }
}
