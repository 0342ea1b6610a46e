/*
 * Binds a KnowledgeContentItem's title and content into one fixed row layout. The no-argument
 * constructor goes through the mask-based constructor, which replaces the null list with a fresh
 * empty ArrayList before reaching the list constructor and the base adapter. As a result, every
 * construction path hands BaseQuickAdapter a real list.
 */
package com.talravel.entsearch.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.KnowledgeContentItem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.NonNull;
import unnamed.Preconditions;

public final class KnowledgeDetailAdapter extends BaseQuickAdapter<KnowledgeContentItem, BaseViewHolder> {

    public KnowledgeDetailAdapter() {
        // Trace: mask 1 gives (1 & 1) != 0, so the null list is swapped for new ArrayList() and
        // the null check in the list constructor passes.
        this(null, 1, null);
    }

    public KnowledgeDetailAdapter(@NonNull List<KnowledgeContentItem> list) {
        super(R.layout.mmMmnmMmMmMmMmMmMmMm, list);
        // super must come first, so this null check runs only after the base adapter has already
        // received the list.
        Preconditions.checkNotNullParameter(list, decodeString(new byte[]{}, new byte[]{}));
    }

    // 默认参数构造：掩码第 1 位置位时使用空列表
    public KnowledgeDetailAdapter(List list, int mask, DefaultConstructorMarker marker) {
        // When bit 0 is clear, the caller's list is passed through unchanged and must not be null.
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull KnowledgeContentItem item) {
        Preconditions.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
        // Fills the title and content views in a single chained call on the holder.
        holder.setText(R.id.nmnmnnNnnNnNnmnN, item.getTitle())
                .setText(R.id.oOoooooOoOoOooOoOOoo,item.getContent());
    }

    /**
     * 异或解密
     */
    private static byte[] xorBytes(byte[] data, byte[] keyBytes) {
        // Cyclic in-place XOR of data with the key; the bound nets to dataLen.
        int dataLen = data.length;
        int keyLen = keyBytes.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLen+KnowledgeDetailAdapter.class.getName().length()-KnowledgeDetailAdapter.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ keyBytes[keyIndex]);
            keyIndex++;
        }
        return data;
    }
    /**
     * The XOR result read as UTF-8; the input array is modified.
     */
    public static String decodeString(byte[] data, byte[] keyBytes) {
        byte[] ds = xorBytes(data, keyBytes);
        return new String(ds, StandardCharsets.UTF_8);
    }

}
