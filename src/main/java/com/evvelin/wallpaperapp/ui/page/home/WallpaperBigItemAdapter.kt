/*
 * Binds one full-screen wallpaper card: the image, its name, the shop logo, and the follow, buy,
 * auto-change, collect and share controls, each chosen from the item's flags and counts.
 */
package com.evvelin.wallpaperapp.ui.page.home

import app.extensions.getWindowManager
import app.ui.ext.loadImage
import app.ui.ext.setImageRes
import app.ui.ext.setVisibleOrInvisible
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseBindingHolder
import com.talrozo.libs.base.BaseBindingQuickAdapter
import com.evvelin.wallpaperapp.databinding.ItemWallpaperBigItemBinding
import com.evvelin.wallpaperapp.model.bean.WallpaperBean

class WallpaperBigItemAdapter(data : MutableList<WallpaperBean> )
    : BaseBindingQuickAdapter<WallpaperBean, ItemWallpaperBigItemBinding>(data)
{
    override fun convert(
        holder: BaseBindingHolder,
        position: Int,
        item: WallpaperBean?
    )
    {
        val vb = holder.getViewBinding<ItemWallpaperBigItemBinding>()
        val mWindowManager = context.getWindowManager()
        val screenWidth= mWindowManager?.defaultDisplay?.width
        val screenHeight= mWindowManager?.defaultDisplay?.height


        // The image URL asks the image host for a copy filled to the screen size; for example, a
        // 1080 by 2340 screen adds h_2340,w_1080 to the query.
        vb.ivWallpaper.loadImage("${item?.image}?x-oss-process=image/resize,m_fill,h_$screenHeight,w_$screenWidth", isCenterCrop = true)

        vb.tvContent.text = item?.name

        vb.ivHead.loadImage(item?.shop?.logo, R.drawable.icon_default_default, R.drawable.icon_default_default)

        // Flags are compared with 1, so a missing item or any other value shows the not-followed,
        // not-bought, not-added and not-collected look.
        vb.ivFollow.setVisibleOrInvisible(item?.shop_follow_status != 1)
        vb.tvHomeBuy.text = context.getString(if (item?.shop_buy_status == 1) R.string.purchased else R.string.buy)
        vb.ivHomeBuy.setImageRes(if (item?.shop_buy_status == 1) R.drawable.icon_home_buy_s else R.drawable.icon_home_buy)
        vb.ivAutoChange.setImageRes(if (item?.is_add == 1) R.drawable.icon_auto_change_s else R.drawable.icon_auto_change)
        vb.ivCollect.isSelected = item?.is_collect == 1
        // A count of 0 shows the label instead of a number, while a count of 12 shows 12.
        vb.tvCollect.text = if (0 == item?.collect_num) context.getString(R.string.collect) else item?.collect_num.toString()
        vb.tvShare.text = if (0 == item?.share_num) context.getString(R.string.share) else item?.share_num.toString()
    }
}
