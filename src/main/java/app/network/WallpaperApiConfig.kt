/*
 * Supplies the HTTP layer's settings through ApiConfig: the base URL, the JSON keys for the status
 * code, message and payload, which codes count as success, fixed extra parameters and a token
 * header. Every property is a getter, so the token and base URL are read again on each access. A
 * response code of -1 stops the wallpaper-changing service and opens the password login screen.
 */
package app.network

import android.content.Intent
import app.config.ApiConfig
import app.core.ToastUtil
import app.util.UserManager
import com.blankj.utilcode.util.ServiceUtils
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.evvelin.wallpaperapp.ui.services.ChangeWallpaperService
import okhttp3.OkHttpClient

class WallpaperApiConfig : ApiConfig {
    override val successCodes: IntArray get() = intArrayOf(1, 200, 10001)
    override val extras: Map<String, Any> get() {
        val map = mutableMapOf<String, Any>()
        UserManager.getToken()
        map["client_id"] = 4
        map["client"] = 4
        return map
    }

    override val codeKeys: ArrayList<String> get() = arrayListOf("code")

    // The system property wallpaper.base.url points runs and tests at another server.
    override val baseUrl: String get() {
        return System.getProperty("wallpaper.base.url", "https://api.service.example/")
    }

    override val msgKeys: java.util.ArrayList<String> get() {
        return arrayListOf("msg")
    }

    override fun configure(builder: OkHttpClient.Builder) {

    }

    override val headers: Map<String, String> get() {
        val headers = mutableMapOf<String, String>()
        val token = UserManager.getToken()
        // An empty token sends no token header at all rather than an empty one.
        if (token.isNotEmpty()) headers["token"] = token
        return headers
    }

    override val dataKey: String get() {
        return "data"
    }

    override fun onResponseCode(code: Int) {
        if (code == -1) {
            // 跳转到登陆界面
            val intent = Intent(ToastUtil.getGlobalContext(), PasswordLoginActivity::class.java)
            // NEW_TASK lets startActivity run from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("isTokenInvalid", true) // 传递 token 失效标识
            // The service is stopped before the login screen is launched.
            ServiceUtils.stopService(ChangeWallpaperService::class.java)
            ToastUtil.getGlobalContext().startActivity(intent)
        }
    }

}
