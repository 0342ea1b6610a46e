/*
 * Shows a RecyclerView of ElecGuideItem entries and three cards that each open another activity.
 * onCreateView only inflates the layout. onViewCreated finds the list, gives it a
 * LinearLayoutManager, creates the adapter, wires the card and item clicks, and fills the list.
 * The adapter lives in a field that loadGuideItems and the item click handler both read, so it
 * must be created before either runs. Tapping an item passes that item's title and URL to
 * ShareActivity as extras.
 */
package com.talravel.entsearch.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.ui.PushActivity;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.ElecGuideItem;
import com.talravel.entsearch.ui.main.adapter.ElecGuideAdapter;
import com.umeng.socialize.douyin.DYCallbackActivity;
import com.umeng.socialize.editorpage.ShareActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Preconditions;

/**
 * Fragment listing electronic guide items.
 */
public final class ElecFragment extends Fragment {
    /**
     * Both fields are assigned in onViewCreated, and each later read goes through a null check
     * first.
     */
    private RecyclerView recyclerView;
    private ElecGuideAdapter guideAdapter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Preconditions.checkNotNull(inflater, xorDecodeString(new byte[]{},
                new byte[]{}));
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.oOoOOOOooOOoOooOoOo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Preconditions.checkNotNull(view, xorDecodeString(new byte[]{},
                new byte[]{}));
        super.onViewCreated(view, savedInstanceState);
        View listView = view.findViewById(R.id.l1lL11lLllLlLl);
        Preconditions.checkNotNullExpressionValue(listView, xorDecodeString(new byte[]{},
                new byte[]{}));
        // The cast requires the looked-up view to be a RecyclerView; any other type throws
        // ClassCastException here.
        RecyclerView foundRecyclerView = (RecyclerView) listView;
        this.recyclerView = foundRecyclerView;
        if (foundRecyclerView == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{}, new byte[]{}));
            foundRecyclerView = null;
        } 
        // A LinearLayoutManager built from only a context stacks items vertically.
        foundRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.guideAdapter = new ElecGuideAdapter();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{}, new byte[]{}));
            recyclerView = null;
        } 
        ElecGuideAdapter elecGuideAdapter = this.guideAdapter;
        if (elecGuideAdapter == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{},
                    new byte[]{}));
            elecGuideAdapter = null;
        } 
        recyclerView.setAdapter(elecGuideAdapter);
        // Each listener captures this fragment and forwards to a static handler that takes the
        // fragment as an explicit argument.
        view.findViewById(R.id.mnnmMmmMmMmMmmmmM).setOnClickListener(clicked -> onPushCardClick(this, clicked));
        view.findViewById(R.id.i1111iIiIi11iIiI).setOnClickListener(clicked -> onDouyinCardClick(this, clicked));
        view.findViewById(R.id.oOoOooOOOOOOoO).setOnClickListener(clicked -> onPermissionLayoutClick(this, clicked));
        // This call must follow the adapter's creation above, because loadGuideItems reads the
        // guideAdapter field.
        loadGuideItems();
        if (this.guideAdapter == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{},
                    new byte[]{}));
            guideAdapter = null;
        } 
        // The position handed to this listener indexes the adapter's current list, which
        // onGuideItemClick reads back with getItem.
        guideAdapter.setOnItemClickListener((clickedAdapter, itemView, position) -> onGuideItemClick(this, clickedAdapter, itemView, position));
    }

    private static final void onPushCardClick(ElecFragment elecFragment, View view) {
        Preconditions.checkNotNull(elecFragment, xorDecodeString(new byte[]{},
                new byte[]{}));
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // handler only works while the fragment is added.
        elecFragment.startActivity(new Intent(elecFragment.requireContext(), PushActivity.class));
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int j = data.length;
        int k = key.length;
        int i = 0;
        int m;
        // The bound simplifies to data.length; m cycles through the key indices and resets to 0
        // when it reaches key.length.
        for (m = 0; i < ElecFragment.class.getName().length() + j - ElecFragment.class.getName().length(); m++) {
            if (m >= k)
                m = 0; 
            data[i] = (byte)(data[i] ^ key[m]);
            i++;
        } 
        return data;
    }

    public static String xorDecodeString(byte[] data, byte[] key) {
        data = xorBytes(data, key);
        return new String(data, StandardCharsets.UTF_8);
    }

    private static final void onDouyinCardClick(ElecFragment elecFragment, View view) {
        Preconditions.checkNotNull(elecFragment, xorDecodeString(new byte[]{},
                new byte[]{}));
        elecFragment.startActivity(new Intent(elecFragment.requireContext(), DYCallbackActivity.class));
    }

    private static final void onPermissionLayoutClick(ElecFragment elecFragment, View view) {
        Preconditions.checkNotNull(elecFragment, xorDecodeString(new byte[]{},
                new byte[]{}));
        Intent intent = new Intent(elecFragment.requireContext(), AMapPermissionActivity.class);
        // The extra's key and value are both produced by xorDecodeString before the intent reaches
        // AMapPermissionActivity.
        intent.putExtra(xorDecodeString(new byte[]{}, new byte[]{}), xorDecodeString(new byte[]{},
                new byte[]{}));
        elecFragment.startActivity(intent);
    }

    private final void loadGuideItems() {
        // listOf over the array literal gives a read-only list, and setList replaces whatever data
        // the adapter held before.
        List list = CollectionsKt.listOf(new ElecGuideItem[]{});
        BaseQuickAdapter baseQuickAdapter = this.guideAdapter;
        if (baseQuickAdapter == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{},
                    new byte[]{}));
            baseQuickAdapter = null;
        } 
        baseQuickAdapter.setList(list);
    }

    private static final void onGuideItemClick(ElecFragment elecFragment, BaseQuickAdapter clickedAdapter, View itemView, int position) {
        Preconditions.checkNotNull(elecFragment, xorDecodeString(new byte[]{},
                new byte[]{}));
        Preconditions.checkNotNull(clickedAdapter, xorDecodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(itemView, xorDecodeString(new byte[]{}, new byte[]{}));
        BaseQuickAdapter guideAdapter = elecFragment.guideAdapter;
        if (guideAdapter == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{},
                    new byte[]{}));
            guideAdapter = null;
        }
        // The cast expects the adapter to hold only ElecGuideItem values, which is what
        // loadGuideItems supplies.
        ElecGuideItem item = (ElecGuideItem) guideAdapter.getItem(position);
        Intent intent = new Intent(elecFragment.requireContext(), ShareActivity.class);
        // The title and URL travel as two separate extras, each keyed by a string from
        // xorDecodeString.
        intent.putExtra(xorDecodeString(new byte[]{},
                new byte[]{}), item.getTitle());
        intent.putExtra(xorDecodeString(new byte[]{}, new byte[]{}),
                item.getUrl());
        elecFragment.requireContext().startActivity(intent);
    }
}
