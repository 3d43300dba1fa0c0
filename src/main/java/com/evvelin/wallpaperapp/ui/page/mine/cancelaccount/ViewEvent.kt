/*
 * One-shot signals the view model sends the activity: loading, error toast, completed deletion.
 */
package com.evvelin.wallpaperapp.ui.page.mine.cancelaccount

/**
 * 事件定义
 */
sealed class ViewEvent {
    data class ShowToast(val message: String) : ViewEvent()
    object ShowLoading : ViewEvent()
    object HideLoading : ViewEvent()
    object AccountCancelled : ViewEvent()
}
