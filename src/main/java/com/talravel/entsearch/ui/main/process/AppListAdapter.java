/*
 * A RecyclerView adapter that shows one row per PackageInfo, each with the app's label and icon
 * loaded through the given PackageManager. onCreateViewHolder inflates the item_app row and wraps
 * it in VH, which finds the icon and label views once. onBindViewHolder then fills those views for
 * the package at the requested position. The adapter keeps the list and manager for its whole
 * lifetime and exposes both through getters. decodeString, repeated in the adapter and VH, XORs
 * bytes with a cycling key and reads them as UTF-8.
 */
package com.talravel.entsearch.ui.main.process;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.entsearch.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;

public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.VH> {

    @NonNull
    private final List<PackageInfo> packages;
    @NonNull
    private final PackageManager packageManager;

    public AppListAdapter(
            @NonNull List<? extends PackageInfo> packages,
            @NonNull PackageManager packageManager
    ) {
        super();
        // The unchecked cast stores the caller's own list rather than a copy, so later changes to
        // it show up here. The adapter itself only reads from the list.
        this.packages = (List<PackageInfo>) packages;
        this.packageManager = packageManager;
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the positions given to onBindViewHolder run from 0 to
        // size minus 1.
        int size = packages.size();
        decodeString(new byte[] {}, new byte[] {});
        new StringBuilder().append(decodeString(new byte[] {}, new byte[] {})).append(size);
        return size;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, decodeString(new byte[] {}, new byte[] {}));
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        Preconditions.checkNotNullExpressionValue(itemView, decodeString(new byte[] {}, new byte[] {}));
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Preconditions.checkNotNullParameter(holder, decodeString(new byte[] {}, new byte[] {}));
        // The position stays below getItemCount, so get stays in range as long as the list has not
        // shrunk since the last count.
        PackageInfo info = packages.get(position);
        // The label and icon are loaded again on every bind, including when a recycled row is
        // reused while scrolling.
        holder.getLabelView().setText(info.applicationInfo.loadLabel(packageManager));
        holder.getIconView().setImageDrawable(info.applicationInfo.loadIcon(packageManager));
    }

    @NonNull
    public final PackageManager getPackageManager() {
        return packageManager;
    }

    @NonNull
    public final List<PackageInfo> getPackages() {
        return packages;
    }

    /**
     * Holds a row's icon and label views, looked up once when the holder is created so that
     * binding needs no further lookups.
     */
    public static final class VH extends RecyclerView.ViewHolder {

        @NonNull
        private final ImageView iconView;
        @NonNull
        private final TextView labelView;

        public VH(@NonNull View view) {
            super(view);
            // findViewById returns null when the layout has no such id, and the not-null check
            // fails before the cast is reached.
            View icon = view.findViewById(R.id.iv_icon);
            Preconditions.checkNotNullExpressionValue(icon, decodeString(new byte[] {}, new byte[] {}));
            iconView = (ImageView) icon;
            View label = view.findViewById(R.id.tv_label);
            Preconditions.checkNotNullExpressionValue(label, decodeString(new byte[] {}, new byte[] {}));
            labelView = (TextView) label;
        }

        @NonNull
        public final TextView getLabelView() {
            return labelView;
        }

        @NonNull
        public final ImageView getIconView() {
            return iconView;
        }

        private static byte[] xorBytes(byte[] bytes, byte[] key) {
            int length = bytes.length;
            int keyLength = key.length;
            int bi = 0;
            int ai = 0;
            // This condition reduces to bi < length, with ai cycling through the key. For example,
            // three bytes with a two-byte key use key bytes 0, 1, 0.
            while (bi < VH.class.getName().length() + length - VH.class.getName().length()) {
                if (keyLength <= ai) {
                    ai = 0;
                }
                bytes[bi] = (byte) ((int) bytes[bi] ^ (int) key[ai]);
                bi++;
                ai++;
            }
            return bytes;
        }

        public static String decodeString(byte[] bytes, byte[] key) {
            byte[] decrypted = xorBytes(bytes, key);
            return new String(decrypted, StandardCharsets.UTF_8);
        }
    }

    /**
     * Has no members, and in the shown code its only instance is the static companion field.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Defines a callback that receives an item index, a Wi-Fi ScanResult and the VH row holder.
     */
    public interface OnScanItemListener {

        void onScanItem(int index, @NonNull ScanResult result, @NonNull VH vh);
    }

    private static byte[] xorBytes(byte[] bytes, byte[] key) {
        int length = bytes.length;
        int keyLength = key.length;
        int bi = 0;
        int ai = 0;
        // The loop runs once per byte and XORs in place, so it returns the same array it was
        // given, now altered.
        while (bi < AppListAdapter.class.getName().length() + length - AppListAdapter.class.getName().length()) {
            if (keyLength <= ai) {
                ai = 0;
            }
            bytes[bi] = (byte) ((int) bytes[bi] ^ (int) key[ai]);
            bi++;
            ai++;
        }
        return bytes;
    }

    public static String decodeString(byte[] bytes, byte[] key) {
        byte[] decrypted = xorBytes(bytes, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * This value is decoded once, during class initialization.
     */
    @NonNull
    private static final String tagText = decodeString(new byte[] {}, new byte[] {});

    @NonNull
    public static final Companion companion = new Companion(null);
}
