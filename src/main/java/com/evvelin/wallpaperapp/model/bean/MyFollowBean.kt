/*
 * Immutable holder for one followed entry; every field is nullable, so missing values stay null.
 */
package com.evvelin.wallpaperapp.model.bean

import androidx.annotation.Keep

@Keep
data class MyFollowBean(
    val cid: Int?,
    val cid_desc: String?,
    val id: Int?,
    val logo: String?,
    val name: String?,
    val score: Int?,
    val type: Int?,
    val type_desc: String?
)
