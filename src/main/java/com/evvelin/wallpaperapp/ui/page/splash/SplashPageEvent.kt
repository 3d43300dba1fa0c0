package com.evvelin.wallpaperapp.ui.page.splash

/**
 * One-off events SplashPageActivity collects from the view model's events flow.
 */
sealed class SplashPageEvent {

    object DismissLoading : SplashPageEvent()

    object ShowLoading : SplashPageEvent()

    data class ShowToast(var message: String) : SplashPageEvent()
}
