/*
 * Declares a logging contract published under the "alog" API name, where every method carries its
 * own ATSMethod number, running 1 through 17 in declaration order. It groups setup calls (init
 * with a Context and JSON parameters, setExecutor), an int-based level setting, log calls at
 * several severities taking tags, messages and throwables in various shapes, and the lifecycle
 * calls flush, reset and shutdown.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

@ATSApi("alog")
public interface AlogLogger {

    /**
     * Each ATSMethod number in this interface is distinct from the others.
     */
    @ATSMethod(1)
    void init(Context mContext, JSONObject params);

    @ATSMethod(2)
    void setExecutor(ScheduledExecutorService executor);

    @ATSMethod(3)
    void flush();

    @ATSMethod(4)
    void setLevel(int level);

    @ATSMethod(5)
    void logWithContext(Context context, String tag, String message);

    @ATSMethod(6)
    void logDebug(String message);

    @ATSMethod(7)
    void reset();

    @ATSMethod(8)
    void logInfo(String tag, String message);

    @ATSMethod(9)
    void logTrace(String tag, String message);

    @ATSMethod(10)
    void logVerbose(String tag, String message);

    @ATSMethod(11)
    void logWarning(String tag, String message);

    @ATSMethod(12)
    void logException(String message, Throwable exception);

    @ATSMethod(13)
    void logError(String tag, String message, Throwable exception);

    /**
     * Takes its level as a String, unlike setLevel, which takes an int.
     */
    @ATSMethod(14)
    void logEvent(String level, String data);

    @ATSMethod(15)
    void logWarn(String msg, String extra, Throwable throwable);

    @ATSMethod(16)
    void logFatal(String tag, Throwable throwable);

    @ATSMethod(17)
    void shutdown();
}
