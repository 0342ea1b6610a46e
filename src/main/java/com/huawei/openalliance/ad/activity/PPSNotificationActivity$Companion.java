/*
 * Companion helper for PPSNotificationActivity: start checks its context argument and opens that
 * activity with an explicit Intent, while decryptString XORs a byte array with a repeating key and
 * decodes the result as UTF-8.
 */
package com.huawei.openalliance.ad.activity;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.NonNull;

public final class PPSNotificationActivity$Companion {
    private PPSNotificationActivity$Companion() {
    }

    /**
     * Delegates to the private constructor and ignores the marker argument; the activity's static
     * Companion field is built through this overload.
     */
    public PPSNotificationActivity$Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * 启动当前界面
     */
    public final void start(@NonNull Context context) {
        Preconditions.checkParameterNotNull(context, decryptString(new byte[]{}, new byte[]{}));
        context.startActivity(new Intent(context, PPSNotificationActivity.class));
    }

    public static String decryptString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    // Applies the repeating key to the data in place.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        // Adding and then subtracting the class-name length cancels out, so the loop runs
        // data.length times. The key index wraps, so 5 data bytes with a 2-byte key use key
        // indexes 0,1,0,1,0.
        for (int i = 0, j = 0; i < dataLen + PPSNotificationActivity$Companion.class.getName().length()
                - PPSNotificationActivity$Companion.class.getName().length(); i++, j++) {
            if (j >= keyLen) j = 0;
            data[i] ^= key[j];
        }
        return data;
    }

}
