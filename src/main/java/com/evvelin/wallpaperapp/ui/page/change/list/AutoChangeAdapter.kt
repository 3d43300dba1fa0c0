/*
 * Binds wallpaper beans to list items, loading each image and showing a selection mark only while
 * edit mode is on.
 */
package com.evvelin.wallpaperapp.ui.page.change.list

import app.ui.ext.loadImage
import app.ui.ext.setVisibleOrGone
import com.talrozo.libs.base.BaseBindingHolder
import com.talrozo.libs.base.BaseBindingQuickAdapter
import com.evvelin.wallpaperapp.databinding.ItemAutoChangeBinding
import com.evvelin.wallpaperapp.model.bean.WallpaperBean

class AutoChangeAdapter(data: MutableList<WallpaperBean>) :
    BaseBindingQuickAdapter<WallpaperBean, ItemAutoChangeBinding>(data) {

    private var editMode = false

    /**
     * This only stores the flag, so rows already bound keep their old look until the caller
     * rebinds them.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    override fun convert(
        holder: BaseBindingHolder,
        position: Int,
        bean: WallpaperBean?
    ) {
        val binding = holder.getViewBinding<ItemAutoChangeBinding>()
        binding.ivChoose.setVisibleOrGone(editMode)
        // A null bean or a null isChoose both count as unselected.
        binding.ivChoose.isSelected = bean?.isChoose == true
        binding.ivWallpaper.loadImage(bean?.image)
    }
}
