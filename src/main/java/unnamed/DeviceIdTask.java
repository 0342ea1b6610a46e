package unnamed;

import android.os.Handler;
import android.text.TextUtils;

public class DeviceIdTask extends CountdownTask {

    public DeviceIdTask(Handler handler, long delay, long interval) {
        super(handler, delay, interval);
    }

    @Override
    public void run() {

        String logMsg;
        String did = AppContextHolder.getDeviceInfo().getDid();
        // An empty id or "0" counts as not ready. The task reschedules itself and checks again,
        // and the id is stored only once a real value appears.
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            schedule(nextDelay());
            logMsg = "[DeviceIdTask] did is null, continue check.";
        }else{
            AppContextHolder.getDeviceStore().setDid(did);
            logMsg = "[DeviceIdTask] did is " + did;
        }
        Logger.log(logMsg);
    }
}
