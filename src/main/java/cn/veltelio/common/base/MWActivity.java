/*
 * Shows a live back-camera preview with the torch on and maps a fraction onto the camera's zoom
 * range. onCreate binds the layout's PreviewView and RangeSeekBar, calls startCamera, then gives
 * the seek bar an MWActivity$ZoomListener built around this activity. startCamera waits for the
 * ProcessCameraProvider future, and on the main thread bindCamera binds a preview to this
 * activity's lifecycle, stores the CameraInfo and CameraControl, turns the torch on and observes
 * zoom state. Each zoom-state update refreshes minZoomRatio and maxZoomRatio, the bounds that
 * updateZoom scales between.
 */
package cn.veltelio.common.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.gyf.immersionbar.ImmersionBar;
import com.jaygoo.widget.RangeSeekBar;
import com.talravel.entsearch.R;

import java.nio.charset.StandardCharsets;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Preconditions;

/**
 * * 支持相机回调
 *
 * @property tag String 标识
 * @property previewView PreviewView 预览图
 * @property rangeSeekBar RangeSeekBar 滑动条
 * @property cameraInfo CameraInfo?
 * @property cameraControl CameraControl?
 * @property maxZoomRatio Float
 * @property minZoomRatio Float
 */
public final class MWActivity extends AppCompatActivity {
    /**
     * Shared instance through which callers reach launch.
     */
    @NonNull
    public static final MWActivity$Companion Companion = new MWActivity$Companion(null);
    /**
     * Stays null until bindCamera succeeds; updateZoom does nothing while it is null.
     */
    @Nullable
    public CameraControl cameraControl;
    @Nullable
    public CameraInfo cameraInfo;
    /**
     * Assigned in onCreate; bindCamera reads it and throws if it is still unset.
     */
    public PreviewView previewView;
    public RangeSeekBar rangeSeekBar;
    @NonNull
    public final String tag = decode(new byte[]{}, new byte[]{});
    /**
     * Both bounds start at 1.0, so any updateZoom before the first zoom state gives 1.0 + 0 *
     * ratio = 1.0 whatever the slider says.
     */
    public float maxZoomRatio = 1.0F;
    public float minZoomRatio = 1.0F;

    // XORs the data in place with the key repeated over its length.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class-name lengths cancel, so each data byte is XORed once, the key index wrapping
        // to 0 at the key's end.
        while (i < MWActivity.class.getName().length() + length - MWActivity.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public static final String accessTag(MWActivity activity) {
        return activity.tag;
    }

    public static final void accessUpdateZoom(MWActivity activity, float ratio) {
        activity.updateZoom(ratio);
    }

    /**
     * Runs from the future's listener, so get() returns at once; if the future failed, get()
     * throws and the outer catch rethrows it unchecked.
     */
    public static final void bindCamera(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, MWActivity activity) {
        try {
            Preconditions.checkNotNullParameter(cameraProviderFuture,
                    decode(new byte[]{},
                    new byte[]{}));
            Preconditions.checkNotNullParameter(activity,
                    decode(new byte[]{},
                    new byte[]{}));
            ProcessCameraProvider provider = cameraProviderFuture.get();
            Preconditions.checkNotNullExpressionValue(provider,
                    decode(new byte[]{}, new byte[]{}));
            Preview preview = new Preview.Builder().build();
            PreviewView previewView = activity.previewView;
            if (previewView == null) {
                Preconditions.throwUninitializedPropertyAccessException(decode(new byte[]{},
                        new byte[]{}));
                previewView = null;
            }
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            Preconditions.checkNotNullExpressionValue(preview,
                    decode(new byte[]{},
                    new byte[]{}));
            CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
            Preconditions.checkNotNullExpressionValue(selector,
                    decode(new byte[]{}, new byte[]{}));
            try {
                // Clears use cases bound earlier through this provider so this preview is the only
                // one bound.
                provider.unbindAll();
                // Tying the camera to the activity's lifecycle lets CameraX open and close it as
                // the activity starts and stops.
                Camera camera = provider.bindToLifecycle(activity, selector, preview);
                Preconditions.checkNotNullExpressionValue(camera,
                        decode(new byte[]{},
                        new byte[]{}));
                activity.cameraInfo = camera.getCameraInfo();
                CameraControl cameraControl = camera.getCameraControl();
                activity.cameraControl = cameraControl;
                if (cameraControl != null) {
                    // The torch is switched on as soon as the camera is bound.
                    cameraControl.enableTorch(true);
                }
                CameraInfo cameraInfo = activity.cameraInfo;
                if (cameraInfo != null) {
                    LiveData<ZoomState> zoomState = cameraInfo.getZoomState();
                    if (zoomState != null) {
                        // The observer is tied to the activity's lifecycle, so updates stop once
                        // it is destroyed.
                        zoomState.observe(activity, state -> onZoomStateChanged(activity, state));
                    }
                }
            } catch (Exception e) {
                // Binding failures are logged and swallowed, leaving cameraControl and cameraInfo
                // as they were.
                Log.e(activity.tag, decode(new byte[]{}, new byte[]{}), e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void onZoomStateChanged(MWActivity activity, ZoomState state) {
        Preconditions.checkNotNullParameter(activity,
                decode(new byte[]{},
                new byte[]{}));
        // A null state resets both bounds to 1.0 rather than keeping older values.
        activity.maxZoomRatio = state != null ? state.getMaxZoomRatio() : 1.0F;
        activity.minZoomRatio = state != null ? state.getMinZoomRatio() : 1.0F;
        if (state != null) {
            state.getZoomRatio();
        }
    }

    public final void setMinZoomRatio(float minZoomRatio) {
        this.minZoomRatio = minZoomRatio;
    }

    public final void setMaxZoomRatio(float maxZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
    }

    public final void startCamera() {
        // The listener runs on the main executor because bindToLifecycle has to be called on the
        // main thread.
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        Preconditions.checkNotNullExpressionValue(cameraProviderFuture,
                decode(new byte[]{}, new byte[]{}));
        cameraProviderFuture.addListener(() -> bindCamera(cameraProviderFuture, this), ContextCompat.getMainExecutor(this));
    }

    public final float getMinZoomRatio() {
        return minZoomRatio;
    }

    public final float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    // Maps a 0..1 ratio onto the camera's zoom range.
    public final void updateZoom(float ratio) {
        new StringBuilder()
                .append(decode(new byte[]{},
                new byte[]{})).append(this.minZoomRatio).append(' ')
                .append(maxZoomRatio).append(' ').append(ratio);
        CameraControl cameraControl = this.cameraControl;
        if (cameraControl != null) {
            // Linear scale between the stored bounds, e.g. min 1.0, max 8.0 and ratio 0.5 give 1.0
            // + 7.0 * 0.5 = 4.5.
            cameraControl.setZoomRatio(minZoomRatio + (maxZoomRatio - minZoomRatio) * ratio);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mw);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true)
                .fitsSystemWindows(false).init();
        View view = findViewById(R.id.previewView);
        Preconditions.checkNotNullExpressionValue(view,
                decode(new byte[]{}, new byte[]{}));
        previewView = (PreviewView) view;
        View seekBar = findViewById(R.id.rangeSeekBar);
        Preconditions.checkNotNullExpressionValue(seekBar,
                decode(new byte[]{}, new byte[]{}));
        this.rangeSeekBar = (RangeSeekBar) seekBar;
        // previewView must already be set here, since bindCamera reads it when the provider is
        // ready.
        startCamera();
        RangeSeekBar rangeSeekBar = this.rangeSeekBar;
        if (rangeSeekBar == null) {
            Preconditions.throwUninitializedPropertyAccessException(decode(new byte[]{},
                    new byte[]{}));
            rangeSeekBar = null;
        }
        // Binding is asynchronous, so slider events can arrive before cameraControl is set, and
        // updateZoom then skips them.
        rangeSeekBar.setOnRangeChangedListener(new MWActivity$ZoomListener(this));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
