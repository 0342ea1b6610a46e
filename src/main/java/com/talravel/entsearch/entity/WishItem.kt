package com.talravel.entsearch.entity

/** One wish: what it says, its tags, when it was made, and whether (and when) it came true. */
data class WishItem(
    val id: Long,
    val content: String,
    val tags: List<String>,
    val createdAt: Long,
    val isCompleted: Boolean,
    val completedAt: Long?
)
