/*
 * One-shot signals for the auto-change page: toggle loading, or toast a message.
 */
package com.evvelin.wallpaperapp.ui.page.change

sealed class AutoChangeEvent {

    object HideLoading : AutoChangeEvent()

    object ShowLoading : AutoChangeEvent()

    data class ShowToast(val message: String) : AutoChangeEvent()
}
