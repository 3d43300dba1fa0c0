/*
 * Sealed set of payment outcomes and UI commands: an Alipay order string or WeChat bean to launch,
 * loading toggles, success, or a toast.
 */
package com.evvelin.wallpaperapp.ui.page.pay

import com.evvelin.wallpaperapp.model.bean.WechatPayBean

/**
 * Description: 支付结果
 */
sealed class PayResult {

    data class AliPay(val orderInfo: String?) : PayResult()

    data class WechatPay(val payBean: WechatPayBean?) : PayResult()

    object ShowLoading : PayResult()

    object PaySuccess : PayResult()

    object DismissLoading : PayResult()

    data class ShowToast(val message: String) : PayResult()

}
