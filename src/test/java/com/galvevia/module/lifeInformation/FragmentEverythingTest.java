/*
 * Exercises the local-services list fragment hosted inside FragmentAllKnow, against the test
 * server. The tests cover first-page and pull-up paging, a failed load-more being asked for again,
 * keyword search with its no-match toast, a pull-down refresh that drops the search, row clicks
 * opening details, and the five category links opening their news screens. showTheList runs before
 * each test and leaves the activity and list fields set. pullUp is the shared helper: it drags the
 * refresh layout and blocks until the footer hides.
 */
package com.galvevia.module.lifeInformation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.module.lifeInformation.activity.LifeInformationDetail;
import com.galvevia.module.lifeInformation.bean.AdLifeListBean;
import com.galvevia.module.lifeInformation.newsList.CJ;
import com.galvevia.module.lifeInformation.newsList.KJ;
import com.galvevia.module.lifeInformation.newsList.News;
import com.galvevia.module.lifeInformation.newsList.TY;
import com.galvevia.module.lifeInformation.newsList.YL;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The 百事通 list (FragmentEverything) as FragmentAllKnow hosts it. */
public class FragmentEverythingTest extends AppTestCase {

    private FragmentActivity activity;
    private ListView list;

    @Before
    public void showTheList() throws Exception {
        // The fragment is placed in a host activity, and its views are searched through that
        // activity.
        activity = host(new FragmentAllKnow()).get();
        waitFor(() -> {
            // Assigned inside the wait because the list exists only once the hosted fragment has
            // created its view.
            list = (ListView) activity.findViewById(R.id.ptr);
            return list != null && list.getAdapter() != null;
        });
        // onResume asks for page 1 again; its answer lands before the test acts
        settle();
    }

    /**
     * Reads the title stored in the adapter, not the rendered text.
     */
    private String title(int row) {
        return ((AdLifeListBean) list.getAdapter().getItem(row)).getTitle();
    }

    @Test
    public void theFirstPageShowsAndAPullUpAppendsTheNext() throws Exception {
        // The first page has ten rows; one pull-up adds two more, so row 11 is the last of twelve.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("家政保洁上门服务，专业擦玻璃", title(0));

        pullUp();
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("管道疏通化粪池清理", title(11));
    }

    /** Pulls up at the end of the list and waits until the load more has been answered. */
    private void pullUp() throws Exception {
        ((ScrollView) activity.findViewById(R.id.listview_placemore)).fullScroll(View.FOCUS_DOWN);
        ViewGroup refresh = (ViewGroup) activity.findViewById(R.id.refresh_view);
        // Dragging from y 400 up to 100 after scrolling to the bottom is a pull-up for the next
        // page.
        drag(refresh, 400, 100);
        // The footer is the last child of the refresh layout; it must be visible right after the
        // drag, showing a load started, and gone once that load is answered.
        View footer = refresh.getChildAt(refresh.getChildCount() - 1);
        assertEquals(View.VISIBLE, footer.getVisibility());
        waitFor(() -> footer.getVisibility() == View.GONE);
    }

    @Test
    public void aFailedLoadMoreEndsThePullAndIsAskedForAgain() throws Exception {
        // Without the adlife data the load-more fails, the footer still hides and the list keeps
        // ten rows; after reset the same pull adds two.
        server.db().remove("adlife");
        pullUp();
        assertEquals(10, list.getAdapter().getCount());
        server.reset();
        pullUp();
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void aKeywordSearchReplacesTheListAndNoMatchIsSaid() throws Exception {
        ((TextView) activity.findViewById(R.id.et_search)).setText(" 驾校 ");
        // The keyword carries spaces around it and still yields exactly one match.
        activity.findViewById(R.id.iv_search).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("驾校暑期班招生", title(0));
        // Pulling up on a one-row search result adds nothing.
        pullUp();
        assertEquals(1, list.getAdapter().getCount());

        ((TextView) activity.findViewById(R.id.et_search)).setText("火箭");
        activity.findViewById(R.id.iv_search).performClick();
        // A keyword with no match raises the no-content toast and leaves the list empty.
        waitFor(() -> "暂无搜索内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getCount());
    }

    @Test
    public void aPullDownAtTheTopReloadsTheFirstPageWithoutTheSearch() throws Exception {
        ((TextView) activity.findViewById(R.id.et_search)).setText("驾校");
        activity.findViewById(R.id.iv_search).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        ViewGroup refresh = (ViewGroup) activity.findViewById(R.id.refresh_view);
        // Dragging from y 100 down to 400 is a pull-down. The header, child 0, shows the
        // refreshing text while the reload runs; the reload brings back the full first page of
        // ten, without the search, and then the header hides.
        drag(refresh, 100, 400);
        assertEquals("正在刷新…", ((TextView) refresh.getChildAt(0)).getText());
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals(View.GONE, refresh.getChildAt(0).getVisibility());
    }

    @Test
    public void aRowOpensItsDetailWithIdAndTags() throws Exception {
        // Row 2 is the third item, with id "3"; id, db and rz are all passed as strings.
        shadowOf(list).performItemClick(2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LifeInformationDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("id"));
        assertEquals("1", intent.getStringExtra("db"));
        assertEquals("0", intent.getStringExtra("rz"));
    }

    @Test
    public void theFiveCategoryLinksOpenTheirNewsScreens() throws Exception {
        // Links and expected screens are paired by index.
        int[] links = {R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_six};
        Class<?>[] screens = {News.class, YL.class, TY.class, KJ.class, CJ.class};
        Intent intent = null;
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        // The last intent, for CJ, is reused to build that screen and to check its own title and
        // its two news rows.
        CJ finance = Robolectric.buildActivity(CJ.class, intent).setup().get();
        assertEquals("财经", ((TextView) finance.findViewById(R.id.title_text)).getText());
        final ListView news = (ListView) finance.findViewById(android.R.id.list);
        waitFor(() -> news.getCount() == 2);
        // getView is called directly to read the rendered title of row 0.
        assertEquals("本地小米价格小幅上涨", ((TextView) news.getAdapter().getView(0, null, news).findViewById(R.id.tv_title)).getText());
    }
}
