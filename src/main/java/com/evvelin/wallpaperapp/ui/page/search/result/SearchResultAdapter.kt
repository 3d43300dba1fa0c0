/*
 * Binds each search result row by loading the wallpaper's image into its view; nothing else from
 * the item is shown.
 */
package com.evvelin.wallpaperapp.ui.page.search.result

import com.talrozo.libs.base.BaseBindingHolder
import com.talrozo.libs.base.BaseBindingQuickAdapter
import com.evvelin.wallpaperapp.databinding.ItemSearchResultBinding
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import app.ui.ext.loadImage

class SearchResultAdapter(data: MutableList<WallpaperBean>) : BaseBindingQuickAdapter<WallpaperBean, ItemSearchResultBinding>(data){

    override fun convert(
        holder: BaseBindingHolder,
        position: Int,
        item: WallpaperBean?
    ) {
        // A null item passes a null image into loadImage.
        holder.getViewBinding<ItemSearchResultBinding>().ivWallpaper.loadImage(item?.image)
    }
}
