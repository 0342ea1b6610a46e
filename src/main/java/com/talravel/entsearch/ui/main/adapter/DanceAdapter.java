/*
 * Binds each DanceBean to a row layout: it sets the title text and loads the thumbnail into an
 * ImageView through Glide, first center-cropped and then given rounded corners. The static
 * decodeString and xorBytes pair turns XOR-encoded byte arrays into the messages used by the null
 * checks.
 */
package com.talravel.entsearch.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.DisplayUtil;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 舞蹈列表适配器
 */
public final class DanceAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {
    public DanceAdapter() {
        super(R.layout.l1lL1lLl1lLllLlLlL,null);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull DanceBean bean) {
        Intrinsics.checkNotNull(holder,decodeString(new byte[]{},new byte[]{}));
        Intrinsics.checkNotNull(bean,decodeString(new byte[]{},new byte[]{}));
        // 设置标题
        holder.setText(R.id.nmnmnnNnnNnNnmnN, bean.getTitle());
        // 设置图片
        Glide.with(getContext())
                .load(bean.getThumb())
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(16.0F)))
                .into((ImageView) holder.getView(R.id.l1lllLllL11l1llL));
    }
    // 用密钥循环异或解码字节
    private static byte[] xorBytes(byte[] ks, byte[] cp){
        // Cycles cp over every index of ks and XORs in place, so ks comes back modified, and it is
        // the same array that decodeString then reads as UTF-8.
        int lks = ks.length,lcp = cp.length,j=0;
        for(int i=0;i<(lks + 15 - 15);i++,j++){
            if(j>=lcp) j=0;
            ks[i] ^= cp[j];
        }
        return ks;
    }
    public static String decodeString(byte[] k, byte[] c) {
        byte[] xorB = xorBytes(k, c);
        return new String(xorB, StandardCharsets.UTF_8);
    }
}
