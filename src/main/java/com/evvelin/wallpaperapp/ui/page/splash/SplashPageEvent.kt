package com.evvelin.wallpaperapp.ui.page.splash

/**
 * One-off events SplashPageActivity collects from the view model's items flow.
 */
sealed class SplashPageEvent {

    object NavigateToMain : SplashPageEvent()

    object ShowError : SplashPageEvent()

    data class ShowToast(var message: String) : SplashPageEvent()
}
