/*
 * Checks three sensor-driven tool screens by feeding Robolectric's simulated hardware: an
 * accelerometer event for the level, a steady microphone signal for the sound meter, and a sticky
 * battery broadcast for the battery screen. Each test installs its input, builds the screen, lets
 * the main looper run the resulting callbacks, then reads the screen's views. The microphone
 * source is shared by all tests, so clearMicrophone removes it after every one.
 */
package com.talravel.entsearch.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import cn.jpush.android.service.DownloadActivity;

import com.huawei.openalliance.ad.ppskit.activity.InstallActivity;
import com.huawei.openalliance.ad.ppskit.activity.PPSBaseActivity;
import com.talravel.entsearch.R;
import com.talravel.entsearch.views.BatteryCountProgressView;
import com.talravel.entsearch.views.LevelMeasureView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    @After
    public void clearMicrophone() {
        // The ShadowAudioRecord source is static and would otherwise keep feeding later tests.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void levelBubbleFollowsTheAccelerometer() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before the activity is built, so the sensor manager already lists an accelerometer
        // when the screen asks for one.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().visible().get();
        LevelMeasureView level = activity.findViewById(R.id.level_view);

        // right edge raised by 30 degrees: the bubble moves right by 3000 / 10000 of its travel
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{SensorManager.GRAVITY_EARTH / 2, 0f, 8.5f}).build());
        // The bubble's centre is captured by a Canvas whose drawCircle records its arguments
        // instead of drawing; if onDraw draws several circles, the last one wins.
        float[] bubble = new float[2];
        level.onDraw(new Canvas(Bitmap.createBitmap(level.getWidth(), level.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                bubble[0] = cx;
                bubble[1] = cy;
            }
        });
        // Expected x is the centre plus 0.3 of the travel, where the travel is the half-width less
        // 32 dp. With density 1 and a width of 400 that gives 200 + 0.3 × 168 = 250.4.
        float center = level.getWidth() / 2f;
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(center + 0.3f * (center - 32 * density), bubble[0], 0.5f);
        // The event has no y component, so the bubble stays vertically centred.
        assertEquals(center, bubble[1], 0.5f);
    }

    @Test
    public void soundMeterShowsTheMicrophoneLevel() throws InterruptedException {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Every sample is 1000, so each read gives the same steady level.
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, (short) 1000);
                try {
                    // The sleep paces the reads so that the reading thread does not spin.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that catching the exception cleared.
                    Thread.currentThread().interrupt();
                }
                return sizeInShorts;
            }
        });
        ActivityController<InstallActivity> controller = Robolectric.buildActivity(InstallActivity.class).setup();
        TextView level = controller.get().findViewById(R.id.sound_text);
        // Polls for up to one second until any text appears.
        for (int i = 0; i < 50 && level.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.pause();
        assertEquals("60 dB", level.getText().toString());
    }

    @Test
    public void batteryScreenShowsTheCharge() {
        Application app = RuntimeEnvironment.getApplication();
        PPSBaseActivity activity = Robolectric.buildActivity(PPSBaseActivity.class).setup().get();
        // Sent after setup so that it reaches the receiver the screen registered. Level 42 on a
        // scale of 100 is 0.42, shown as 42%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Broadcasts are delivered on the main looper, so it is idled before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        BatteryCountProgressView progress = activity.findViewById(R.id.battery_progress);
        assertEquals(0.42f, progress.getPercent(), 0.001f);
        assertEquals("42%", ((TextView) activity.findViewById(R.id.battery_text)).getText().toString());
    }
}
