/*
 * Provides one shared String-to-String function that returns its argument unchanged, so a picker
 * can show each string as its own label.
 */
package com.talravel.entsearch.ui.main.popup;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

/** kotlin.jvm.functions.Function1<String, String> */
final class IdentityMapper extends Lambda<String> implements Function1<String, String> {
    /**
     * One instance serves every caller, because the function keeps no state.
     */
    public static final IdentityMapper INSTANCE = new IdentityMapper();
    /**
     * The 1 passed to Lambda is the arity, matching invoke's single parameter.
     */
    public IdentityMapper() { super(1); }

    // XORs data in place with the repeating key.
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // The class-name lengths cancel, leaving data.length as the bound.
        while (index < IdentityMapper.class.getName().length() + dataLength
                - IdentityMapper.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    public final @NonNull String invoke(@NonNull String it) {
        // A null argument makes this check throw; otherwise the same reference is returned, so
        // each label equals its item.
        Intrinsics.checkNotNullParameter(it, decodeString(new byte[]{}, new byte[]{}));
        return it;
    }
}
