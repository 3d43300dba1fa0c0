/*
 * List adapter that binds each WallpaperBean's image into an item view, asking the image server
 * for a copy sized to the full screen.
 */
package com.evvelin.wallpaperapp.ui.page.user

import com.blankj.utilcode.util.ScreenUtils
import com.talrozo.libs.base.BaseBindingHolder
import com.talrozo.libs.base.BaseBindingQuickAdapter
import com.evvelin.wallpaperapp.databinding.ItemOtherUserInfoWallpaperBinding
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import app.ui.ext.loadImage

class OtherUserInfoWallpaperAdapter(data: List<WallpaperBean?>) :
    BaseBindingQuickAdapter<WallpaperBean?, ItemOtherUserInfoWallpaperBinding>(data) {
    override fun convert(
        holder: BaseBindingHolder,
        position: Int,
        item: WallpaperBean?
    ) {
        val itemBinding = holder.getViewBinding<ItemOtherUserInfoWallpaperBinding>()
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        // The query is the OSS image-processing resize in fill mode. On a 1080×2340 screen it
        // appends "?x-oss-process=image/resize,m_fill,h_2340,w_1080". A null item or image makes
        // the URL begin with the text "null".
        itemBinding.ivWallpaper.loadImage(
            url = item?.image + "?x-oss-process=image/resize,m_fill,h_$screenHeight,w_$screenWidth",
        )

    }
}
