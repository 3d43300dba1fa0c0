package app.config

import http.HttpRequest

/**
 * The H5 pages under the base URL. The message page ends with "?token=" for the token to be
 * appended; the others take UserManager.urlSuffix() where they need the user.
 */
object ServerConfig {
    /**
     * For example, help/help gives baseUrl + "mobile/bundle/pages/help/help".
     */
    private fun page(path: String) = HttpRequest.baseUrl + "mobile/bundle/pages/" + path

    fun getHelpUrl() = page("help/help")

    fun getMessageUrl() = page("message/message?token=")

    fun accountDetailUrl() = page("account_detail/account_detail")

    fun balanceUrl() = page("balance/balance")

    fun rechargeRecordUrl() = page("recharge_record/recharge_record")

    /**
     * These getters rebuild the URL on each read, so they follow the current baseUrl.
     */
    val shareHomeUrl get() = page("distribution/distribution")

    val shareFansUrl get() = page("distribution/fans")

    val shareOrderUrl get() = page("distribution/order")

    val commissionDetailsUrl get() = page("distribution/commission")

    val monthlyBillingUrl get() = page("distribution/monthly_bill")

    /** The agreements: 0 service agreement, 1 privacy policy, 2 account cancellation notice. */
    fun agreementUrl(type: Int) = page("server_explan/server_explan?type=$type")
}
