/*
 * Shows a titled web page. The title and the URL come from two string extras of the launching
 * intent, the back button finishes the activity, and the CustomWebView is released on destroy.
 * When the URL extra is absent nothing is loaded, and the page stays blank under the title.
 */
package com.umeng.socialize.editorpage;

import android.os.Bundle;
import android.widget.TextView;

import com.talravel.entsearch.R;
import com.talravel.entsearch.views.CustomWebView;

import io.rong.push.notification.RongBridgeActivity;

/** A guide's page: its title over the page at its url. */
public final class ShareActivity extends RongBridgeActivity {
    /** The caller's extra keys are hidden strings, both empty: the second (the url) is the one kept. */
    private static final String EXTRA_TITLE = "";
    private static final String EXTRA_URL = "";

    private CustomWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_page);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_page_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        webView = findViewById(R.id.web_page);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // The title is set either way; setText with a null extra shows empty text.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // webView is assigned in onCreate, so this call relies on onCreate having completed.
        webView.release();
        super.onDestroy();
    }
}
