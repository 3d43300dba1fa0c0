/*
 * Defines the one-time loading and toast events that the preview page receives.
 */
package com.evvelin.wallpaperapp.ui.page.preview

/**
 * @desc 壁纸预览页面事件
 */
sealed class PreviewEvent {
    object ShowLoading : PreviewEvent()
    object DismissLoading : PreviewEvent()

    data class ShowToast(val message: String) : PreviewEvent()
}
