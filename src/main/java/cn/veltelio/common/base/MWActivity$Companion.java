/*
 * Starts the camera screen and holds the XOR string helpers used by both classes. launch checks
 * its context argument, then starts MWActivity through an explicit Intent; decode runs xorBytes
 * over the data and reads the resulting bytes as UTF-8, changing the caller's array.
 */
package cn.veltelio.common.base;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.NonNull;
import unnamed.Preconditions;

public final class MWActivity$Companion {
    private MWActivity$Companion() {}

    public MWActivity$Companion(DefaultConstructorMarker marker) {
        this();
    }

    // XORs the data in place with the key repeated over its length.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class-name lengths cancel, so the loop runs once per data byte, e.g. 5 data bytes
        // with a 2-byte key use key indices 0,1,0,1,0; a non-empty data array with an empty key
        // fails at key[0].
        while (i < MWActivity$Companion.class.getName().length() + length
                - MWActivity$Companion.class.getName().length()) {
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

    public final void launch(@NonNull Context context) {
        Preconditions.checkNotNullParameter(context,
                decode(new byte[]{},
                new byte[]{}));
        context.startActivity(new Intent(context, MWActivity.class));
    }
}
