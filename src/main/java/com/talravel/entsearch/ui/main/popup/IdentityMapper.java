package com.talravel.entsearch.ui.main.popup;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import unnamed.i11iiiI11iiIiI;
import unnamed.l1l1l1ll11111;
import unnamed.nmnmmnNnmmnNm;

/** kotlin.jvm.functions.Function1<String, String> */
final class IdentityMapper extends i11iiiI11iiIiI<String> implements Function1<String, String> {
    public static final IdentityMapper INSTANCE = new IdentityMapper();
    public IdentityMapper() { super(1); }

    // XORs data in place with the repeating key.
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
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
    public final @nmnmmnNnmmnNm String invoke(@nmnmmnNnmmnNm String it) {
        l1l1l1ll11111.oOoOOoOOoOooOoOoOoOoo(it, decodeString(new byte[]{}, new byte[]{}));
        return it;
    }
}
