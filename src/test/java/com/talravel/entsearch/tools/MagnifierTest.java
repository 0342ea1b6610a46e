/*
 * Runs the magnifier screen, MWActivity, against a simulated back camera so that CameraX can bind
 * under Robolectric. It then checks that the torch comes on and that the zoom slider maps its
 * position linearly onto the camera's zoom range. The camera is registered before the activity is
 * built, so it exists when the screen opens the camera. await then idles the main looper until the
 * asynchronous camera setup has published its values.
 */
package com.talravel.entsearch.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;
import android.view.MotionEvent;

import androidx.camera.core.TorchState;

import cn.veltelio.common.base.MWActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class MagnifierTest {
    /** A back camera with a flash, zoom 1x to 8x and one small output size per format (HAL formats). */
    private static void addBackCamera() {
        // The zoom range of 1 to 8 set here is the range the slider maps onto, and the test's
        // expected zoom depends on it.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = shadowOf(back);
        camera.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        camera.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        camera.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        camera.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1f, 8f));
        camera.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8f);
        camera.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{0});
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x22, new Size(320, 240))
                .addOutputSize(0x23, new Size(320, 240))
                .addOutputSize(0x21, new Size(320, 240))
                .build());
        Context app = RuntimeEnvironment.getApplication();
        // Registered under id "0" with the shadow camera manager, so the camera service lists it.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 tries 50 ms apart, about five seconds. Unlike CompanyScreensTest's await, this
        // one returns quietly when time runs out, so the assertion after it reports the failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void torchIsOnAndTheSliderSetsTheZoom() throws InterruptedException {
        addBackCamera();
        MWActivity activity = Robolectric.buildActivity(MWActivity.class).setup().visible().get();
        // Waits until the screen has read the maximum zoom of 8 from the camera, before the slider
        // is touched.
        await(() -> activity.maxZoomRatio == 8f);
        // The torch is expected on as soon as the camera is bound, without any tap.
        assertEquals(TorchState.ON, (int) activity.cameraInfo.getTorchState().getValue());

        // drag the slider's thumb to its middle: zoom 1 + (8 - 1) * 0.5
        activity.rangeSeekBar.layout(0, 0, 1000, 100);
        // Down and up share one time and one point, a tap rather than a drag, at x 500 of the
        // 1000-wide bar and at y 50, the bar's vertical middle.
        long now = SystemClock.uptimeMillis();
        activity.rangeSeekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 50, 0));
        activity.rangeSeekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500, 50, 0));
        // The camera applies zoom asynchronously, so the value is polled first and then checked
        // exactly with a small tolerance.
        await(() -> activity.cameraInfo.getZoomState().getValue().getZoomRatio() == 4.5f);
        assertEquals(4.5f, activity.cameraInfo.getZoomState().getValue().getZoomRatio(), 0.001f);
    }
}
