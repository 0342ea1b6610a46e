/*
 * Shows ElecExpendItem rows, each with a device label and a consumption value, on backgrounds that
 * alternate row by row. The list starts empty and is replaced as a whole by setItems, which
 * triggers a full rebind. onCreateViewHolder inflates one row, and the nested ViewHolder looks up
 * its three views once, so onBindViewHolder only sets text and a background. The adapter and the
 * ViewHolder each carry their own copy of the XOR-based decodeString used for the null-check
 * messages.
 */
package com.talravel.entsearch.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.ElecExpendItem;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;

/**
 * 用电量列表适配器
 */
public final class ElecExpendAdapter extends RecyclerView.Adapter<ElecExpendAdapter.ViewHolder> {
    @NonNull
    private List<ElecExpendItem> items = CollectionsKt.emptyList();
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public ElecExpendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNull(parent, decodeString(new byte[]{},new byte[]{}));
        // 设置列表项布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mnmmmmmmnmn, parent, false);
        // 校验view的合法性
        Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{},new byte[]{}));

        // 创建ViewHolder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ElecExpendAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNull(holder, decodeString(new byte[]{},new byte[]{}));
        // 获取当前项数据
        ElecExpendItem item = items.get(position);
        // 设置设备信息
        holder.getDeviceView().setText(item.getDevice());
        // 设置消耗信息
        holder.getConsumptionView().setText(item.getConsumption());
        // 交替设置行背景
        holder.getContainer().setBackgroundResource(position % 2 == 0 ? R.drawable.i1iiiIiIiIiIiIiIiIiIiI : R.drawable.mnnnmmmMnmnmMm);
    }

    // 更新数据
    public final void setItems(@NonNull List<ElecExpendItem> items) {
        Intrinsics.checkNotNull(items, decodeString(new byte[]{},new byte[]{}));
        // The caller's list is stored by reference, so later changes to it show only after another
        // notify call.
        this.items = items;
        // Rebinds every visible row at once, without per-item change animations.
        notifyDataSetChanged();
    }

    /**
     * Holds the three views found once at creation so binding needs no further lookups.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final TextView deviceView;
        @NonNull
        private final TextView consumptionView;
        @NonNull
        private final View container;
        public ViewHolder(@NonNull View view) {
            super(view);
            Intrinsics.checkNotNull(view, decodeString(new byte[]{},new byte[]{}));
            // 获取容器
            View containerView = view.findViewById(R.id.nmnmmnnNnNnnnm);
            // 校验View的合法性
            Intrinsics.checkNotNullExpressionValue(containerView, decodeString(new byte[]{},new byte[]{}));
            container = containerView;
            // 获取设备文本View
            View deviceText = view.findViewById(R.id.nmmnNnnNnnNnNmnNm);
            // 校验View的合法性
            Intrinsics.checkNotNullExpressionValue(deviceText, decodeString(new byte[]{},new byte[]{}));
            // The cast requires that view to be a TextView; otherwise a ClassCastException is
            // thrown here.
            deviceView = (TextView) deviceText;
            // 获取消耗文本View
            View consumptionText = view.findViewById(R.id.mmMmmmMnmMmnn);
            // 校验View的合法性
            Intrinsics.checkNotNullExpressionValue(consumptionText, decodeString(new byte[]{},new byte[]{}));
            consumptionView = (TextView) consumptionText;
        }

        @NonNull
        public final TextView getDeviceView() { return deviceView; }

        @NonNull
        public final TextView getConsumptionView() { return consumptionView; }

        @NonNull
        public final View getContainer() { return container; }

        /**
         * A separate copy of the decoder, kept so the nested class can build its own null-check
         * messages.
         */
        public static String decodeString(byte[] k, byte[] c) {
            byte[] xorB = xorBytes(k, c);
            return new String(xorB, StandardCharsets.UTF_8);
        }

        // 用密钥循环异或解码字节
        private static byte[] xorBytes(byte[] ks, byte[] cp){
            int lks = ks.length,lcp = cp.length,j=0;
            for(int i=0;i<(lks + 15 - 15);i++,j++){
                if(j>=lcp) j=0;
                ks[i] ^= cp[j];
            }
            return ks;
        }
    }

    public static String decodeString(byte[] k, byte[] c) {
        byte[] xorB = xorBytes(k, c);
        return new String(xorB, StandardCharsets.UTF_8);
    }
    // 用密钥循环异或解码字节
    private static byte[] xorBytes(byte[] ks, byte[] cp){
        // XORs ks in place with cp repeated cyclically; with a cp of length 3, the indices used
        // run 0,1,2,0,1,2 and so on, for the whole length of ks.
        int lks = ks.length,lcp = cp.length,j=0;
        for(int i=0;i<(lks + 15 - 15);i++,j++){
            if(j>=lcp) j=0;
            ks[i] ^= cp[j];
        }
        return ks;
    }
}
