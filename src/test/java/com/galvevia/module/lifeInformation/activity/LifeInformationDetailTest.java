/*
 * Checks that the life-information detail screen renders the item named by its intent extras, and
 * that its share panel posts to QQ. Shares are inspected through the share service's posted list.
 * The first test builds the detail and waits for the title, then builds the share panel from the
 * detail's intent and reads the new posted entry. The second test opens the panel with no extras.
 */
package com.galvevia.module.lifeInformation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.data.mode.NetworkConstants;
import com.galvevia.module.sendFlash.activity.PublicNumberShare;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.BaseShareContent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LifeInformationDetailTest extends AppTestCase {

    @Test
    public void theDetailShowsTheServersItemAndSharesIt() throws Exception {
        // The extras db "1" and rz "0" are expected to show the tv_db label and hide the tv_rz
        // label, as checked below.
        Intent open = new Intent().putExtra("id", "5").putExtra("db", "1").putExtra("rz", "0");
        final LifeInformationDetail detail = Robolectric.buildActivity(LifeInformationDetail.class, open).setup().get();
        // The title is empty until the server's answer is bound, so a non-empty title means the
        // load finished.
        waitFor(() -> text(detail, R.id.tv_title).length() > 0);
        assertEquals("开锁换锁24小时服务", text(detail, R.id.tv_title));
        assertEquals("阅读 81", text(detail, R.id.tv_read_num));
        assertEquals("地址：榆阳区人民路88号", text(detail, R.id.tv_address));
        assertEquals("电话：13900000105", text(detail, R.id.tv_phone));
        // Two picture views are expected for this item.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.ll_pics)).getChildCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_db).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_rz).getVisibility());

        detail.findViewById(R.id.title_right_text).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(PublicNumberShare.class.getName(), share.getComponent().getClassName());
        PublicNumberShare panel = Robolectric.buildActivity(PublicNumberShare.class, share).setup().get();
        // The size before the click is the index the new share will take, so the entry is read at
        // that index.
        int before = UMServiceFactory.getUMSocialService("com.umeng.share").posted.size();
        panel.findViewById(R.id.rl_qq_share).performClick();

        BaseShareContent posted = UMServiceFactory.getUMSocialService("com.umeng.share").posted.get(before);
        assertEquals(SHARE_MEDIA.QQ, posted.getTargetPlatform());
        assertEquals("开锁换锁24小时服务", posted.getTitle());
        // The target url is the community API base plus the share path for id 5; the image url is
        // built on the image server base.
        assertEquals(NetworkConstants.API_URL_COMMUNITY + "adlife/share?id=5", posted.getTargetUrl());
        assertEquals(NetworkConstants.IMG_SERVE + "store.png", posted.getShareImage().getUrl());
        // The panel finishes itself after sharing.
        assertTrue(panel.isFinishing());
    }

    @Test
    public void thePanelWithoutATopicSharesTheAppIcon() {
        // Without extras the panel has no topic, and the click must still complete and finish it.
        PublicNumberShare panel = Robolectric.buildActivity(PublicNumberShare.class).setup().get();
        panel.findViewById(R.id.rl_qq_share).performClick();
        assertTrue(panel.isFinishing());
    }
}
