/*
 * Fills one row for each followed shop: its logo image, its name and its type description.
 */
package com.evvelin.wallpaperapp.ui.page.mine.follow

import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseBindingHolder
import com.talrozo.libs.base.BaseBindingQuickAdapter
import com.evvelin.wallpaperapp.databinding.ItemMyFollowBinding
import com.evvelin.wallpaperapp.model.bean.MyFollowBean
import app.ui.ext.loadImage

class MyFollowAdapter(data: MutableList<MyFollowBean>)
    : BaseBindingQuickAdapter<MyFollowBean, ItemMyFollowBinding>(data) {

    override fun convert(holder: BaseBindingHolder, position: Int, item: MyFollowBean?) {
        val binding = holder.getViewBinding<ItemMyFollowBinding>()
        // The same default drawable is given for both fallback arguments, so a missing or failed
        // logo shows one image.
        binding.rivHead.loadImage(item?.logo, R.drawable.icon_default_default, R.drawable.icon_default_default)
        // If item is null, the name and profile texts are set to null and show as empty.
        binding.tvName.text = item?.name
        binding.tvProfile.text = item?.type_desc
    }
}
