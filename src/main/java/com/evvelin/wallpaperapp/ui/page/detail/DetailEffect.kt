/*
 * One-off UI effects for the detail screen: show a toast, or show or dismiss loading.
 */
package com.evvelin.wallpaperapp.ui.page.detail

sealed class DetailEffect {
    data class ShowToast(val message :String) : DetailEffect()
    object DismissLoading : DetailEffect()
    object ShowLoading : DetailEffect()
}
