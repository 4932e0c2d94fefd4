/*
 * Loads a server page into an android.webkit.WebView, with the "title" extra in the title bar. The
 * URL is NetworkConstants.WEB_PAGE followed by the integer extra "webUrl", or 5 when that extra is
 * missing.
 */
package com.galvevia.module.login;

import android.os.Bundle;

import com.galvevia.R;
import com.galvevia.common.base.BaseActivity;
import com.galvevia.common.data.mode.NetworkConstants;

/**
 * Shows a server page: "webUrl" 5 the 福币夺宝 agreement, 6 the help; "title" above it.
 */
public class WebView extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        setTitleImg(0, getIntent().getStringExtra("title"), 0);
        // The full class name is needed because this activity is itself named WebView.
        android.webkit.WebView webView = (android.webkit.WebView) findViewById(R.id.web_view);
        webView.loadUrl(NetworkConstants.WEB_PAGE + getIntent().getIntExtra("webUrl", 5));
    }
}
