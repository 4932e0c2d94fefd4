/*
 * Checks how a screen handles a failed request by posting a failure message straight to
 * SelectAddress's ResultHandler. The error code decides the outcome: 80000 signs the user out and
 * leads to Login, -1 offers a retry dialog, and any other code shows the server's message as a
 * toast.
 */
package com.galvevia.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Handler;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.data.mode.UserPrivacyModule;
import com.galvevia.common.data.volley.VolleyError;
import com.galvevia.module.login.Login;
import com.galvevia.module.main.SelectAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the screens do with a failed request (BaseActivity.faieldHandle). */
public class BaseActivityTest extends AppTestCase {

    /**
     * Sends what=2 with a VolleyError that carries the code and the message, idles the looper so
     * the handler runs, then returns the latest dialog shown.
     */
    private Dialog fail(SelectAddress screen, int code) {
        screen.new ResultHandler(SelectAddress.HOTREGION).obtainMessage(2, new VolleyError(code, "出错了")).sendToTarget();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aLostSessionSignsOutAndOpensLogin() throws Exception {
        SelectAddress screen = Robolectric.buildActivity(SelectAddress.class).setup().get();
        // A session with a token and a region is stored first, so the test can check that sign-out
        // clears only the token.
        new UserPrivacyModule(new Handler()).save("1", "token-lao-wang", "", "", "", "", "", "", "", "", 0.0, "", "", "", "榆林市", "榆阳区", "");
        signIn("token-lao-wang");
        // Confirming the dialog clears the token both in App and in the stored user data.
        fail(screen, 80000).findViewById(R.id.dialog_ok).performClick();
        assertEquals("", App.getInstance().getToken());
        assertEquals("", new UserPrivacyModule(new Handler()).Load().getToken());
        // The region saved before sign-out is still there afterwards.
        assertEquals("榆阳区", new UserPrivacyModule(new Handler()).Load().getRegion());
        assertEquals(Login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noAnswerOffersARetry() {
        Dialog retry = fail(Robolectric.buildActivity(SelectAddress.class).setup().get(), -1);
        assertEquals("重试", ((TextView) retry.findViewById(R.id.dialog_ok)).getText().toString());
        assertEquals("出错了", ((TextView) retry.findViewById(R.id.dialog_message)).getText().toString());
    }

    @Test
    public void anyOtherFailureShowsTheServersMessage() {
        fail(Robolectric.buildActivity(SelectAddress.class).setup().get(), 1);
        assertEquals("出错了", ShadowToast.getTextOfLatestToast());
    }
}
