package com.evvelin.wallpaperapp.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.extensions.GsonUtils
import app.extensions.toJson

/**
 * One wallpaper (goods) with its shop. The status fields and counters are var: the screens update
 * them after follow, collect, buy and subscribe. isChoose is a local selection flag.
 * Parcelled as its JSON, so a list of them can go through an Intent.
 */
@Keep
data class WallpaperBean(
    val id: Int? = null,
    val image: String? = null,
    val name: String? = null,
    val shop_id: Int? = null,
    val shop: Shop? = null,
    var shop_follow_status: Int? = null,
    var shop_buy_status: Int? = null,
    var is_add: Int? = null,
    var is_collect: Int? = null,
    var collect_num: Int? = null,
    val share_num: Int? = null,
    var buy_num: Int? = null,
    val share_url: String? = null,
    val share_img: String? = null,
    val share_quan: String? = null,
    val share_friend: String? = null,
    val share_haibao: String? = null,
    var isChoose: Boolean = false
) : Parcelable {

    @Keep
    data class Shop(val logo: String? = null, val name: String? = null)

    /**
     * The parcel carries only a string and no file descriptors, so this is always zero.
     */
    override fun describeContents() = 0

    /**
     * The whole bean, shop included, goes into the parcel as one JSON string; createFromParcel
     * must read it back with matching field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(toJson())

    companion object CREATOR : Parcelable.Creator<WallpaperBean> {
        // Rebuilt from the JSON alone, so isChoose and every other field round-trip only as the
        // JSON carries them.
        override fun createFromParcel(source: Parcel): WallpaperBean =
            GsonUtils.gson.fromJson(source.readString(), WallpaperBean::class.java)

        override fun newArray(size: Int) = arrayOfNulls<WallpaperBean>(size)
    }
}
