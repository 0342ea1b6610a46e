/*
 * Provides static helpers for JNotifyActivity: a repeating-key XOR that turns byte arrays into
 * UTF-8 strings for check messages, and launch, which checks its context argument and opens
 * JNotifyActivity with an explicit Intent.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;

public final class JNotifyActivity$Companion {
    private JNotifyActivity$Companion() {
    }

    /**
     * The only public way to build an instance; JNotifyActivity's static Companion field calls it
     * with null.
     */
    public JNotifyActivity$Companion(DefaultConstructorMarker marker) {
        this();
    }

    // XORs the data in place with the repeating key
    public static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The two name lengths cancel, so the loop visits every index of data once; with data
        // length 5 and key length 2, key indices 0,1,0,1,0 are used.
        while (i < JNotifyActivity$Companion.class.getName().length() + length
                - JNotifyActivity$Companion.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    // XOR-decodes the data with the key into a UTF-8 string
    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public final void launch(@NonNull Context context) {
        Preconditions.checkNotNullParameter(context,
                decode(new byte[]{},
                new byte[]{}));
        Intent intent = new Intent(context, JNotifyActivity.class);
        context.startActivity(intent);
    }
}
