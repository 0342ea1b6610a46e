package com.talravel.entsearch.entity

import com.google.gson.annotations.SerializedName

// ==================== 变更记录 ====================

data class ChangeRecord(
    @SerializedName("changedate") val changeDate: String = "",
    @SerializedName("name") val changeType: String = "",
    @SerializedName("beforecontent") val beforeChange: String = "",
    @SerializedName("aftercontent") val afterChange: String = ""
)
