/*
 * Shows ElectricityBean rows through BaseQuickAdapter. The constructor fixes a single row layout
 * and starts with no data. convert then writes the province, price and index into each row. Unlike
 * ElecPriceAdapter, the rank text here comes from the item's own index rather than its list
 * position.
 */
package com.talravel.entsearch.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.ElectricityBean;

import java.nio.charset.StandardCharsets;

import androidx.annotation.NonNull;
import unnamed.Preconditions;

/**
 * 省份电费排行 适配器
 */
public final class ElectricityAdapter extends BaseQuickAdapter<ElectricityBean, BaseViewHolder> {


    public ElectricityAdapter() {
        // No initial data is given, so rows appear only once data is supplied through the base
        // adapter.
        super(R.layout.mnmMnmmMmMnmMnmm,null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull ElectricityBean item) {
        Preconditions.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
        // setText returns the holder, which allows the chain. The index is turned into text with
        // String.valueOf, so 3 shows as "3".
        holder.setText(R.id.i111iIiiI1iIiiIi, item.getProvince())
                .setText(R.id.nmnNmmmnNmmmmm, item.getPrice())
                .setText(R.id.l1l1ll1lLll1lLl, String.valueOf(item.getIndex()));

    }

    /**
     * 异或解密
     */
    private static byte[] xorBytes(byte[] data, byte[] keyBytes) {
        // XORs data in place with the key repeated cyclically; the loop bound nets out to dataLen.
        int dataLen = data.length;
        int keyLen = keyBytes.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLen + ElectricityAdapter.class.getName().length() - ElectricityAdapter.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ keyBytes[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    /**
     * The XOR result, decoded as UTF-8; the passed array is changed.
     */
    public static String decodeString(byte[] data, byte[] keyBytes) {
        byte[] ds = xorBytes(data, keyBytes);
        return new String(ds, StandardCharsets.UTF_8);
    }
}
