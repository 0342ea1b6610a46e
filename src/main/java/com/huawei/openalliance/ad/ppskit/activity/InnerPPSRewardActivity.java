/*
 * Starts the device-info upload coroutine in the activity's lifecycle scope and closes itself at
 * once, without setting any layout.
 */
package com.huawei.openalliance.ad.ppskit.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.CoroutineBuilders;

/** Reports the device's details to the ad-attribution service (not as the first upload), then goes back. */
public final class InnerPPSRewardActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uploadDeviceInfo();
        // finish is called right after the launch. Because the coroutine is tied to the lifecycle
        // scope, it can be cancelled if the activity is destroyed before the coroutine runs.
        finish();
    }

    public final void uploadDeviceInfo() {
        // The two nulls and mask 3 leave the context and start arguments of launch at their
        // defaults.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new InnerPPSRewardActivity$DeviceInfoUpload(null), 3, null);
    }
}
