/*
 * Shows a bundled HTML page full screen in a CustomWebView built in code, under a title from a
 * string resource. Subclasses change the title and the page by overriding titleRes and pageName,
 * which onCreate reads before loading.
 */
package com.mbridge.msdk.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talravel.entsearch.R;
import com.talravel.entsearch.views.CustomWebView;

/** The Privacy Policy page (the start screen's second link): the local page in assets on a CustomWebView; Back returns. */
public class MBCommonActivity extends AppCompatActivity {
    private CustomWebView page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(titleRes());
        page = new CustomWebView(this);
        setContentView(page);
        page.loadUrl("file:///android_asset/" + pageName());
    }

    protected int titleRes() {
        return R.string.start_privacy_policy;
    }

    protected String pageName() {
        return "privacy_policy.html";
    }

    @Override
    protected void onDestroy() {
        // This call relies on onCreate having run, because page is assigned there; releasing it
        // comes before super.onDestroy.
        page.release();
        super.onDestroy();
    }
}
