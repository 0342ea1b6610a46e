package com.mbridge.msdk.reward.player;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talravel.entsearch.R;

/** The User Agreement page (the start screen's first link); Back returns. */
public final class MBRewardVideoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.start_user_agreement);
        setContentView(title);
    }
}
