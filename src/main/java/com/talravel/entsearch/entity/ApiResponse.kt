package com.talravel.entsearch.entity

import com.google.gson.annotations.SerializedName

// ==================== 通用响应 ====================

/**
 * 通用API响应包装类
 */
data class ApiResponse<T>(
    @SerializedName("status") val status: Int,
    @SerializedName("msg") val msg: String,
    @SerializedName("result") val result: T?
)
