/*
 * Intents the change-mobile screen sends to its view model: typed phone and code, a code request,
 * and submit.
 */
package com.evvelin.wallpaperapp.ui.page.mine.mobile

sealed class ChangeMobileAction {
    data class UpdatePhone(val phone: String) : ChangeMobileAction()
    data class UpdateCode(val code: String) : ChangeMobileAction()
    object GetCode : ChangeMobileAction()
    data class ChangeMobile(val mobile: String?) : ChangeMobileAction()
}
