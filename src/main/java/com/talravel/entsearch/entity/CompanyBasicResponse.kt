package com.talravel.entsearch.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// ==================== 企业详情响应 ====================

data class CompanyBasicResponse(
    @SerializedName("basic") val basic: CompanyBasicInfo
) : Serializable
