/*
 * Only inflates activity_base_ad; all the measuring is done by the views in that layout, with no
 * code of its own.
 */
package com.sigmob.sdk.videoAd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talravel.entsearch.R;

/** The ruler of the tools menu: a RulerView over the whole screen, measured by dragging its two cursors. */
public final class BaseAdActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_ad);
    }
}
