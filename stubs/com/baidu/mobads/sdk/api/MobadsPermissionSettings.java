// Stand-in for the Baidu mobads SDK's permission settings: keeps what the app allows the SDK to read.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    private static boolean readDeviceId = true;

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }
}
