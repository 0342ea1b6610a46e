/*
 * Shows usage records in a RecyclerView, one item_record row per RecordItem. A role fixed at
 * construction decides how each row's label and consumption unit are filled. The list starts empty
 * and is replaced as a whole through setRecords, which redraws every row. onCreateViewHolder
 * inflates a row, its ViewHolder looks up the five text views once, and onBindViewHolder reads
 * them through the getters. Static decode helpers on the adapter and on ViewHolder XOR a byte
 * array with a repeating key and read the result as UTF-8.
 */
package com.talravel.entsearch.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.RecordItem;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;

/**
 * 用量记录适配器
 */
public final class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

    /**
     * On every bind this is compared case-sensitively with a decoded string to choose between the
     * 度 and 吨 consumption suffixes.
     */
    @NonNull private final String role;
    @NonNull private List<RecordItem> records;

    public RecordAdapter(@NonNull String role) {
        this.role = role;
        // An empty list keeps getItemCount at zero, so no row is bound before setRecords runs.
        this.records = CollectionsKt.emptyList();
    }

    /** 将数据与密钥逐字节循环异或，直接修改并返回原数组 */
    private static byte[] xor(byte[] data, byte[] key) {
        int keyIndex = 0;
        // The key position wraps at the key length: 5 data bytes with a 3-byte key use key
        // positions 0, 1, 2, 0, 1.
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
    public int getItemCount() {
        return records.size();
    }

    public final void setRecords(@NonNull List<RecordItem> records) {
        // The given list reference is stored as is, so later changes to that list appear only
        // after another notify call; notifyDataSetChanged rebinds every row because no per-item
        // difference is computed.
        this.records = records;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still gives the row its layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecordItem record = records.get(position);
        holder.getUnitView().setText(record.getUnit());
        holder.getDateView().setText(record.getDate());
        // Appending an empty string makes setText receive text whatever numeric type the amount
        // has.
        holder.getAmountView().setText(record.getAmount() + "");
        // Only an exact match takes the 度 branch; any other role, including one that differs only
        // in letter case, takes the 吨 branch.
        if (Objects.equals(role, decode(new byte[]{}, new byte[]{}))) {
            holder.getLabelView().setText(decode(new byte[]{}, new byte[]{}));
            holder.getConsumptionView().setText(record.getConsumption() + "度");
        } else {
            holder.getLabelView().setText(decode(new byte[]{}, new byte[]{}));
            holder.getConsumptionView().setText(record.getConsumption() + "吨");
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @NonNull private final TextView unitView;
        @NonNull private final TextView dateView;
        @NonNull private final TextView amountView;
        @NonNull private final TextView labelView;
        @NonNull private final TextView consumptionView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are found once per holder, so a recycled row is rebound without further
            // findViewById calls.
            this.unitView = itemView.findViewById(R.id.tv_unit);
            this.dateView = itemView.findViewById(R.id.tv_date);
            this.amountView = itemView.findViewById(R.id.tv_amount);
            this.labelView = itemView.findViewById(R.id.tv_label);
            this.consumptionView = itemView.findViewById(R.id.tv_consumption);
        }

        /** 将数据与密钥逐字节循环异或，直接修改并返回原数组 */
        private static byte[] xor(byte[] data, byte[] key) {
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

        @NonNull
        public final TextView getDateView() {
            return this.dateView;
        }

        @NonNull
        public final TextView getLabelView() {
            return this.labelView;
        }

        @NonNull
        public final TextView getUnitView() {
            return this.unitView;
        }

        @NonNull
        public final TextView getConsumptionView() {
            return this.consumptionView;
        }

        @NonNull
        public final TextView getAmountView() {
            return this.amountView;
        }
    }
}
