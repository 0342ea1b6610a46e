/*
 * Provides the static launcher for JTransitActivity, plus a helper that XORs a byte array with a
 * key and reads the result as UTF-8.
 */
package cn.melvono.service;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.NonNull;

public final class JTransitActivity$Companion {
    private JTransitActivity$Companion() {
    }

    public JTransitActivity$Companion(DefaultConstructorMarker marker) {
        this();
    }

    public final void launch(@NonNull Context context) {
        // The context is null-checked before the explicit intent is built, so a null argument
        // fails here rather than inside startActivity.
        Intrinsics.checkNotNullParameter(context,
                decode(new byte[]{}, new byte[]{}));
        context.startActivity(new Intent(context, JTransitActivity.class));
    }

    public static String decode(byte[] input, byte[] key) {
        byte[] decoded = xorBytes(input, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the input in place with the repeating key
    public static byte[] xorBytes(byte[] input, byte[] key) {
        String tag = JTransitActivity$Companion.class.getName();
        int inputLen = input.length;
        int keyLen = key.length;
        // The two tag lengths cancel, so the loop runs input.length times. A 5-byte input with a
        // 2-byte key uses key indices 0,1,0,1,0. An empty key with a non-empty input throws
        // ArrayIndexOutOfBoundsException.
        for (int i4 = 0, i5 = 0; i4 < inputLen + tag.length() - tag.length(); i4++, i5++) {
            if (i5 >= keyLen) {
                i5 = 0;
            }
            input[i4] ^= key[i5];
        }
        return input;
    }
}
