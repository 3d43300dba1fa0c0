/*
 * Holds two nullable string lists: history entries and hot entries.
 */
package com.evvelin.wallpaperapp.model.bean

import androidx.annotation.Keep

@Keep
data class SearchRecordBean(
    val history_lists: List<String>?,
    val hot_lists: List<String>?
)
