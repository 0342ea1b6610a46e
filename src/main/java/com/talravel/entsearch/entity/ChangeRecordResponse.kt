/*
 * Gson may fill a change-record list under any of four JSON keys, and this class exposes whichever
 * one arrived as one list.
 */
package com.talravel.entsearch.entity

import com.google.gson.annotations.SerializedName

/**
 * 变更记录列表响应
 * 兼容多种字段名
 */
data class ChangeRecordResponse(
    @SerializedName("changerecord") val changeRecords: List<ChangeRecord>? = null,
    @SerializedName("list") val list: List<ChangeRecord>? = null,
    @SerializedName("records") val records: List<ChangeRecord>? = null,
    @SerializedName("data") val data: List<ChangeRecord>? = null
) {
    val allChangeRecords: List<ChangeRecord> get() {
        // The first non-null list wins in the order changerecord, list, records, data, even if it
        // is empty; if all four are null, the result is empty.
        return changeRecords ?: list ?: records ?: data ?: emptyList()
    }
}
