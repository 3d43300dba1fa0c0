/*
 * Sealed set of one-shot wallet screen commands: two loading toggles and a toast carrying its
 * text.
 */
package com.evvelin.wallpaperapp.ui.page.mine.wallet

sealed class WalletEvent {
    object HideLoading : WalletEvent()
    object ShowLoading : WalletEvent()
    data class ShowToast(val message: String): WalletEvent()
}
