/*
 * Starts the company detail activity for one company and supplies the XOR helper that turns byte
 * arrays into strings. launch checks both arguments, builds an explicit intent carrying the
 * company record as an extra and starts it. Its check messages and the extra key come from
 * decodeString.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import com.talravel.entsearch.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.NonNull;
import unnamed.Preconditions;

public final class InstrumentedActivity$Companion {
    // XORs data in place with a repeating key
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLen + InstrumentedActivity$Companion.class.getName().length() - InstrumentedActivity$Companion.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private InstrumentedActivity$Companion() {
    }

    /**
     * The marker argument is ignored, and the call only delegates to the private constructor.
     */
    public InstrumentedActivity$Companion(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * No new-task flag is set on the intent, so the context should be an Activity.
     */
    public final void launch(@NonNull Context context, @NonNull CompanyBasicInfo info) {
        Preconditions.checkParameterIsNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(info, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(context, InstrumentedActivity.class);
        intent.putExtra(decodeString(new byte[]{}, new byte[]{}), info);
        context.startActivity(intent);
    }
}
