// Stand-in for the Tencent GDT ad SDK's GlobalSetting: keeps the privacy settings the app hands it.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static final Map<String, Boolean> convOptimizeInfo = new HashMap<>();
    private static final Map<String, Boolean> agreeReadPrivacyInfo = new HashMap<>();
    private static boolean collectAppInstallStatus = true;

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        convOptimizeInfo.putAll(info);
    }

    public static void setEnableCollectAppInstallStatus(boolean enabled) {
        collectAppInstallStatus = enabled;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        agreeReadPrivacyInfo.putAll(info);
    }
}
