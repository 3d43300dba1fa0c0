package com.evvelin.wallpaperapp.ui.page.mine

/**
 * One-shot events sent through events rather than held in state.
 */
sealed class MineEvent {
    object ShowLoading : MineEvent()
    object HideLoading : MineEvent()
    object ShowError : MineEvent()
    data class ShowToast(val message: String) : MineEvent()
    object RefreshUser : MineEvent()
}
