/*
 * Shows one wallpaper full screen. It reads the image address from the launching intent, appends
 * resize parameters built from the screen's height and width, and closes when the back icon is
 * tapped. Loading and toast events from the view model go to the page's dialog and toast helpers.
 */
package com.evvelin.wallpaperapp.ui.page.preview

import android.os.Bundle
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityWallpaperPreviewBinding
import app.extensions.getStringExtraOr
import app.flow.observeEvent
import app.core.ToastUtil
import app.ui.ext.loadImage
import app.ui.ext.setClickAction

/**
 * @desc 壁纸预览页面
 */
class WallpaperPreviewActivity :
    BaseVMActivity<WallpaperPreviewViewModel, ActivityWallpaperPreviewBinding>() {

    companion object {
    }

    /**
     * Holds the address read in initView. It stays empty until then.
     */
    @JvmField
    var url: String = ""

    override fun startObserve() {
        // 观察事件
        viewModel.events.observeEvent(this) { event ->
            when (event) {
                PreviewEvent.ShowLoading -> {
                    showLoading()
                }

                // DismissLoading only dismisses the loading dialog; the page stays open until the back
                // button calls finish.
                PreviewEvent.DismissLoading -> {
                    dismissLoading()
                }

                is PreviewEvent.ShowToast -> {
                    ToastUtil.showToast(event.message)
                }
            }
        }
    }

    override fun setupImmersionBar() {
        // Dark status-bar icons on a transparent bar let the wallpaper show behind the status bar.
        // The settings take effect only when init runs.
        with(ImmersionBar.with(this, false)) {
            statusBarDarkFont(true)
            transparentBar()
            init()
        }
    }

    override fun initListeners() {
    }

    override fun initView(savedInstanceState: Bundle?) {

        url = intent.getStringExtraOr("url")
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()

        binding.ivLeft.setClickAction {
            finish()
        }

        // Example: on a 1080×2400 screen the loaded address ends with
        // ?x-oss-process=image/resize,m_fill,h_2400,w_1080.
        binding.ivPreview.loadImage("${url}?x-oss-process=image/resize,m_fill,h_$screenHeight,w_${screenWidth}")
    }


}
