package app.startup

import android.app.Application
import app.config.ApiConfig
import app.config.DefaultApiConfig
import app.config.RefreshInitializer
import app.core.ToastUtil
import app.result.ErrorUtils
import app.share.ShareSdk
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.LogUtils
import com.fm.openinstall.OpenInstall
import com.tencent.mmkv.MMKV
import http.HttpRequest
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * App start in two steps: AppInitializer.init(app, debug, tag, ...) in Application.onCreate, and
 * AppInitializer().init(app) once the user has accepted the first-start agreement.
 */
class AppInitializer {

    /** The SDKs that may run only after the user's consent: push, attribution, WeChat. */
    fun init(app: Application) {
        // Reads the debug flag set by the companion init, so that call must run first.
        JPushInterface.setDebugMode(debug)
        JPushInterface.init(app)
        OpenInstall.init(app)
        ShareSdk.init(app)
    }

    companion object {
        private var debug = false

        fun init(
            app: Application,
            debug: Boolean,
            tag: String,
            apiConfig: ApiConfig = DefaultApiConfig(),
            refreshInitializer: RefreshInitializer = object : RefreshInitializer {}
        ) {
            this.debug = debug
            ToastUtil.init(app)
            // MMKV must be initialized before UserManager reads or writes anything.
            MMKV.initialize(app)
            // Logging is on only when debug is true, so ErrorUtils.report writes nothing
            // otherwise.
            LogUtils.getConfig().setLogSwitch(debug).setGlobalTag(tag)
            HttpRequest.init(apiConfig)
            // A request subscribed without an error callback is logged instead of ending the app.
            RxJavaPlugins.setErrorHandler { ErrorUtils.report(it) }
            // Runs last, after MMKV, logging and HTTP are set up.
            refreshInitializer.initialize()
        }
    }
}
