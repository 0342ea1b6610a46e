package com.mbridge.msdk.reward.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talravel.entsearch.R;
import com.talravel.entsearch.views.CustomWebView;

/** The User Agreement page (the start screen's first link): the local page in assets on a CustomWebView; Back returns. */
public final class MBRewardVideoActivity extends AppCompatActivity {
    private CustomWebView page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.start_user_agreement);
        page = new CustomWebView(this);
        setContentView(page);
        page.loadUrl("file:///android_asset/user_agreement.html");
    }

    @Override
    protected void onDestroy() {
        page.release();
        super.onDestroy();
    }
}
