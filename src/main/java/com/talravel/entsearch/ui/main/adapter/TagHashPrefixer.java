/*
 * Prefixes a tag with '#' through a one-argument function with one shared singleton. It also has a
 * repeating-key XOR helper that turns byte arrays into UTF-8 text for the null-check message.
 */
package com.talravel.entsearch.ui.main.adapter;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

final class TagHashPrefixer extends Lambda<CharSequence> implements Function1<String, CharSequence> {

    public static final TagHashPrefixer INSTANCE = new TagHashPrefixer();

    public TagHashPrefixer() {
        super(1);
    }

    // 数据与密钥循环异或（原地修改）
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class name length is added and then subtracted, so the loop runs data.length times.
        // The key index wraps, so 5 data bytes with a 2-byte key use key[0], key[1], key[0],
        // key[1], key[0].
        while (i < TagHashPrefixer.class.getName().length() + length
                - TagHashPrefixer.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    @NonNull
    public final CharSequence invoke(@NonNull String tag) {
        Intrinsics.checkNotNullParameter(tag, decodeString(
        new byte[]{},
        new byte[]{}
        ));
        // Adding the char to the String concatenates them, so "trip" becomes "#trip".
        return '#' + tag;
    }
}
