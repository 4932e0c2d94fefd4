/*
 * Checks a lucky-draw detail for a signed-in user: the title, period and participation line, the
 * winner line, the user's own numbers screen, and sharing to QQ. The open helper clicks a view,
 * checks which activity it started and builds that activity from the same intent, so each
 * follow-on screen gets the extras the detail put there.
 */
package com.galvevia.module.manager.unitary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.data.mode.NetworkConstants;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.BaseShareContent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class UnitaryDetailsTest extends AppTestCase {

    /** Clicks a view and builds the activity it started. */
    static <T extends Activity> T open(Activity screen, int id, Class<T> type) {
        screen.findViewById(id).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void detailMyNumbersAndShare() throws Exception {
        // Runs as a signed-in user, since the numbers screen lists that user's own entries.
        signIn("token-lao-wang");
        UnitaryDetails detail = Robolectric.buildActivity(UnitaryDetails.class, new Intent().putExtra("id", "3")).setup().get();
        // The winner line becomes visible only after the detail loads, so it serves as the loaded
        // signal.
        waitFor(() -> detail.findViewById(R.id.tv_winner).getVisibility() == View.VISIBLE);
        assertEquals("福币抵用环保袋 第3期 已参与3/3人次", text(detail, R.id.tv_title) + " " + text(detail, R.id.tv_period) + " " + text(detail, R.id.tv_num));
        // startsWith leaves room for any text after the winning number.
        assertTrue(text(detail, R.id.tv_winner).startsWith("中奖者：小李  中奖号码：10000002"));

        UnitaryWinning numbers = open(detail, R.id.tv_my, UnitaryWinning.class);
        // The user holds two entries, and position 1 shows the second number.
        assertEquals("参与号码（2人次）", text(numbers, R.id.tv_people));
        RecyclerView grid = (RecyclerView) numbers.findViewById(R.id.recycler_view_grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("10000003", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView).getText().toString());

        UnitaryDetailShare share = open(detail, R.id.tv_share, UnitaryDetailShare.class);
        share.findViewById(R.id.rl_qq_share).performClick();
        List<BaseShareContent> posted = UMServiceFactory.getUMSocialService("com.umeng.share").posted;
        // The newest share is the last element of the posted list.
        BaseShareContent content = posted.get(posted.size() - 1);
        assertEquals(SHARE_MEDIA.QQ, content.getTargetPlatform());
        assertEquals("福币抵用环保袋", content.getTitle());
        // Only the url ending is checked, which ties the share to id 3.
        assertTrue(content.getTargetUrl().endsWith("unitary/share?id=3"));
        assertEquals(NetworkConstants.IMG_SERVE + "product.png", content.getShareImage().getUrl());
        // The share panel finishes itself after posting.
        assertTrue(share.isFinishing());
    }
}
