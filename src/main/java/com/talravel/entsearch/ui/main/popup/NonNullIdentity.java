/*
 * A one-argument Kotlin function that checks its String argument is not null and returns it
 * unchanged; the shared INSTANCE lets callers pass it as a ready-made String-to-String mapping
 * without allocating a new one. decodeString turns bytes into text by XORing them with a repeating
 * key and reading the result as UTF-8.
 */
package com.talravel.entsearch.ui.main.popup;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.annotation.NonNull;
import unnamed.Preconditions;

final class NonNullIdentity extends Lambda<String> implements Function1<String, String> {

    public static final NonNullIdentity INSTANCE = new NonNullIdentity();

    @NonNull
    @Override
    public final String invoke(@NonNull String it) {
        Preconditions.checkNotNullParameter(it, decodeString(new byte[] {}, new byte[] {}));
        return it;
    }

    public NonNullIdentity() {
        // An arity of 1 tells the Lambda base that this function takes a single argument.
        super(1);
    }

    private static byte[] xorBytes(byte[] bytes, byte[] key) {
        int length = bytes.length;
        int keyLength = key.length;
        int bi = 0;
        int ai = 0;
        // The two class-name lengths cancel, so the loop runs once per input byte and changes the
        // array in place.
        while (bi < NonNullIdentity.class.getName().length() + length - NonNullIdentity.class.getName().length()) {
            if (keyLength <= ai) {
                ai = 0;
            }
            bytes[bi] = (byte) ((int) bytes[bi] ^ (int) key[ai]);
            bi++;
            ai++;
        }
        return bytes;
    }

    public static String decodeString(byte[] bytes, byte[] key) {
        byte[] decrypted = xorBytes(bytes, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
