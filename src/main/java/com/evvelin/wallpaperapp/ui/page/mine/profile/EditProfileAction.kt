/*
 * User intents sent from the profile screen to its view model's dispatch.
 */
package com.evvelin.wallpaperapp.ui.page.mine.profile

sealed class EditProfileAction {
    data class UpdateInfo(val info: String) : EditProfileAction()
    object Submit : EditProfileAction()
}
