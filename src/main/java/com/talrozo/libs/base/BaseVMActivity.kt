package com.talrozo.libs.base

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.extensions.ResourceDrawables
import app.util.UserManager
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.k_2
import com.gyf.immersionbar.m_2

/**
 * MVVM模式的基类Activity
 */
abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {

    /**
     * 显示对话框的模式，可手动设置，默认是1
     */
    var loadingMode: Int = 1

    // 是否需要显示loading界面提示
    var showLoadingEnabled = true
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(k_2.h(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun isLoggedIn(): Boolean {
        val token = UserManager.getToken()
        val user = UserManager.getUser()
        // Logged in only when the token is non-empty and a user object exists.
        return !(token.isEmpty() || user == null)
    }

    /**
     * This is the same chain as the base class, but the colour comes from the app's R.
     */
    override fun setupImmersionBar() {
        m_2.p0(this, false).run {
            f0(true)
            d0(R.color.white)
            h0(binding.root)
            D()
        }
    }

    override fun showLoading(msg: String) {
        // The inherited default text is not empty, so this fallback applies only when "" is passed
        // explicitly.
        val loadingText = msg.ifEmpty {
            ResourceDrawables.getString2(this, R.string.loading)
        }
        if (showLoadingEnabled) {
            super.showLoading(loadingText)
        }
    }

    override fun dismissLoading() {
        // Uses the same flag as showLoading, so turning it off while the popup is up leaves the
        // popup shown.
        if (showLoadingEnabled) {
            super.dismissLoading()
        }
    }
}
