/*
 * Renders a mixed schedule list in which date header rows and schedule entry rows are separate
 * view types, each mapped to its own layout in the constructor. convert switches on the holder's
 * view type and casts the item to the matching subclass, so every item's type value must agree
 * with its class. Entry rows format the start time and the optional end time with a
 * SimpleDateFormat built from a decoded pattern. They show a remind text only when a reminder time
 * is set.
 */
package com.talravel.entsearch.ui.main.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.ScheduleItem;
import com.talravel.entsearch.entity.ScheduleListItem;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.annotation.NonNull;

/**
 * 日程列表适配器
 */
public final class ScheduleAdapter extends BaseMultiItemQuickAdapter<ScheduleListItem, BaseViewHolder> {

    public ScheduleAdapter(@NonNull List<ScheduleListItem> data) {
        super(data);
        // 1：日期标题，2：日程条目
        addItemType(ScheduleListItem.TYPE_DATE_HEADER, R.layout.item_schedule_header);
        addItemType(ScheduleListItem.TYPE_SCHEDULE_ITEM, R.layout.item_schedule);
    }

    public ScheduleAdapter() {
        // The empty ArrayList gives the adapter a mutable list to add to later.
        this(new ArrayList<>());
    }

    /** 将数据与密钥逐字节循环异或，直接修改并返回原数组 */
    private static byte[] xor(byte[] data, byte[] key) {
        int keyIndex = 0;
        // The key position wraps at the key length, so 4 data bytes with a 3-byte key use key
        // positions 0, 1, 2, 0.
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
    public void convert(@NonNull BaseViewHolder holder, @NonNull ScheduleListItem item) {
        // A view type outside the two cases matches nothing, so its row is left as it was.
        switch (holder.getItemViewType()) {
            case ScheduleListItem.TYPE_DATE_HEADER:
                // This cast depends on the item's type value; an item whose type disagrees with
                // its class throws ClassCastException here or in the cast below.
                ScheduleListItem.DateHeader dateHeader = (ScheduleListItem.DateHeader) item;
                holder.setText(R.id.tv_header_date, dateHeader.getDate());
                break;
            case ScheduleListItem.TYPE_SCHEDULE_ITEM:
                ScheduleItem scheduleItem = ((ScheduleListItem.ScheduleData) item).getScheduleItem();
                // A new formatter is built for each bound entry, using the device's default
                // locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat(decode(new byte[]{}, new byte[]{}), Locale.getDefault());
                // A null end time and a reminder time of zero or less both set an empty string,
                // which clears text left over from a recycled row.
                holder.setText(R.id.tv_start_time, dateFormat.format(new Date(scheduleItem.getStartTime())))
                      .setText(R.id.tv_title, scheduleItem.getTitle())
                      .setText(R.id.tv_end_time, (scheduleItem.getEndTime() != null) ? dateFormat.format(new Date(scheduleItem.getEndTime().longValue())) + decode(new byte[]{}, new byte[]{}) : "")
                      .setText(R.id.tv_remind, (scheduleItem.getRemindTime() > 0) ? decode(new byte[]{}, new byte[]{}) : "");
                break;
        }
    }
}
