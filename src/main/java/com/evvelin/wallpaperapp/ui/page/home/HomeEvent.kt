package com.evvelin.wallpaperapp.ui.page.home

/**
 * 一次性事件
 */
sealed class HomeEvent {
    //Toast消息
    data class ShowToast(val message: String) : HomeEvent()

    //显示Loading
    object ShowLoading : HomeEvent()

    //隐藏Loading
    object Dismiss : HomeEvent()
}
