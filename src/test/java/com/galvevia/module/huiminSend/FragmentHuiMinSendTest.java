/*
 * Drives the presale product grid screen under Robolectric against the local test server. Each
 * test starts the activity and waits until the grid holds its first ten products. The tests then
 * cover paging by pull-up, recovery after a failed page load, sorting and category filtering,
 * launches from the shortcut and grid rows, an empty banner pager, and switching region from the
 * title. The helpers all use the root view and grid that open stores, so open must run before any
 * of them. The no-banner test calls open a second time after changing the server data.
 */
package com.galvevia.module.huiminSend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.base.Constants;
import com.galvevia.module.main.SelectAddress;
import com.galvevia.module.main.bean.RegionBean;
import com.galvevia.module.sendFlash.activity.PresellDetails;
import com.galvevia.module.sendFlash.activity.SLLove;
import com.galvevia.module.sendFlash.bean.ProductsBean;
import com.galvevia.module.splash.Transfer;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The presale list, opened from 我的 as HuiMinSend. */
public class FragmentHuiMinSendTest extends AppTestCase {

    /**
     * Activity under test; open rebuilds it, so a test that changes server data and calls open
     * again replaces it.
     */
    private HuiMinSend screen;
    private View root;
    private GridView grid;

    @Before
    public void open() throws Exception {
        // setup drives the activity through create, start and resume before any view is looked up.
        screen = Robolectric.buildActivity(HuiMinSend.class).setup().get();
        // The screen shows its content as a fragment in the content container, so views are
        // searched in the fragment's view.
        root = screen.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        grid = (GridView) root.findViewById(R.id.gridView_extend);
        // Ten rows is the first page and the starting state of every test, so a count of 11 later
        // means one more row arrived by paging.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10);
    }

    /**
     * Reads the title stored in the adapter, which is used to tell that a re-sort has reached the
     * grid.
     */
    private String first() {
        return ((ProductsBean) grid.getAdapter().getItem(0)).getTitle();
    }

    /**
     * Waits on the first title rather than the count, because sorting keeps the same number of
     * rows.
     */
    private void tapAndWait(int id, String firstTitle) throws Exception {
        root.findViewById(id).performClick();
        waitFor(() -> firstTitle.equals(first()));
    }

    /**
     * Scrolling the inner scroll view to its bottom first makes the drag from y 300 up to 100 act
     * as a pull-up for more rather than a pull-down.
     */
    private void pullUp() {
        ((ScrollView) root.findViewById(R.id.listview_placemore)).fullScroll(View.FOCUS_DOWN);
        drag(root.findViewById(R.id.refresh_view), 300, 100);
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheEnd() throws Exception {
        pullUp();
        waitFor(() -> grid.getAdapter().getCount() == 11);
        // The second pull finds no further page, so the end-of-list block becomes visible and the
        // count stays at 11.
        pullUp();
        waitFor(() -> root.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals(11, grid.getAdapter().getCount());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        // Removing the products collection makes the next page request fail.
        server.db().remove("products");
        pullUp();
        // The third child of the refresh layout is the load-more footer; its hiding marks that the
        // failed request has been answered.
        View footer = ((ViewGroup) root.findViewById(R.id.refresh_view)).getChildAt(2);
        waitFor(() -> footer.getVisibility() == View.GONE);
        // Once the data is restored, the same pull asks for the page again and it is appended,
        // giving 11.
        server.reset();
        pullUp();
        waitFor(() -> grid.getAdapter().getCount() == 11);
    }

    @Test
    public void salesAndPriceSortTheListAndACategoryFiltersIt() throws Exception {
        tapAndWait(R.id.tv_sales, "绥德手工挂面");
        // The second tap on price reverses the price order, so the first row differs between the
        // two price taps.
        tapAndWait(R.id.tv_price, "榆林豆腐");
        tapAndWait(R.id.tv_price, "横山羊肉");

        root.findViewById(R.id.tv_choice).performClick();
        final ListView categories = (ListView) root.findViewById(R.id.lv_choices_list);
        waitFor(() -> categories.getVisibility() == View.VISIBLE && categories.getAdapter() != null);
        // populateItems lays out the rows so that performItemClick can reach row 0.
        shadowOf(categories).populateItems();
        shadowOf(categories).performItemClick(0);
        // The first category narrows the grid to five products; the choice label then shows that
        // category and the list closes.
        waitFor(() -> grid.getAdapter().getCount() == 5);
        assertEquals("干果", ((TextView) root.findViewById(R.id.tv_choice)).getText().toString());
        assertEquals(View.GONE, categories.getVisibility());
    }

    @Test
    public void shortcutsAndProductsOpenTheirScreens() throws Exception {
        // Waiting for the banner pager adapter means the screen's data has loaded before the
        // shortcut is clicked.
        waitFor(() -> ((android.support.v4.view.ViewPager) root.findViewById(R.id.myPager)).getAdapter() != null);
        root.findViewById(R.id.iv_huimin_sllove).performClick();
        Intent cards = shadowOf(screen).getNextStartedActivity();
        // Class, type and id are joined into one string so a mismatch shows all three; the
        // shortcut sends type 2 and id "11".
        assertEquals(SLLove.class.getName() + " 2 11", cards.getComponent().getClassName() + " "
                + cards.getIntExtra("type", 0) + " " + cards.getStringExtra("id"));

        shadowOf(grid).performItemClick(1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        // Grid row 1 opens the detail with id "2" and from 1.
        assertEquals(PresellDetails.class.getName() + " 2 1", detail.getComponent().getClassName() + " "
                + detail.getStringExtra("id") + " " + detail.getIntExtra("from", 0));
    }

    @Test
    public void noBannersLeaveThePagerEmpty() throws Exception {
        // An empty banners array replaces the server's banners before the screen is rebuilt by
        // calling open again.
        server.db().add("banners", new JsonArray());
        open();
        ViewPager banners = (ViewPager) root.findViewById(R.id.myPager);
        waitFor(() -> banners.getAdapter() != null);
        banners.requestLayout();
        // Advancing the main looper past two seconds lets any timed banner paging run; the pager
        // must still hold no pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(0, banners.getChildCount());
    }

    @Test
    public void aRegionPickedFromTheTitleRestartsThroughTransfer() {
        root.findViewById(R.id.tv_title_top).performClick();
        // The region picker is started for a result, so the pick is read as a result request
        // rather than a plain start.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectAddress.class.getName(), pick.intent.getComponent().getClassName());
        RegionBean country = new RegionBean();
        country.setRegionName("横山区");
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("country", country));
        assertEquals("横山区", ((TextView) root.findViewById(R.id.tv_title_top)).getText().toString());
        // For the county 横山区 the shared county constant becomes 横山, the name without its last
        // character.
        assertEquals("横山", Constants.COUNTY_SHARE);
        assertEquals(Transfer.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
