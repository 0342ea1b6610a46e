/*
 * Binds each ElecGuideItem to a row layout through BaseQuickAdapter's chained setters, setting a
 * title, an icon taken from a resource id, and a tag text. The static decodeString and xorBytes
 * pair turns XOR-encoded byte arrays into the messages used by the null checks.
 */
package com.talravel.entsearch.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.ElecGuideItem;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

/**
 * 用电指南适配器
 */
public final class ElecGuideAdapter extends BaseQuickAdapter<ElecGuideItem, BaseViewHolder> {
    public ElecGuideAdapter() {
        super(R.layout.mmMmmmMnnnmMmMmn,null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull ElecGuideItem item) {
        Intrinsics.checkNotNull(holder,decodeString(new byte[]{},new byte[]{}));
        Intrinsics.checkNotNull(item,decodeString(new byte[]{},new byte[]{}));
        // 设置标题
        holder.setText(R.id.mmMmmnnmMmMnmmn, item.getTitle())
                // 设置图标
                .setImageResource(R.id.mmMmmMnmmMnmMm, item.getImageResId())
                // 设置标签
                .setText(R.id.i1i1i1iiiIiiI1iI, item.getTag());

    }

    public static String decodeString(byte[] k, byte[] c) {
        byte[] xorB = xorBytes(k, c);
        return new String(xorB, StandardCharsets.UTF_8);
    }

    // 用密钥循环异或解码字节
    private static byte[] xorBytes(byte[] ks, byte[] cp){
        // Walks all of ks, wrapping j back to 0 at the end of cp, and overwrites each byte of ks
        // with its XOR, so the returned array is the input key array.
        int lks = ks.length,lcp = cp.length,j=0;
        for(int i=0;i<(lks + 15 - 15);i++,j++){
            if(j>=lcp) j=0;
            ks[i] ^= cp[j];
        }
        return ks;
    }
}
