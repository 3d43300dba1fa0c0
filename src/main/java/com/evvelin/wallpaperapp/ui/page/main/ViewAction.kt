/*
 * User actions the view passes to MainViewModel.dispatch for handling.
 */
package com.evvelin.wallpaperapp.ui.page.main

sealed class ViewAction {

    data class UploadPushId(val pushId: String) : ViewAction()
}
