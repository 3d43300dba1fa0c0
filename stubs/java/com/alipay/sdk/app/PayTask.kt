// Stand-in for the Alipay SDK (com.alipay.sdk), which cannot be had here: no payment ever goes
// through unless a test sets the result. Written from ShareSdk's calls.
package com.alipay.sdk.app

import android.app.Activity

/** Pays an order string the app's server signed; payV2 blocks, so it runs off the main thread. */
class PayTask(private val activity: Activity) {
    /** The result: resultStatus ("9000" paid, "6001" cancelled by the user, else failed), memo, result. */
    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to resultStatus, "memo" to memo, "result" to "")

    companion object {
        // payV2 returns this status and ignores the order, unlike Alipay.
        private var resultStatus = "4000"
        private var memo = "Alipay is not available"

        /** Test hook, not in the real SDK: what the user does in Alipay ("9000" pays, "6001" cancels). */
        @JvmStatic
        fun setResultForTest(resultStatus: String, memo: String = "") {
            this.resultStatus = resultStatus
            this.memo = memo
        }
    }
}
