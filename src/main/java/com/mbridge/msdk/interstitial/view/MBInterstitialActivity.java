/*
 * Hosts a ProtractorView from the activity_mb_interstitial layout and writes each angle it reports
 * into the text line below, formatted with the tools_angle string.
 */
package com.mbridge.msdk.interstitial.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talravel.entsearch.R;
import com.talravel.entsearch.views.ProtractorView;

import kotlin.Unit;

/** The protractor of the tools menu: a ProtractorView in measuring mode; the angle touched is shown below it. */
public final class MBInterstitialActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mb_interstitial);
        ProtractorView protractor = findViewById(R.id.protractor_view);
        TextView angleText = findViewById(R.id.angle_text);
        protractor.setMeasuringMode(true);
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        // The angle becomes the format argument of tools_angle.
        protractor.setOnAngleChangeListener(angle -> {
            angleText.setText(getString(R.string.tools_angle, angle));
            return Unit.INSTANCE;
        });
    }
}
