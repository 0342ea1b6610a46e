/*
 * Activity that shows a list of ElecExpendItem rows in a RecyclerView, with a back button that
 * closes the screen. onCreate inflates the layout, sets the title, wires the back button to
 * onCloseClick, builds the recycler and its adapter, and then calls refreshList. The title and the
 * check messages are produced by xorToString.
 */
package com.umeng.socialize.douyin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.ElecExpendItem;
import com.talravel.entsearch.ui.main.adapter.ElecExpendAdapter;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.collections.ArraysKt;
import androidx.annotation.Nullable;
import unnamed.Preconditions;

public final class DYCallbackActivity extends RongBridgeActivity {
    public ElecExpendAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Returns the XOR of data with the repeating key, read as UTF-8. Because xorBytes works in
     * place, the caller's data array is changed as well.
     */
    public static String xorToString(byte[] data, byte[] k) {
        return new String(xorBytes(data, k), StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key and returns the same array
    public static byte[] xorBytes(byte[] data, byte[] k) {
        int an = data.length;
        int kn = k.length;
        int j = 0;

        // The two class-name length terms cancel, so the loop runs exactly data.length times.
        // Empty data skips the loop, but nonempty data with an empty key throws on k[0].
        for (int i = 0; i < an + DYCallbackActivity.class.getName().length() - DYCallbackActivity.class.getName().length(); i++) {
            // Wraps the key index, so a two-byte key is applied as k[0], k[1], k[0], k[1] and so
            // on.
            if (j >= kn) {
                j = 0;
            }

            data[i] ^= k[j];

            j++;
        }
        return data;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nmmnnNnmmnNnnnN);

        ImageView backButton = findViewById(R.id.llLlLllllL11lL1lL);

        TextView title = findViewById(R.id.nmnmnnNnnNnNnmnN);
        title.setText(xorToString(new byte[]{}, new byte[]{}));

        backButton.setOnClickListener(view -> onCloseClick(this, view));

        View listView = findViewById(R.id.mnmmMmnnmMnmmm);
        Preconditions.checkNotNull(listView, xorToString(new byte[]{}, new byte[]{}));
        recyclerView = (RecyclerView) listView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ElecExpendAdapter();
        recyclerView.setAdapter(adapter);

        // Must come after the adapter is assigned, because refreshList reads the adapter field.
        refreshList();
    }

    public final void refreshList() {
        // Converting an empty array gives an empty list, so the adapter receives zero items.
        List<ElecExpendItem> items = ArraysKt.toList(new ElecExpendItem[]{});
        if(adapter == null) Preconditions.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
        adapter.setItems(items);
    }

    public static final void onCloseClick(DYCallbackActivity activity, View v) {
        Preconditions.checkNotNullParameter(activity, xorToString(new byte[]{},new byte[]{}));
        activity.finish();
    }
}
