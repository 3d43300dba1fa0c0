// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which cannot be had here: WeChat is
// never installed unless a test says so. Written from ShareSdk's calls.
package com.tencent.mm.opensdk.openapi

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

/** The app's line to WeChat. */
interface IWXAPI {
    fun registerApp(appId: String?): Boolean

    val isWXAppInstalled: Boolean

    /** Hands [req] to WeChat; false when it cannot (WeChat missing). The answer comes to onResp. */
    fun sendReq(req: BaseReq): Boolean
}

/** Receives WeChat's requests and answers (the app's wxapi entry activities hand them on). */
interface IWXAPIEventHandler {
    fun onReq(req: BaseReq)

    fun onResp(resp: BaseResp)
}

object WXAPIFactory {
    private var weChatInstalled = false

    @JvmStatic
    @JvmOverloads
    fun createWXAPI(context: Context, appId: String?, checkSignature: Boolean = true): IWXAPI = object : IWXAPI {
        override fun registerApp(appId: String?) = true
        override val isWXAppInstalled get() = weChatInstalled
        override fun sendReq(req: BaseReq) = weChatInstalled
    }

    /**
     * Test hook, not in the real SDK: whether WeChat is on the device (false by default). WeChat's
     * answer is then the test's own call of the app's IWXAPIEventHandler.onResp.
     */
    @JvmStatic
    fun setWeChatInstalledForTest(installed: Boolean) {
        weChatInstalled = installed
    }
}
