package com.evvelin.wallpaperapp.ui.page.mine.buy

/**
 * One-shot effects the view model emits to the purchase list screen.
 */
sealed class UiEffect {
    /**
     * Emitted once a request ends, whether it succeeded or failed.
     */
    object HideLoading : UiEffect()
    object ShowLoading : UiEffect()
    data class ShowToast(val message: String) : UiEffect()
}
