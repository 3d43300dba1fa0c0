/*
 * Adds to the base activity a context with the locale applied, a login check and a flag that can
 * turn off the loading popup. When showLoading gets an empty message, it uses the loading string
 * resource instead.
 */
package com.talrozo.libs.base

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.extensions.getString2
import app.util.UserManager
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.LanguageUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * MVVM模式的基类Activity
 */
abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {

    /**
     * 显示对话框的模式，可手动设置，默认是1
     */
    var loadingMode: Int = 1

    // 是否需要显示loading界面提示
    var isShowLoading = true
    override fun attachBaseContext(newBase: Context) {
        // The system's context is wrapped so that resources resolve in the language that
        // LanguageUtils applies.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    fun isLoggedIn(): Boolean {
        val token = UserManager.getToken()
        val user = UserManager.getUser()
        // Returns true only when the token is non-empty and a user is stored; if either is
        // missing, it returns false.
        return !(token.isEmpty() || user == null)
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
            titleBar(binding.root)
            init()
        }
    }

    override fun showLoading(msg: String) {
        val loadingText = msg.ifEmpty {
            getString2(R.string.loading)
        }
        if (isShowLoading) {
            super.showLoading(loadingText)
        }
    }

    override fun dismissLoading() {
        if (isShowLoading) {
            super.dismissLoading()
        }
    }
}
