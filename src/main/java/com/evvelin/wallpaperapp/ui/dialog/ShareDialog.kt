/*
 * A bottom popup offers three share rows. Each row dismisses the popup and then passes a fixed
 * type code to onShare: 0, 1 or 2, in the order the rows are wired.
 */
package com.evvelin.wallpaperapp.ui.dialog

import android.content.Context
import com.beautydesktop.pro.R
import app.ui.ext.setClickAction
import app.ui.ext.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import com.evvelin.wallpaperapp.databinding.DialogShareWallpaperBinding

class ShareDialog(context: Context, private val onShare: (type:Int) -> Unit) : BottomPopupView(context) {

    lateinit var binding : DialogShareWallpaperBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogShareWallpaperBinding.bind(popupImplView)
        binding.llShareWechat.setClickAction {
            dismiss()
            onShare.invoke(0)
        }
        // The first row is wired through setClickAction and the other two through
        // clickWithTrigger; all three handlers dismiss before reporting.
        binding.llShareCircle.clickWithTrigger {
            dismiss()
            onShare.invoke(1)
        }

        binding.llSharePoster.clickWithTrigger {
            dismiss()
            onShare.invoke(2)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_share_wallpaper
}
