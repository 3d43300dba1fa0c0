/*
 * Only action the success screen dispatches: ask the view model to load data.
 */
package com.evvelin.wallpaperapp.ui.page.pay.success

/**
 * Description: 支付成功页面Action
 */
sealed class PaySuccessAction {
    object LoadData : PaySuccessAction()
}
