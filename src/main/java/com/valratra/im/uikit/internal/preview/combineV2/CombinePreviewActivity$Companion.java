/*
 * Starts the company search screen with a starting query stored as an Intent extra. launch
 * null-checks both arguments, builds the Intent and starts it from the given context.
 * launchDefault stands in for the default-argument form and passes an empty query when bit 2 of
 * mask is set. The parameter names and the extra key come from decodeString.
 */
package com.valratra.im.uikit.internal.preview.combineV2;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.NonNull;
import unnamed.Preconditions;

// 伴生对象定义（静态成员）
public final class CombinePreviewActivity$Companion {
    private CombinePreviewActivity$Companion() {
    }

    /**
     * Only delegates to the private constructor; the marker argument is ignored.
     */
    public CombinePreviewActivity$Companion(DefaultConstructorMarker marker) {
        this();
    }

    public final void launch(@NonNull Context context, @NonNull String initialQuery) {
        Preconditions.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(initialQuery, decodeString(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(context, CombinePreviewActivity.class);
        intent.putExtra(decodeString(new byte[]{}, new byte[]{}), initialQuery);
        context.startActivity(intent);
    }

    // 默认参数实现体
    public static void launchDefault(CombinePreviewActivity$Companion companion, Context context, String initialQuery, int mask, Object objMarker) {
        companion.launch(context, (mask & 2) != 0 ? "" : initialQuery);
    }

    /**
     * XORs src in place with a repeating key, so byte i uses key[i mod key.length]; with a 2-byte
     * key, bytes 0, 1 and 2 use key[0], key[1] and key[0]. An empty key with a non-empty src
     * throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] xorBytes(byte[] src, byte[] key) {
        int srcLen = src.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;

        while (i < CombinePreviewActivity$Companion.class.getName().length() + srcLen
                - CombinePreviewActivity$Companion.class.getName().length()) {
            if (j >= keyLen) j = 0;
            src[i] ^= key[j];
            i++;
            j++;
        }

        return src;
    }

    public static String decodeString(byte[] enc, byte[] key) {
        byte[] decoded = xorBytes(enc, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
