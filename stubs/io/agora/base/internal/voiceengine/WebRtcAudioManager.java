// Stand-in for the Agora SDK's audio manager (not on Maven Central): only its volume receiver, which does nothing with what it receives.
package io.agora.base.internal.voiceengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WebRtcAudioManager {
    public static class VolumeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
