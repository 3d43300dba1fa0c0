package com.evvelin.wallpaperapp.ui.page.mine.cancelaccount

/**
 * 用户操作事件
 */
sealed class ViewAction {
    object ToggleAgreement : ViewAction()
    /**
     * Re-syncs canCancel with agreementChecked without flipping the agreement.
     */
    object UpdateCancelButton : ViewAction()
    object ConfirmCancel : ViewAction()
}
