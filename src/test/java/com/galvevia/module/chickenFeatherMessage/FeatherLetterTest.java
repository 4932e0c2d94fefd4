package com.galvevia.module.chickenFeatherMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.widgets.dialog.ReLoginDialogCommen;
import com.galvevia.module.login.LoginAndRegister;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The letters tab: catch, read, reply, send and the inbox. */
public class FeatherLetterTest extends AppTestCase {

    /**
     * Replaced on every tab() call; started() reads whichever activity was hosted last.
     */
    private FragmentActivity host;

    private View tab() {
        FragmentChickenFeatherMessage tab = new FragmentChickenFeatherMessage();
        host = host(tab).get();
        return tab.getView();
    }

    private Intent started() throws Exception {
        // A one-element array lets the lambda hand the intent out, and waitFor repeats until an
        // intent has appeared.
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        return next[0];
    }

    private SeeMessage catchLetter(String token) throws Exception {
        signIn(token);
        // The catch request runs asynchronously, so the SeeMessage intent is awaited through
        // started().
        tab().findViewById(R.id.iv_three_three).performClick();
        Intent intent = started();
        assertEquals(SeeMessage.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SeeMessage.class, intent).setup().get();
    }

    @Test
    public void aCaughtLetterShowsItsTextSenderAndDate() throws Exception {
        SeeMessage letter = catchLetter("token-lao-wang");
        // The message is shown with three leading spaces.
        assertEquals("   榆林的秋天真美，有人一起去红石峡吗", text(letter.getWindow().getDecorView(), R.id.tv_message));
        assertEquals("小李", text(letter.getWindow().getDecorView(), R.id.tv_nickname));
        // The date is shown in the tv_location view.
        assertEquals("2026-10-20 18:30:00", text(letter.getWindow().getDecorView(), R.id.tv_location));
    }

    @Test
    public void onlyOwnLettersLeftShowsNoneAndSignedOutOpensLogin() throws Exception {
        // This user's only stored letters are their own, so catching finds nothing.
        signIn("token-xiao-li");
        View tab = tab();
        tab.findViewById(R.id.iv_one_one).performClick();
        waitFor(() -> "暂无信件".equals(ShadowToast.getTextOfLatestToast()));
        // After the empty result the other button still accepts taps.
        assertTrue(tab.findViewById(R.id.iv_two_two).isClickable());
        // An empty token counts as signed out, so the tap opens LoginAndRegister instead of
        // sending a request.
        signIn("");
        tab.findViewById(R.id.iv_two_two).performClick();
        assertEquals(LoginAndRegister.class.getName(), started().getComponent().getClassName());
        assertTrue(tab.findViewById(R.id.iv_one_one).isClickable());
    }

    private SendMessage sendScreen(int category) throws Exception {
        signIn("token-lao-wang");
        SendMessage screen = Robolectric.buildActivity(SendMessage.class).setup().get();
        GridView grid = (GridView) screen.findViewById(R.id.gridView_extend);
        waitFor(() -> grid.getAdapter() != null);
        pick(screen, category);
        return screen;
    }

    /**
     * Returns only when the grid's adapter has been replaced, which marks the server's answer for
     * the picked category.
     */
    private void pick(SendMessage screen, int category) throws Exception {
        GridView grid = (GridView) screen.findViewById(R.id.gridView_extend);
        Object before = grid.getAdapter();
        // A view is built for the item because performItemClick needs one; both the position and
        // the id are the category.
        grid.performItemClick(grid.getAdapter().getView(category, null, grid), category, category);
        waitFor(() -> grid.getAdapter() != before);
    }

    @Test
    public void aPickedPhraseIsStoredAndCaughtByAnotherUser() throws Exception {
        // Category 3 is the one with a free-text box (rl_write).
        SendMessage screen = sendScreen(3);
        ((TextView) screen.findViewById(R.id.et_message)).setText("写了又不发");
        // The typed text is dropped when the category changes to 1, so the picked phrase is what
        // gets sent.
        pick(screen, 1);
        ListView phrases = (ListView) screen.findViewById(R.id.list_view);
        // Category 1 offers three phrases; populateItems builds the rows so that clicking row 2
        // has a view to hit.
        assertEquals(3, phrases.getAdapter().getCount());
        shadowOf(phrases).populateItems();
        shadowOf(phrases).performItemClick(2);
        screen.findViewById(R.id.tv_send).performClick();
        waitFor(screen::isFinishing);
        assertEquals("发信成功", ShadowToast.getTextOfLatestToast());
        // Index 0 holds the seeded letter, so the new letter is at index 1.
        JsonArray letters = server.db().getAsJsonArray("letters");
        assertEquals("周末一起打球吗", letters.get(1).getAsJsonObject().get("message").getAsString());

        // Another user catches the new letter and sees the sender's nickname.
        SeeMessage caught = catchLetter("token-xiao-li");
        assertEquals("   周末一起打球吗", text(caught.getWindow().getDecorView(), R.id.tv_message));
        assertEquals("老王", text(caught.getWindow().getDecorView(), R.id.tv_nickname));
    }

    @Test
    public void anOwnLetterIsRequiredAndCappedAtThirtyCharacters() throws Exception {
        SendMessage screen = sendScreen(3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_write).getVisibility());
        screen.findViewById(R.id.tv_send).performClick();
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());

        TextView box = (TextView) screen.findViewById(R.id.et_message);
        // Thirty characters in all.
        String thirty = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十";
        box.setText(thirty.substring(0, 29));
        // 29 characters leave room for 30 − 29 = 1 more.
        assertEquals("还能输入1个字", text(screen.getWindow().getDecorView(), R.id.tv_has_num));
        box.setText(thirty);
        ((android.widget.EditText) box).setSelection(30);
        // The thirty-first character is refused, so the text stays at 30 and the counter shows 0.
        box.getEditableText().append("多");
        assertEquals(thirty, box.getText().toString());
        assertEquals("还能输入0个字", text(screen.getWindow().getDecorView(), R.id.tv_has_num));
        screen.findViewById(R.id.tv_send).performClick();
        waitFor(screen::isFinishing);
        assertEquals(thirty, server.db().getAsJsonArray("letters").get(1).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void aReplyReachesTheAuthorsInbox() throws Exception {
        SeeMessage letter = catchLetter("token-lao-wang");
        // The IM kit is set up as user "1" before the reply tap opens a chat with the letter's
        // author, "2".
        App.getInstance().mIMKit = YWAPI.getIMKitInstance("1", "key");
        letter.findViewById(R.id.button).performClick();
        assertEquals("2", shadowOf(letter).getNextStartedActivity().getStringExtra("targetId"));
        // The reply is stored on the server as a message from uid 1 to receiveId 2.
        waitFor(() -> server.db().getAsJsonArray("messages").size() == 1);
        JsonObject stored = server.db().getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals("2", stored.get("receiveId").getAsString());
        assertEquals("1", stored.get("uid").getAsString());

        signIn("token-xiao-li");
        GetMessage inbox = Robolectric.buildActivity(GetMessage.class).setup().get();
        ListView list = (ListView) inbox.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("老王", text(row, R.id.tv_nickname));
        assertEquals("榆林的秋天真美，有人一起去红石峡吗", text(row, R.id.tv_message));
        assertEquals(stored.get("createDate").getAsString(), text(row, R.id.tv_time));

        // Seen as user "2", the tab shows one unread message.
        App.getInstance().mIMKit = YWAPI.getIMKitInstance("2", "key");
        assertEquals("1", text(tab(), R.id.aftv_get_message_num));
    }

    @Test
    public void theInboxSaysWhenEmpty() throws Exception {
        signIn("token-lao-wang");
        GetMessage empty = Robolectric.buildActivity(GetMessage.class).setup().get();
        waitFor(() -> ((ListView) empty.findViewById(R.id.list_view)).getAdapter() != null);
        // This user has no messages, so only the empty label is shown.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void theInboxButtonChecksTheSessionFirst() throws Exception {
        signIn("token-lao-wang");
        View tab = tab();
        tab.findViewById(R.id.iv_get_message).performClick();
        assertEquals(GetMessage.class.getName(), started().getComponent().getClassName());

        // The server does not know this token, so the session check shows the re-login dialog and
        // opens no screen.
        signIn("token-gone");
        tab.findViewById(R.id.iv_get_message).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReLoginDialogCommen);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
