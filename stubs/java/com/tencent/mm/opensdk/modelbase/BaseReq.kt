// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which cannot be had here: WeChat is
// never installed unless a test says so. Written from ShareSdk's calls.
package com.tencent.mm.opensdk.modelbase

/** A request the app sends to WeChat. */
abstract class BaseReq {
    @JvmField var transaction: String? = null
}

/** WeChat's answer to a request, handed to the app's IWXAPIEventHandler.onResp. */
abstract class BaseResp {
    @JvmField var errCode: Int = ErrCode.ERR_OK
    @JvmField var errStr: String? = null
    @JvmField var transaction: String? = null

    object ErrCode {
        const val ERR_OK = 0
        const val ERR_COMM = -1
        const val ERR_USER_CANCEL = -2
        const val ERR_SENT_FAILED = -3
        const val ERR_AUTH_DENIED = -4
        const val ERR_UNSUPPORT = -5
    }
}
