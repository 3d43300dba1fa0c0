/*
 * Drives WeChat sign-in, sharing and payment, plus Alipay payment. Each WeChat operation builds a
 * request for sendToWeChat, which parks the reply handler in pending before sending; onResp takes
 * that handler out and runs it, and answer sorts the errCode into the success, cancel or error
 * callback. pending holds a single handler, so a request sent before the previous reply arrives
 * replaces it and the earlier callbacks never run. Alipay runs on its own thread and posts the
 * outcome back through main.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import app.share.type.SharePlatform
import app.share.type.ShareContentType
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.concurrent.thread

/**
 * Sign-in, sharing and payment through WeChat and Alipay. Each operation ends in exactly one of its
 * callbacks, on the main thread: done, error (platform, code, message) or cancelled by the user.
 * WeChat answers arrive at [onResp], which the app's wxapi entry activities hand WeChat's intents to;
 * the answer goes to the latest request.
 */
object ShareSdk : IWXAPIEventHandler {
    /**
     * The message sendToWeChat passes to onError when WeChat is not installed; callers can compare
     * an error message against it.
     */
    const val WX_NOT_INSTALLED = "WeChat is not installed"

    private val main get() = Handler(Looper.getMainLooper())
    /**
     * Set by init; sign-in and sharing send with it, while WeChat pay uses the appId from the
     * server instead.
     */
    private var wxAppId = ""
    /**
     * Reply handler of the request sent last; set by sendToWeChat, cleared by onResp or by a send
     * that fails.
     */
    private var pending: ((BaseResp) -> Unit)? = null

    /** Registers the app with WeChat under its WeChat app id [wxAppId]; run once at app start. */
    fun init(context: Context, wxAppId: String = "") {
        this.wxAppId = wxAppId
        WXAPIFactory.createWXAPI(context, wxAppId, true).registerApp(wxAppId)
    }

    /** WeChat sign-in: [onComplete] gets the one-time "code" for the app's server. */
    fun login(
        context: Context,
        platform: SharePlatform,
        onComplete: (SharePlatform, Map<String, String>?) -> Unit,
        onError: (SharePlatform, Int, String?) -> Unit,
        onCancel: (SharePlatform) -> Unit
    ) {
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login"
        }
        sendToWeChat(context, wxAppId, platform, req, onError) { resp ->
            answer(platform, resp, onError, onCancel) {
                // On ERR_OK the map is {"code" to code}; it is null when the reply is not a
                // SendAuth.Resp or carries no code.
                onComplete(platform, (resp as? SendAuth.Resp)?.code?.let { mapOf("code" to it) })
            }
        }
    }

    /** Shares a web page link ([type] WEB) or [bitmap] (IMAGE) to a WeChat chat or Moments. */
    fun shareWeb(
        context: Context,
        platform: SharePlatform,
        type: ShareContentType,
        url: String?,
        title: String?,
        description: String?,
        bitmap: Bitmap?,
        success: (SharePlatform) -> Unit,
        error: (SharePlatform, Int, String?) -> Unit,
        cancel: (SharePlatform) -> Unit
    ) {
        // An IMAGE share without a bitmap reports ERR_COMM at once and sends nothing.
        val media = when (type) {
            ShareContentType.WEB -> WXWebpageObject(url)
            ShareContentType.IMAGE -> bitmap?.let { WXImageObject(it) }
                ?: return error(platform, ErrCode.ERR_COMM, "No image to share")
        }
        shareMessage(context, platform, media, title, description, bitmap, success, error, cancel)
    }

    /** Shares the image [img] ([shareType] IMAGE), with [previewImg] as its thumbnail. */
    fun share(
        context: Context,
        platform: SharePlatform,
        shareType: ShareContentType,
        img: Bitmap?,
        previewImg: Bitmap?,
        onSuccess: (SharePlatform) -> Unit,
        onError: (SharePlatform, Int, String?) -> Unit,
        onCancel: (SharePlatform) -> Unit
    ) {
        // Only IMAGE with an img gets a media object; WEB, like a missing img, maps to null and
        // ends in the ERR_COMM error.
        val media = when (shareType) {
            ShareContentType.IMAGE -> img?.let { WXImageObject(it) }
            ShareContentType.WEB -> null
        } ?: return onError(platform, ErrCode.ERR_COMM, "No image to share")
        // The thumbnail falls back to img itself when no previewImg is given.
        shareMessage(context, platform, media, null, null, previewImg ?: img, onSuccess, onError, onCancel)
    }

    private fun shareMessage(
        context: Context,
        platform: SharePlatform,
        media: WXMediaMessage.IMediaObject,
        title: String?,
        description: String?,
        thumb: Bitmap?,
        onSuccess: (SharePlatform) -> Unit,
        onError: (SharePlatform, Int, String?) -> Unit,
        onCancel: (SharePlatform) -> Unit
    ) {
        // WEIXIN posts to a chat, WEIXIN_CIRCLE to Moments; ALI ends in ERR_UNSUPPORT before any
        // request is built.
        val scene = when (platform) {
            SharePlatform.WEIXIN -> SendMessageToWX.Req.WXSceneSession
            SharePlatform.WEIXIN_CIRCLE -> SendMessageToWX.Req.WXSceneTimeline
            SharePlatform.ALI -> return onError(platform, ErrCode.ERR_UNSUPPORT, "Sharing to $platform is not supported")
        }
        val req = SendMessageToWX.Req().apply {
            this.scene = scene
            // The thumbnail keeps its aspect ratio at 150 px wide, e.g. 600×400 becomes 150×100;
            // the maxOf guards keep divisor and height at least 1, so 3000×2 gives 150×1.
            message = WXMediaMessage(media).apply {
                this.title = title
                this.description = description
                // WeChat takes a small thumbnail: scaled to 150 px wide.
                thumb?.let { setThumbImage(Bitmap.createScaledBitmap(it, 150, maxOf(1, 150 * it.height / maxOf(1, it.width)), true)) }
            }
        }
        sendToWeChat(context, wxAppId, platform, req, onError) { resp ->
            answer(platform, resp, onError, onCancel) { onSuccess(platform) }
        }
    }

    /**
     * Pays an order the app's server prepared: Alipay with [orderStr], or WeChat with the server's
     * [appId], [partnerId], prepay id [prepay], [nonceStr], [packageValue], timestamp [ts] and [sign].
     */
    fun pay(
        activity: Activity,
        payType: SharePlatform,
        orderStr: String? = null,
        appId: String? = null,
        nonceStr: String? = null,
        packageValue: String? = null,
        partnerId: String? = null,
        prepay: String? = null,
        ts: String? = null,
        sign: String? = null,
        success: (SharePlatform) -> Unit,
        error: (SharePlatform, Int, String?) -> Unit,
        cancellation: (SharePlatform) -> Unit
    ) {
        when (payType) {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread; a null orderStr
            // is sent as an empty string.
            SharePlatform.ALI -> thread {
                val result = PayTask(activity).payV2(orderStr.orEmpty(), true)
                val status = result["resultStatus"]
                // Status 9000 goes to success, 6001 to cancellation; any other status is passed on
                // as an int, e.g. "4000" as 4000, and a missing or non-numeric one as ERR_COMM,
                // with memo as message.
                main.post {
                    when (status) {
                        "9000" -> success(payType)
                        "6001" -> cancellation(payType)
                        else -> error(payType, status?.toIntOrNull() ?: ErrCode.ERR_COMM, result["memo"])
                    }
                }
            }

            SharePlatform.WEIXIN -> {
                val req = PayReq().apply {
                    this.appId = appId
                    this.partnerId = partnerId
                    this.prepayId = prepay
                    this.nonceStr = nonceStr
                    this.timeStamp = ts
                    this.packageValue = packageValue
                    this.sign = sign
                }
                // Sent under the server's appId, not wxAppId; a null appId becomes an empty
                // string.
                sendToWeChat(activity, appId.orEmpty(), payType, req, error) { resp ->
                    answer(payType, resp, error, cancellation) { success(payType) }
                }
            }

            SharePlatform.WEIXIN_CIRCLE -> error(payType, ErrCode.ERR_UNSUPPORT, "Paying with $payType is not supported")
        }
    }

    override fun onReq(req: BaseReq) {}

    /** WeChat's answer to the latest request. */
    override fun onResp(resp: BaseResp) {
        // pending is cleared before the handler runs, so a handler that starts a new request keeps
        // the new pending; a reply with nothing pending is dropped.
        val callback = pending
        pending = null
        callback?.invoke(resp)
    }

    private fun sendToWeChat(
        context: Context,
        appId: String,
        platform: SharePlatform,
        req: BaseReq,
        onError: (SharePlatform, Int, String?) -> Unit,
        onResp: (BaseResp) -> Unit
    ) {
        // Only login can reach here with ALI; this check ends it with ERR_UNSUPPORT.
        if (platform == SharePlatform.ALI) return onError(platform, ErrCode.ERR_UNSUPPORT, "Signing in with $platform is not supported")
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        if (!api.isWXAppInstalled) return onError(platform, ErrCode.ERR_UNSUPPORT, WX_NOT_INSTALLED)
        api.registerApp(appId)
        // Set before sendReq so the reply, however soon it comes, finds its handler; a refused
        // send clears it again and reports ERR_SENT_FAILED.
        pending = onResp
        if (!api.sendReq(req)) {
            pending = null
            onError(platform, ErrCode.ERR_SENT_FAILED, "The request did not reach WeChat")
        }
    }

    /**
     * ERR_OK runs onOk, ERR_USER_CANCEL runs onCancel, and any other code, such as
     * ERR_AUTH_DENIED, goes to onError with WeChat's code and errStr.
     */
    private fun answer(
        platform: SharePlatform,
        resp: BaseResp,
        onError: (SharePlatform, Int, String?) -> Unit,
        onCancel: (SharePlatform) -> Unit,
        onOk: () -> Unit
    ) = when (resp.errCode) {
        ErrCode.ERR_OK -> onOk()
        ErrCode.ERR_USER_CANCEL -> onCancel(platform)
        else -> onError(platform, resp.errCode, resp.errStr)
    }
}
