/*
 * Searches life-information items by keyword, checks the match count, opens one match, and
 * confirms that a keyword with no match empties the list and shows the no-content toast. The same
 * list view serves both searches, so the wait for zero rows also shows the earlier three were
 * replaced.
 */
package com.galvevia.module.lifeInformation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.module.lifeInformation.bean.AdLifeListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LifeInformationSearchTest extends AppTestCase {

    @Test
    public void findsItemsByKeywordAndOpensOne() throws Exception {
        LifeInformationSearch search = Robolectric.buildActivity(LifeInformationSearch.class).setup().get();
        final ListView list = (ListView) search.findViewById(R.id.lv_search);
        ((TextView) search.findViewById(R.id.et_search)).setText("上门");
        search.findViewById(R.id.tv_search).performClick();
        // The keyword matches three items; row 2, the last of them, has id "9".
        waitFor(() -> list.getCount() == 3);
        assertEquals("家电维修空调加氟", ((AdLifeListBean) list.getAdapter().getItem(2)).getTitle());

        shadowOf(list).performItemClick(2);
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(LifeInformationDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("9", intent.getStringExtra("id"));

        ((TextView) search.findViewById(R.id.et_search)).setText("火箭");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> list.getCount() == 0);
        // Read only after the list empties, so the toast checked is the one raised by the second
        // search.
        assertEquals("暂无搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
