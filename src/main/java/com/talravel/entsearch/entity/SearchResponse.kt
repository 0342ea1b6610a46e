/*
 * A generic search result wrapper that maps the JSON keys total, keyword and list, each with an
 * empty default.
 */
package com.talravel.entsearch.entity

import com.google.gson.annotations.SerializedName

data class SearchResponse<T>(
    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("keyword")
    val keyword: String = "",

    @SerializedName("list")
    val list: List<T> = emptyList()
)
