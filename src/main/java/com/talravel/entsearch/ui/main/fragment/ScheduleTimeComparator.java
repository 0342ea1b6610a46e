/*
 * Orders schedule items by start time, earliest first, and sorts items before they are grouped by
 * date.
 */
package com.talravel.entsearch.ui.main.fragment;

import com.talravel.entsearch.entity.ScheduleItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * 按开始时间升序排序，开始时间早的在前
 */
public final class ScheduleTimeComparator implements Comparator<ScheduleItem> {
    @Override
    final public int compare(ScheduleItem item1, ScheduleItem item2) {
        // Equal start times compare as 0, so their relative order is left to the sort.
        return ComparisonsKt.compareValues(item1.getStartTime(), item2.getStartTime());
    }
}
