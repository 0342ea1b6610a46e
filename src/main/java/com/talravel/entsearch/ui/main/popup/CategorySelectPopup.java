/*
 * Shows the base bottom picker with String items. The title and the item list are fixed here, so
 * the caller supplies only the current value and the tap callback. IdentityMapper makes each
 * string its own label.
 */
package com.talravel.entsearch.ui.main.popup;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;

public final class CategorySelectPopup extends BaseBottomPopup<String> {
    public CategorySelectPopup(
        @NonNull Context context,
        @NonNull String selected,
        @NonNull Function1<? super String, Unit> onItemClick
    ) {
        // The items come from the array literal passed to listOf; as written it has no entries, so
        // the popup shows only its title.
        super(
            context,
            decodeCategoryString(new byte[]{}, new byte[]{}),
            CollectionsKt.listOf(new String[]{}),
            selected,
            onItemClick,
            IdentityMapper.INSTANCE
        );
        // These checks run after super(...) has already taken the arguments, so a null first
        // reaches the base constructor, whose own checks throw.
        Intrinsics.checkNotNullParameter(context, decodeCategoryString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(selected, decodeCategoryString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onItemClick, decodeCategoryString(new byte[]{}, new byte[]{}));
    }

    /**
     * The given array is XORed in place and then read as UTF-8. The same method produces the title
     * and the check messages.
     */
    public static String decodeCategoryString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key.
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // The bound reduces to data.length, and the key index wraps at key.length.
        while (index < CategorySelectPopup.class.getName().length() + dataLength - CategorySelectPopup.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }
}
