package com.evvelin.wallpaperapp.ui.page.pay.success

/**
 * @desc 充值成功页事件
 */
sealed class PaySuccessEvent {
    /**
     * Events are consumed once by the page; ShowLoading and DismissLoading carry no data, so single
     * objects suffice.
     */
    object ShowLoading : PaySuccessEvent()
    object DismissLoading : PaySuccessEvent()

    data class ShowToast(val message: String) : PaySuccessEvent()
}
