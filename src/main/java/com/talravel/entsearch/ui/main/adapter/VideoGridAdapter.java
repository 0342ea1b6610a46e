/*
 * Fills a grid of dance videos, one item_video_grid cell per DanceBean, setting the title text and
 * loading the thumbnail with Glide. The adapter starts without data, and the base class calls
 * convert for each bound cell. A static decode helper XORs a byte array with a repeating key and
 * reads the result as UTF-8.
 */
package com.talravel.entsearch.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import androidx.annotation.NonNull;

/**
 * 舞蹈视频宫格适配器
 */
public final class VideoGridAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {

    public VideoGridAdapter() {
        super(R.layout.item_video_grid, null);
    }

    /** 将数据与密钥逐字节循环异或，直接修改并返回原数组 */
    private static byte[] xor(byte[] data, byte[] key) {
        int keyIndex = 0;
        // The key position wraps at the key length, so 4 data bytes with a 2-byte key use key
        // positions 0, 1, 0, 1.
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
    public void convert(@NonNull BaseViewHolder holder, @NonNull DanceBean bean) {
        ImageView thumbView = holder.getView(R.id.iv_thumb);
        final TextView titleView = holder.getView(R.id.tv_video_title);
        titleView.setText(bean.getTitle());
        // The video_thumb colour shows until the image arrives, and a new into call on a recycled
        // ImageView replaces its earlier Glide request, so a cell does not keep another video's
        // thumbnail.
        Glide.with(getContext()).load(bean.getThumb())
                       .placeholder(R.color.video_thumb)
                       .into(thumbView);
    }
}
