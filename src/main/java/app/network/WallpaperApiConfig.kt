package app.network

import android.content.Intent
import app.config.ApiConfig
import app.core.ToastUtil
import app.util.UserManager
import com.blankj.utilcode.util.q_2
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.evvelin.wallpaperapp.ui.services.ChangeWallpaperService
import okhttp3.OkHttpClient

class WallpaperApiConfig : ApiConfig {
    override fun getSuccessCodes(): IntArray = intArrayOf(1, 200, 10001)
    override fun getExtras(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        UserManager.instance.getToken()
        map["client_id"] = 4
        map["client"] = 4
        return map
    }

    override fun getCodeKeys(): ArrayList<String> = arrayListOf("code")

    override fun getDataPath(): String {
        return "https://api.service.example/"
    }

    override fun getMsgKeys(): java.util.ArrayList<String> {
        return arrayListOf("msg")
    }

    override fun configure(builder: OkHttpClient.Builder) {

    }

    override fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        val token = UserManager.instance.getToken()
        // An empty token sends no header at all, never an empty value.
        if (token.isNotEmpty()) headers["token"] = token
        return headers
    }

    override fun getData(): String {
        return "data"
    }

    override fun setSuccessCode(code: Int) {
        // Only code -1 opens the login screen. It passes isTokenInvalid so that screen can tell a
        // forced logout from a normal one.
        if (code == -1) {
            // 跳转到登陆界面
            val intent = Intent(ToastUtil.getGlobalContext(), PasswordLoginActivity::class.java)
            // The global context is not an Activity, so starting an Activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("isTokenInvalid", true) // 传递 token 失效标识
            // This call runs before the login screen is started.
            q_2.f(ChangeWallpaperService::class.java)
            ToastUtil.getGlobalContext().startActivity(intent)
        }
    }

}
