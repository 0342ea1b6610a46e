/*
 * Binds a PowerSavingBean's content and title into a row layout chosen by the caller. This lets
 * one adapter serve several layouts, as long as each layout holds both text ids used in convert.
 * The layout id goes to the base adapter and is also kept for getLayoutResId.
 */
package com.talravel.entsearch.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.PowerSavingBean;

import java.nio.charset.StandardCharsets;

import androidx.annotation.NonNull;
import unnamed.Preconditions;

public final class MainContentAdapter extends BaseQuickAdapter<PowerSavingBean, BaseViewHolder> {

    /**
     * A copy of the id given to the base class, exposed read-only.
     */
    private final int layoutResId;

    public MainContentAdapter(int layoutResId) {
        super(layoutResId, null);
        this.layoutResId = layoutResId;
    }

    public final int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull PowerSavingBean item) {
        Preconditions.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
        // Both ids must exist in whichever layout was passed in; content is set before title.
        holder.setText(R.id.oOoooooOoOoOooOoOOoo,item.getContent())
                .setText(R.id.nmnmnnNnnNnNnmnN,item.getTitle());
    }

    /**
     * 异或解密
     */
    private static byte[] xorBytes(byte[] data, byte[] keyBytes) {
        // XORs data in place with the key repeated cyclically; the loop bound equals dataLen.
        int dataLen = data.length;
        int keyLen = keyBytes.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLen+MainContentAdapter.class.getName().length()-MainContentAdapter.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ keyBytes[keyIndex]);
            keyIndex++;
        }
        return data;
    }
    /**
     * Decodes the XOR output as UTF-8 after overwriting the passed array.
     */
    public static String decodeString(byte[] data, byte[] keyBytes) {
        byte[] ds = xorBytes(data, keyBytes);
        return new String(ds, StandardCharsets.UTF_8);
    }
}
