/*
 * Binds each PowerBean to an item_power row, filling the appliance text and the power text; the
 * adapter starts without data, and the base class calls convert for each bound row. A static
 * decode helper XORs a byte array with a repeating key and reads the result as UTF-8.
 */
package com.talravel.entsearch.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.PowerBean;

import java.nio.charset.StandardCharsets;

import androidx.annotation.NonNull;

/**
 * 功率列表适配器
 */
public final class PowerAdapter extends BaseQuickAdapter<PowerBean, BaseViewHolder> {

    public PowerAdapter() {
        super(R.layout.item_power, null);
    }

    /** 将数据与密钥逐字节循环异或，直接修改并返回原数组 */
    private static byte[] xor(byte[] data, byte[] key) {
        // The key position wraps to zero at the key length, so 5 data bytes with a 2-byte key use
        // key positions 0, 1, 0, 1, 0.
        int keyIndex = 0;
        for (int i = 0; i < data.length; i++, keyIndex++) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
        }
        return data;
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(xor(data, key), StandardCharsets.UTF_8);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull PowerBean bean) {
        holder.setText(R.id.tv_appliance, bean.getAppliance())
              .setText(R.id.tv_power, bean.getPower());
    }
}
