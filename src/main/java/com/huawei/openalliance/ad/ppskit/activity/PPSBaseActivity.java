/*
 * Shows the battery charge while the screen is visible. onResume registers a receiver for
 * ACTION_BATTERY_CHANGED and onPause unregisters it. Both the sticky intent returned at
 * registration and later broadcasts go through showBattery, which updates the progress view and
 * the percentage text.
 */
package com.huawei.openalliance.ad.ppskit.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talravel.entsearch.R;
import com.talravel.entsearch.views.BatteryCountProgressView;

/** The battery screen of the help menu: the battery's charge on BatteryCountProgressView and as a percentage. */
public final class PPSBaseActivity extends AppCompatActivity {
    private BatteryCountProgressView progressView;
    private TextView batteryText;
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBattery(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pps_base);
        progressView = findViewById(R.id.battery_progress);
        batteryText = findViewById(R.id.battery_text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The battery broadcast is sticky, so registration returns the last one and the view fills
        // at once instead of waiting for the next change.
        Intent sticky = registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null) {
            showBattery(sticky);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, because each resume registers the receiver
        // again.
        unregisterReceiver(batteryReceiver);
    }

    private void showBattery(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Missing extras come back as -1, and a zero scale would divide by zero, so such intents
        // change nothing.
        if (level < 0 || scale <= 0) {
            return;
        }
        // Uses float division: level 45 of scale 100 gives 0.45, shown as 45.
        float percent = level / (float) scale;
        progressView.setPercent(percent);
        batteryText.setText(getString(R.string.tools_battery, Math.round(percent * 100)));
    }
}
