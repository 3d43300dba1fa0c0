/*
 * Signals the distribution screen reacts to: start and stop loading, and show a toast.
 */
package com.evvelin.wallpaperapp.ui.page.mine.distribution

sealed class DistributionEvent {

    object HideLoading : DistributionEvent()

    object ShowLoading : DistributionEvent()

    data class ShowToast(val message : String) : DistributionEvent()

}
