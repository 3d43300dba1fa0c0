/*
 * User inputs sent to dispatch: a nickname edit or a save request.
 */
package com.evvelin.wallpaperapp.ui.page.mine.nickname

sealed class ViewAction {
    object Submit : ViewAction()
    data class UpdateNickName(val nickname: String) : ViewAction()
}
