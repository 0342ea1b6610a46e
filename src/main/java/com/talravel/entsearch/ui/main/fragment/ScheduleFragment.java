/*
 * Shows schedule entries in a list grouped under date headers, with an empty-state layout when
 * there are none. After the view is created, the widgets are looked up, the adapter is attached to
 * listItems, and loadData fills that list. onResume and a successful return from the launched
 * activity both call loadData again. loadData pulls items from ScheduleDataSource, sorts them with
 * ScheduleTimeComparator, groups them by a formatted day key into header and item rows, then
 * notifies the adapter and toggles the empty view. Tapping an item row opens ChatActivity with the
 * item's id, and the floating button starts an activity for a result.
 */
package com.talravel.entsearch.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.ScheduleItem;
import com.talravel.entsearch.entity.ScheduleListItem;
import com.talravel.entsearch.ui.main.adapter.ScheduleAdapter;
import com.valratra.im.uikit.chat.ChatActivity;
import com.valratra.im.uikit.internal.picture.PictureVideoPlayActivity;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.ScheduleDataSource;
import unnamed.ScheduleRefresher;

/**
 * 日程
 */
public final class ScheduleFragment extends Fragment {

    private RecyclerView recyclerView;
    private FloatingActionButton fabAdd;
    private LinearLayout emptyLayout;
    /**
     * Request code that ties the floating button's launch to the reload in onActivityResult;
     * results carrying any other code are ignored there.
     */
    public static final int REQUEST_CODE_ADD_SCHEDULE = 1001;

    @NonNull
    private final List<ScheduleListItem> listItems = new ArrayList<>();

    private ScheduleAdapter scheduleAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initRecyclerView needs the views found here, and loadData calls
        // scheduleAdapter, which stays null until initRecyclerView runs.
        initViews(view);
        initRecyclerView();
        loadData();
        initFab();
    }

    private void initViews(@NonNull View view) {
        recyclerView = view.findViewById(R.id.rv_schedule);
        fabAdd = view.findViewById(R.id.fab_add);
        emptyLayout = view.findViewById(R.id.layout_empty);
    }

    private void initRecyclerView() {
        scheduleAdapter = new ScheduleAdapter(listItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(scheduleAdapter);

        scheduleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes listItems directly, so it matches only while the adapter shows
            // this same list; header rows fail the instanceof check and a tap on them does
            // nothing.
            ScheduleListItem item = listItems.get(position);
            if (item instanceof ScheduleListItem.ScheduleData) {
                ChatActivity.Companion.start(
                        requireContext(),
                        ((ScheduleListItem.ScheduleData) item).getScheduleItem().getId()
                );
            }
        });
    }

    private void loadData() {
        Context context = getContext();
        // Returns without touching the list when the fragment has no context, for example when it
        // is not attached.
        if (context == null) {
            return;
        }

        // 1. 从 ScheduleDataSource 获取原始数据
        List<ScheduleItem> rawItems = ScheduleDataSource.INSTANCE.getSchedules(context);

        // 2. 将原始数据转换为带日期头的列表，并存入列表
        List<ScheduleListItem> processedItems = groupByDate(rawItems);
        listItems.clear();
        listItems.addAll(processedItems);

        // 关键：通知 Adapter 数据发生了变化，以便刷新UI
        scheduleAdapter.notifyDataSetChanged();

        // 3. 检查列表是否为空，并相应地显示/隐藏 UI 元素
        updateEmptyView();
    }

    /**
     * 将原始日程数据转换为带日期头的分组列表
     */
    private List<ScheduleListItem> groupByDate(List<ScheduleItem> items) {
        // An empty source gives an empty list, so updateEmptyView later shows the empty layout.
        if (items.isEmpty()) {
            return CollectionsKt.emptyList();
        }

        // 转换回 ScheduleListItem列表
        List<ScheduleListItem> resultList = new ArrayList<>();
        SimpleDateFormat headerFormat = new SimpleDateFormat(decodeString(new byte[]{}, new byte[]{}), Locale.getDefault());
        SimpleDateFormat keyFormat = new SimpleDateFormat(decodeString(new byte[]{}, new byte[]{}), Locale.getDefault());
        // Sorting earliest first puts each group's items in time order and makes each group's
        // first element its earliest item.
        List<ScheduleItem> sortedList = CollectionsKt.sortedWith(items, new ScheduleTimeComparator());
        // 使用 LinkedHashMap 来保持日期的插入顺序（即按时间顺序）
        final Map<String, List<ScheduleItem>> groupedMap = new LinkedHashMap<>();

        // Items whose start times format to the same key share one group. For example, 09:00 and
        // 14:00 on one day give a single group of two items, while an item on the next day starts
        // a second group.
        for (final ScheduleItem element : sortedList) {
            final String key = keyFormat.format(new Date(element.getStartTime()));
            final List<ScheduleItem> value = groupedMap.get(key);
            if (value == null) {
                final List<ScheduleItem> group = new ArrayList<>();
                groupedMap.put(key, group);
                group.add(element);
            } else {
                value.add(element);
            }
        }

        // toSortedMap reorders the groups by the natural order of the key strings, so the final
        // date order follows how keyFormat renders dates rather than the insertion order.
        for (Map.Entry<String, List<ScheduleItem>> entry : MapsKt.toSortedMap(groupedMap).entrySet()) {
            String key = entry.getKey();
            List<ScheduleItem> value = entry.getValue();

            // The header text comes from the group's earliest item, and the key is stored in the
            // header row as well. For two groups of two items and one item, the result has five
            // rows: header, item, item, header, item.
            String headerText = headerFormat.format(new Date(CollectionsKt.first(value).getStartTime()));
            resultList.add(new ScheduleListItem.DateHeader(headerText, key));
            for (ScheduleItem item : value) {
                resultList.add(new ScheduleListItem.ScheduleData(item));
            }
        }

        return resultList;
    }

    private void initFab() {
        fabAdd.setOnClickListener(view -> {
            // The outcome returns through onActivityResult under REQUEST_CODE_ADD_SCHEDULE.
            startActivityForResult(new Intent(getContext(), PictureVideoPlayActivity.class), REQUEST_CODE_ADD_SCHEDULE);
        });
    }

    private void updateEmptyView() {
        // Header rows count too, so the list is empty only when the source returned no items.
        if (listItems.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次页面可见时，都从数据源刷新数据
        loadData();

        // On first display, loadData runs both from onViewCreated and here. refresh is called only
        // when a context is present.
        Context context = getContext ();

        if (context != null) {
            ScheduleRefresher.Companion.refresh(context);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one for any other request, leaves the list unchanged.
        if (requestCode == REQUEST_CODE_ADD_SCHEDULE && resultCode == Activity.RESULT_OK) {
            // 返回时刷新数据
            loadData();
        }
    }

    /**
     * Each byte of data1 is XORed with data2 taken cyclically, with j wrapping to 0 at the end of
     * data2. The loop bound reduces to data1.length, and the returned array is data1 itself.
     */
    private static byte[] xorBytes(byte[] data1, byte[] data2) {
        // 就地异或，结果写回 data1
        byte[] result = data1;
        int classNameLength = ScheduleFragment.class.getName().length();

        for (int i = 0, j = 0; i < data1.length - classNameLength + classNameLength; i++, j++) {
            if (j >= data2.length) {
                j = 0;
            }
            result[i] = (byte) (data1[i] ^ data2[j]);
        }

        return result;
    }

    /**
     * Reads the XOR result as UTF-8; the first argument array is overwritten by the call.
     */
    public static String decodeString(byte[] encrypted1, byte[] encrypted2) {
        byte[] decrypted = xorBytes(encrypted1, encrypted2);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public static final class Companion {
        private Companion() {}
    }

    public static final Companion Companion = new Companion();
}
