/*
 * Shows DanceBean items as a rounded thumbnail with a title below it, loading the images through
 * Glide. The constructor builds one RequestOptions object with rounded corners, and every bind
 * reuses it. setRequestOptions replaces that object, which affects only rows bound after the call.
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

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import androidx.annotation.NonNull;
import unnamed.Preconditions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;

public final class HomeVideoAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {

    @NonNull
    private RequestOptions requestOptions;
    public HomeVideoAdapter() {
        super(R.layout.mnmnmnmMmMmmMmmM,null);

        // RoundedCorners takes a radius of 20 pixels, wrapped in a MultiTransformation. transform
        // is declared to return BaseRequestOptions, hence the cast back to RequestOptions.
        BaseRequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new RoundedCorners(20)));
        Preconditions.checkNotNullExpressionValue(options, decodeString(new byte[]{}, new byte[]{}));
        this.requestOptions = (RequestOptions) options;
    }

    @NonNull
    public final RequestOptions getRequestOptions() {
        return requestOptions;
    }

    /**
     * Rows already on screen keep the images loaded with the old options until they are rebound.
     */
    public final void setRequestOptions(@NonNull RequestOptions options) {
        Preconditions.checkNotNullParameter(options, decodeString(new byte[]{}, new byte[]{}));
        requestOptions = options;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull DanceBean item) {
        Preconditions.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
        // Looks up the image and title views on every bind, using the holder's lookup.
        ImageView imageView = holder.getView(R.id.oOOooOoOoooOoOOOOOo);
        ((TextView) holder.getView(R.id.iiI11iiI1ii11)).setText(item.getTitle());

        // The request is tied to the adapter's context. into on a recycled ImageView replaces that
        // view's earlier request. The placeholder colour is set after apply, so it shows while
        // loading even if the options carry their own placeholder.
        Glide.with(getContext())
                .load(item.getThumb())
                .apply(requestOptions)
                .placeholder(R.color.nnNmmmnnNnNmnmnN)
                .into(imageView);
    }

    /**
     * 异或解密
     */
    private static byte[] xorBytes(byte[] data, byte[] keyBytes) {
        // In-place XOR with the key cycling over data; the loop runs dataLen times.
        int dataLen = data.length;
        int keyLen = keyBytes.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLen + HomeVideoAdapter.class.getName().length() - HomeVideoAdapter.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ keyBytes[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    /**
     * Decodes the XOR result as UTF-8 after overwriting the input array.
     */
    public static String decodeString(byte[] data, byte[] keyBytes) {
        byte[] ds = xorBytes(data, keyBytes);
        return new String(ds, StandardCharsets.UTF_8);
    }
}
