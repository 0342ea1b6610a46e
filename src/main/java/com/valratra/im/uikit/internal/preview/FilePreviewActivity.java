/*
 * Shows the ambient light level. It registers for the default light sensor while the activity is
 * in the foreground and writes each reading into a text view using the tools_lux format. The
 * listener is added in onResume and removed in onPause, so the sensor is sampled only while the
 * screen is visible.
 */
package com.valratra.im.uikit.internal.preview;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talravel.entsearch.R;

/** The light meter of the tools menu: LightSensorView's turning dial over the light sensor's reading in lux. */
public final class FilePreviewActivity extends AppCompatActivity implements SensorEventListener {
    private SensorManager sensorManager;
    private TextView lightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_preview);
        lightText = findViewById(R.id.light_text);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor light = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // getDefaultSensor returns null on devices without a light sensor; the text then never
        // updates.
        if (light != null) {
            sensorManager.registerListener(this, light, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For a light sensor, values[0] is the illuminance in lux.
        lightText.setText(getString(R.string.tools_lux, event.values[0]));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
