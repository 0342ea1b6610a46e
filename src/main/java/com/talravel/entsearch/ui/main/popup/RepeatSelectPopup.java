/*
 * A bottom selection popup that passes a decoded title, a fixed option list, the current selection
 * and the confirm callback to BaseBottomPopup, with NonNullIdentity.INSTANCE as the
 * String-to-String function. decodeString and xorBytes give it its own copy of the
 * XOR-with-repeating-key decoding.
 */
package com.talravel.entsearch.ui.main.popup;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;
import kotlin.Unit;

/**
 * 重复选择弹窗
 */
public final class RepeatSelectPopup extends BaseBottomPopup<String> {

    /**
     * selected and onConfirm are forwarded unchanged; the title is decoded again on each
     * construction.
     */
    public RepeatSelectPopup(@NonNull Context context, @NonNull String selected, @NonNull Function1<? super String, Unit> onConfirm) {
        super(
                context,
                decodeString(new byte[] {}, new byte[] {}),
                CollectionsKt.listOf(new String[] {}),
                selected,
                onConfirm,
                NonNullIdentity.INSTANCE
        );
    }

    public static String decodeString(byte[] bytes, byte[] key) {
        byte[] decrypted = xorBytes(bytes, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] bytes, byte[] key) {
        int length = bytes.length;
        int keyLength = key.length;
        int bi = 0;
        int ai = 0;
        // This bound reduces to the byte count, and the key index wraps to 0 once it reaches
        // keyLength. For example, five bytes with a two-byte key use key bytes 0, 1, 0, 1, 0.
        while (bi < RepeatSelectPopup.class.getName().length() + length - RepeatSelectPopup.class.getName().length()) {
            if (keyLength <= ai) {
                ai = 0;
            }
            // A non-empty input with an empty key makes key[0] throw
            // ArrayIndexOutOfBoundsException.
            bytes[bi] = (byte) ((int) bytes[bi] ^ (int) key[ai]);
            bi++;
            ai++;
        }
        return bytes;
    }
}
