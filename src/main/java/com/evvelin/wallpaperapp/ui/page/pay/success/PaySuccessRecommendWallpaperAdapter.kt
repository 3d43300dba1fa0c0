/*
 * Binds each recommended wallpaper to a grid cell by loading its image into the item's image view,
 * reading from the list passed in.
 */
package com.evvelin.wallpaperapp.ui.page.pay.success

import com.talrozo.libs.base.BaseBindingHolder
import com.talrozo.libs.base.BaseBindingQuickAdapter
import com.evvelin.wallpaperapp.databinding.ItemPaySuccessRecommendWallpaperBinding
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import app.ui.ext.loadImage

class PaySuccessRecommendWallpaperAdapter(data: List<WallpaperBean>) : BaseBindingQuickAdapter<WallpaperBean, ItemPaySuccessRecommendWallpaperBinding>(data) {

    override fun convert(holder: BaseBindingHolder, position: Int, item: WallpaperBean?) {
        // A null item passes a null image on to loadImage instead of failing here.
        holder.getViewBinding<ItemPaySuccessRecommendWallpaperBinding>().ivWallpaper.loadImage(item?.image)
    }
}
