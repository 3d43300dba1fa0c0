/*
 * Adds to the base fragment a login check and a flag that can turn off the loading popup. When
 * showLoading gets an empty message, it uses the loading string resource instead.
 */
package com.talrozo.libs.base

import androidx.viewbinding.ViewBinding
import app.extensions.getFragmentString
import app.util.UserManager
import com.beautydesktop.pro.R

abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VM, VB>() {

    /**
     * 显示对话框的模式，可手动设置，默认是1
     */
    var loadingMode: Int = 1

    // 是否需要显示loading界面提示
    var isShowLoading = true

    override fun showLoading(msg: String) {
        val loadingText = msg.ifEmpty {
            getFragmentString(R.string.loading)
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

    fun isLoggedIn(): Boolean {
        val token = UserManager.getToken()
        val user = UserManager.getUser()
        // Same rule as the activity: an empty token or a missing user gives false.
        return !(token.isEmpty() || user == null)
    }
}
