/*
 * Binds a list of ElecPriceItem rows into a RecyclerView, showing each row's 1-based rank, city
 * and price on alternating backgrounds. setItems swaps in a whole list and redraws everything.
 * onCreateViewHolder inflates the row layout, and the ViewHolder looks up its four child views
 * once, so onBindViewHolder only sets text and a background. The list is kept by reference, so
 * changes made to it outside setItems reach the screen only after another notify call.
 */
package com.talravel.entsearch.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.ElecPriceItem;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;
import unnamed.Preconditions;

/**
 * 各地电价排行榜 适配器
 */
public final class ElecPriceAdapter extends RecyclerView.Adapter<ElecPriceAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 and nothing is drawn until setItems is
     * first called.
     */
    @NonNull
    private List<ElecPriceItem> items = CollectionsKt.emptyList();

    /**
     * Stores the caller's list itself, not a copy, and calls notifyDataSetChanged with no diff, so
     * every visible row is rebound.
     */
    public final void setItems(@NonNull List<ElecPriceItem> list) {
        Preconditions.checkNotNullParameter(list, decodeString(new byte[]{}, new byte[]{}));
        items = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, decodeString(new byte[]{}, new byte[]{}));
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oOOoOOooOoOoOoOoOoOoOo, parent, false);
        Preconditions.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Preconditions.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
        // position is always below getItemCount, so this index stays inside the list the adapter
        // last reported.
        ElecPriceItem item = items.get(position);
        // Rank is the position plus one, so position 0 shows "1" and position 9 shows "10".
        holder.getIndexView().setText(String.valueOf(position + 1));
        holder.getCityView().setText(item.getCity());
        holder.getPriceView().setText(item.getPrice());
        // 设置奇偶背景
        holder.getItemContainer().setBackgroundResource(position % 2 == 0 ? R.drawable.i1iiiIiIiIiIiIiIiIiIiI : R.drawable.mnnnmmmMnmnmMm);
    }

    @Override
    public int getItemCount() {
        return  items.size();
    }

    /**
     * Caches the row's child views so each bind avoids another findViewById search.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final View itemContainer;
        @NonNull
        private final TextView indexView;
        @NonNull
        private final TextView priceView;
        @NonNull
        private final TextView cityView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Preconditions.checkNotNullParameter(itemView, decodeString(new byte[]{}, new byte[]{}));

            // Each lookup is null-checked before the cast; an id that points at a view that is not
            // a TextView throws ClassCastException here, at creation time.
            View containerView = itemView.findViewById(R.id.nmnmmnnNnNnnnm);
            Preconditions.checkNotNullExpressionValue(containerView, decodeString(new byte[]{}, new byte[]{}));
            itemContainer = containerView;

            View indexText = itemView.findViewById(R.id.l1l1ll1lLll1lLl);
            Preconditions.checkNotNullExpressionValue(indexText, decodeString(new byte[]{}, new byte[]{}));
            indexView = (TextView) indexText;

            View cityText = itemView.findViewById(R.id.i111iIiiI1iIiiIi);
            Preconditions.checkNotNullExpressionValue(cityText, decodeString(new byte[]{}, new byte[]{}));
            cityView = (TextView) cityText;

            View priceText = itemView.findViewById(R.id.nmnNmmmnNmmmmm);
            Preconditions.checkNotNullExpressionValue(priceText, decodeString(new byte[]{}, new byte[]{}));
            priceView = (TextView) priceText;
        }

        /**
         * 异或解密
         */
        private static byte[] xorBytes(byte[] data, byte[] keyBytes) {
            // XORs data in place with the key repeated cyclically and returns the same array. For
            // example, 5 data bytes with a 2-byte key use key indices 0,1,0,1,0. Adding and then
            // subtracting the class name length leaves the loop bound at dataLen.
            int dataLen = data.length;
            int keyLen = keyBytes.length;
            int keyIndex = 0;
            for (int i = 0; i < dataLen + ViewHolder.class.getName().length() - ViewHolder.class.getName().length(); i++) {
                if (keyIndex >= keyLen) {
                    keyIndex = 0;
                }
                data[i] = (byte) (data[i] ^ keyBytes[keyIndex]);
                keyIndex++;
            }
            return data;
        }

        /**
         * Runs xorBytes, which changes the caller's array, then reads the result as UTF-8.
         */
        public static String decodeString(byte[] data, byte[] keyBytes) {
            byte[] ds = xorBytes(data, keyBytes);
            return new String(ds, StandardCharsets.UTF_8);
        }

        @NonNull
        public final TextView getIndexView() {
            return indexView;
        }

        @NonNull
        public final TextView getPriceView() {
            return priceView;
        }

        @NonNull
        public final TextView getCityView() {
            return cityView;
        }

        @NonNull
        public final View getItemContainer() {
            return itemContainer;
        }
    }

    /**
     * 异或解密
     */
    private static byte[] xorBytes(byte[] data, byte[] keyBytes) {
        // Same in-place cyclic XOR as the ViewHolder copy; the bound works out to dataLen.
        int dataLen = data.length;
        int keyLen = keyBytes.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLen + ElecPriceAdapter.class.getName().length() - ElecPriceAdapter.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ keyBytes[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    /**
     * Decodes the XOR result as UTF-8; the input array is overwritten.
     */
    public static String decodeString(byte[] data, byte[] keyBytes) {
        byte[] ds = xorBytes(data, keyBytes);
        return new String(ds, StandardCharsets.UTF_8);
    }
}
