/*
 * Binds each subscription row: the logo goes into the head image, and the name and intro go into
 * the two text views. A null item sets both texts to null.
 */
package com.evvelin.wallpaperapp.ui.page.mine.buy

import app.ui.ext.loadImage
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseBindingHolder
import com.talrozo.libs.base.BaseBindingQuickAdapter
import com.evvelin.wallpaperapp.databinding.ItemMyBuyBinding
import com.evvelin.wallpaperapp.model.bean.SubscribeBean

class MyBuyAdapter(data: List<SubscribeBean>) : BaseBindingQuickAdapter<SubscribeBean, ItemMyBuyBinding>(data) {
    override fun convert(holder: BaseBindingHolder, position: Int, item: SubscribeBean?) {
        with(holder.getViewBinding<ItemMyBuyBinding>()) {
            // The same drawable is passed for both fallback images.
            rivHead.loadImage(item?.logo, R.drawable.icon_default_default, R.drawable.icon_default_default)
            tvName.text = item?.name
            tvProfile.text = item?.intro
        }
    }
}
