/*
 * Binds each collected wallpaper to a grid cell by loading its image field into ivWallpaper; a
 * null item hands loadImage a null image.
 */
package com.evvelin.wallpaperapp.ui.page.mine.collect

import com.talrozo.libs.base.BaseBindingHolder
import com.talrozo.libs.base.BaseBindingQuickAdapter
import com.evvelin.wallpaperapp.databinding.ItemMyCollectBinding
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import app.ui.ext.loadImage

class MyCollectAdapter(data: List<WallpaperBean>) :
    BaseBindingQuickAdapter<WallpaperBean, ItemMyCollectBinding>(data) {
    override fun convert(holder: BaseBindingHolder, position: Int, item: WallpaperBean?) {
        holder.getViewBinding<ItemMyCollectBinding>().ivWallpaper.loadImage(item?.image)
    }
}
