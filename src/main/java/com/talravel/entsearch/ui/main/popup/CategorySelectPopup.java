package com.talravel.entsearch.ui.main.popup;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import unnamed.l1l1l1ll11111;
import kotlin.Unit;
import unnamed.llLllL1lLlLlLlL1l1;
import unnamed.nmnmmnNnmmnNm;

public final class CategorySelectPopup extends BaseBottomPopup<String> {
    public CategorySelectPopup(
        @nmnmmnNnmmnNm Context context,
        @nmnmmnNnmmnNm String selected,
        @nmnmmnNnmmnNm Function1<? super String, Unit> onItemClick
    ) {
        super(
            context,
            decodeCategoryString(new byte[]{}, new byte[]{}),
            llLllL1lLlLlLlL1l1.nnNmnNnNnNmnNmnNn(new String[]{}),
            selected,
            onItemClick,
            IdentityMapper.INSTANCE
        );
        l1l1l1ll11111.oOoOOoOOoOooOoOoOoOoo(context, decodeCategoryString(new byte[]{}, new byte[]{}));
        l1l1l1ll11111.oOoOOoOOoOooOoOoOoOoo(selected, decodeCategoryString(new byte[]{}, new byte[]{}));
        l1l1l1ll11111.oOoOOoOOoOooOoOoOoOoo(onItemClick, decodeCategoryString(new byte[]{}, new byte[]{}));
    }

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
