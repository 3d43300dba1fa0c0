/*
 * Nullable list of auto-change entries, each with an id and a time.
 */
package com.evvelin.wallpaperapp.model.bean

import androidx.annotation.Keep

@Keep
data class AutoChangeSettingListBean(
    val lists: List<Lists?>?
) {
    @Keep
    data class Lists(
        val id: Int?,
        val time: String?
    )
}
