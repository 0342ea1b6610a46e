/*
 * Listens to the accelerometer only between onResume and onPause, so readings stop while the
 * screen is hidden. Each event turns the gravity along x and y into a tilt and passes it to the
 * level view.
 */
package cn.jpush.android.service;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talravel.entsearch.R;
import com.talravel.entsearch.views.LevelMeasureView;

/**
 * The spirit level of the tools menu: the accelerometer's tilt moves LevelMeasureView's bubble, in hundredths of a
 * degree per axis (right and top edges raised give positive values, as the bubble rises to the higher side).
 */
public final class DownloadActivity extends AppCompatActivity implements SensorEventListener {
    private SensorManager sensorManager;
    private LevelMeasureView levelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        levelView = findViewById(R.id.level_view);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Devices without an accelerometer register nothing, and the bubble stays where the view
        // puts it.
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        levelView.setOffsetDegreeX(tilt(event.values[0]));
        levelView.setOffsetDegreeY(tilt(event.values[1]));
    }

    /** The angle of an axis from the horizontal, from the gravity along it, in hundredths of a degree. */
    private static int tilt(float acceleration) {
        // The ratio is clamped to [-1, 1] because shaking can push a reading past g, and asin
        // would give NaN there. For example, 4.9 m/s² gives 4.9 / 9.80665 ≈ 0.4997, asin ≈ 29.98°,
        // and the result is 2998.
        double ratio = Math.max(-1.0, Math.min(1.0, acceleration / SensorManager.GRAVITY_EARTH));
        return (int) Math.round(Math.toDegrees(Math.asin(ratio)) * 100);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
