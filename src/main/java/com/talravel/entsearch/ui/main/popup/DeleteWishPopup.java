package com.talravel.entsearch.ui.main.popup;

import android.content.Context;
import android.widget.Button;

import com.lxj.xpopup.core.CenterPopupView;
import com.talravel.entsearch.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function0;

import unnamed.l1l1l1ll11111;
import kotlin.Unit;
import unnamed.nmnmmnNnmmnNm;

public final class DeleteWishPopup extends CenterPopupView {

    private final @nmnmmnNnmmnNm Function0<Unit> onConfirm;

    public DeleteWishPopup(
        @nmnmmnNnmmnNm Context context,
        @nmnmmnNnmmnNm Function0<Unit> onConfirm
    ) {
        super(context);
        l1l1l1ll11111.oOoOOoOOoOooOoOoOoOoo(context, decodeString(new byte[]{}, new byte[]{}));
        l1l1l1ll11111.oOoOOoOOoOooOoOoOoOoo(onConfirm, decodeString(new byte[]{}, new byte[]{}));

        this.onConfirm = onConfirm;
    }

    // XORs data in place with the repeating key.
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < DeleteWishPopup.class.getName().length() + dataLength - DeleteWishPopup.class.getName().length()) {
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
    public int getImplLayoutId() {
        return R.layout.oOOOOoOOOooOOoooO;
    }

    @Override
    public void nmnmmnnNnNnnnm() {
        super.nmnmmnnNnNnnnm();

        Button btnCancel = findViewById(R.id.mmMnmMmmMnnmMmmM);
        Button btnConfirm = findViewById(R.id.mmMnmMnmMnnmmMmn);

        btnCancel.setOnClickListener(v -> oOoOOoOOoOooOoOoOoOoo());
        btnConfirm.setOnClickListener(v -> {
            onConfirm.invoke();
            oOoOOoOOoOooOoOoOoOoo();
        });
    }
}
