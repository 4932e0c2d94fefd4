/*
 * Checks the sign-in form. An empty password is refused with a toast, without adding a server user
 * or closing the screen. A valid sign-in closes the screen and stores the token that the test
 * server holds for that mobile, both in the app instance and in the saved user data.
 */
package com.galvevia.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.base.App;
import com.galvevia.common.data.mode.UserPrivacyModule;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    private Login open(String mobile, String password) {
        // The controller's LoginAndRegister is assigned to Login, which the language allows only
        // if it is a Login.
        ActivityController<LoginAndRegister> controller = Robolectric.buildActivity(LoginAndRegister.class).setup();
        Login login = controller.get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutARequest() throws Exception {
        // The user count taken before the attempt lets the test show that the server's users are
        // unchanged afterwards.
        int users = server.db().getAsJsonArray("users").size();
        Login login = open("13900000009", "");
        // Idling the main looper runs posted work so that the toast has been shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        assertEquals(users, server.db().getAsJsonArray("users").size());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void signingInKeepsATokenTheServerKnows() throws Exception {
        final Login login = open("13900000009", "secret");
        waitFor(login::isFinishing);
        String token = App.getInstance().getToken();
        String known = null;
        // Finds the token the server holds for the same mobile, to compare with what the app kept.
        for (JsonElement user : server.db().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals("13900000009")) {
                known = user.getAsJsonObject().get("token").getAsString();
            }
        }
        assertEquals(known, token);
        // A fresh UserPrivacyModule load checks that the token was also saved, not only held on
        // the App instance.
        assertEquals(token, new UserPrivacyModule(new android.os.Handler()).Load().getToken());
    }
}
