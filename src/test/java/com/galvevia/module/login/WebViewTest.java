package com.galvevia.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galvevia.AppTestCase;
import com.galvevia.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class WebViewTest extends AppTestCase {

    @Test
    public void showsTheAgreementPage() throws Exception {
        Intent intent = new Intent().putExtra("title", "福币夺宝协议").putExtra("webUrl", 5).putExtra("type", 5);
        WebView screen = Robolectric.buildActivity(WebView.class, intent).setup().get();
        assertEquals("福币夺宝协议", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        String url = shadowOf((android.webkit.WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("参与福币夺宝即表示同意"));
        }
    }
}
