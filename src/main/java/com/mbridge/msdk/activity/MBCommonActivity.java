package com.mbridge.msdk.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talravel.entsearch.R;

/** The Privacy Policy page (the start screen's second link); Back returns. */
public final class MBCommonActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.start_privacy_policy);
        setContentView(title);
    }
}
