/*
 * Models the rows of a list that mixes two row kinds: date header rows and schedule rows. Each
 * subclass reports a fixed itemType from the shared companion constants, which the multi-item
 * adapter reads.
 */
package com.talravel.entsearch.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 通用列表项基类
 */
sealed class ScheduleListItem : MultiItemEntity {
    /**
     * These values must stay distinct so each row maps to its own layout; a new row kind needs a
     * new value here.
     */
    companion object {
        const val TYPE_DATE_HEADER = 1
        const val TYPE_SCHEDULE_ITEM = 2
    }

    /**
     * 日期标题项
     */
    data class DateHeader(
        val date: String,
        val dateKey: String
    ) : ScheduleListItem() {
        override val itemType: Int
            get() = TYPE_DATE_HEADER
    }

    /**
     * 具体的档期数据项
     */
    data class ScheduleData(
        val scheduleItem: ScheduleItem
    ) : ScheduleListItem() {
        override val itemType: Int
            get() = TYPE_SCHEDULE_ITEM
    }
}
