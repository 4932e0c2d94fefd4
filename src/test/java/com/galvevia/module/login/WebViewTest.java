/*
 * Opens the in-app web page screen with a title and a page number, and checks the title bar and
 * the url that was loaded.
 */
package com.galvevia.module.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;
import com.galvevia.common.data.mode.NetworkConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebViewTest extends AppTestCase {

    @Test
    public void showsTheAgreementPage() throws Exception {
        // webUrl is passed as the int 5, and the loaded url is the web page base with 5 appended.
        Intent intent = new Intent().putExtra("title", "福币夺宝协议").putExtra("webUrl", 5).putExtra("type", 5);
        WebView screen = Robolectric.buildActivity(WebView.class, intent).setup().get();
        assertEquals("福币夺宝协议", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        String url = shadowOf((android.webkit.WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(NetworkConstants.WEB_PAGE + 5, url);
    }
}
