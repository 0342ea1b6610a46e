/*
 * Holds a fixed list of broadcast receiver classes from several bundled SDKs and declares native
 * methods that take a Context. The static block loads native code before building the list. The
 * native methods are therefore backed only after this class initializes.
 */
package unnamed;

import android.content.Context;

import cn.jiguang.push.asus.PushMessageReceiver;
import cn.jpush.android.service.AlarmReceiver;
import cn.jpush.android.service.JPushMessageReceiver;

import com.android.dingtalk.share.ddsharemodule.message.DDMessage.Receiver;
import com.hyphenate.chat.EMMonitorReceiver;
import com.shell.runtime.NativeLoader;
import com.xiaomi.market.sdk.DownloadCompleteReceiver;

import io.agora.base.internal.voiceengine.WebRtcAudioManager.VolumeChangeReceiver;
import io.agora.utils2.internal.PowerChangeReceiver;
import io.rong.imlib.httpdns.RongNetworkStateChangeReceiver;
import io.rong.push.platform.vivo.VivoPushMessageReceiver;

import java.util.Arrays;
import java.util.List;

public class PushReceiverRegistry {

    public static final List<Class<?>> receiverClasses;

    static {
        // Runs first during class initialization. If it throws, the class fails to initialize and
        // neither the list nor the native methods can be used.
        NativeLoader.load(159);
        // Arrays.asList gives a fixed-size list: set replaces entries, but add and remove throw.
        receiverClasses = Arrays.asList(
                DownloadCompleteReceiver.class,
                RongNetworkStateChangeReceiver.class,
                JPushMessageReceiver.class,
                VivoPushMessageReceiver.class,
                AlarmReceiver.class,
                PowerChangeReceiver.class,
                EMMonitorReceiver.class,
                VolumeChangeReceiver.class,
                PushMessageReceiver.class,
                Receiver.class
        );
    }

    public static native void iiI11iIiiIiIiIiIiI1(Context context);

    public static native Class<?> nnNnNnnmnNnNmnnNn(Context context);

    /**
     * Shares its name with the void overload above and differs only by the extra Class argument
     * and the boolean result.
     */
    public static native boolean iiI11iIiiIiIiIiIiI1(Context context, Class<?> cls);

    public static native boolean iiI1iI11iI11iIiiI(Context context);
}
