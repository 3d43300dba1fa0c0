/*
 * Builds the settings screen, where each row opens another screen, opens an in-app web page or
 * sends an action to the view model, and then reacts to the events the view model sends back. A
 * language change goes from the dialog to updateUserInfo. The LanguageChangedEvent then reads the
 * stored user's lang, applies the locale and restarts at MainActivity. Logout is confirmed in a
 * popup and sent as ViewAction.Logout. The LogoutEvent that follows clears the login and restarts
 * the app with the password login on top.
 */
package com.evvelin.wallpaperapp.ui.page.mine.settings

import android.os.Bundle
import app.ui.ext.setClickAction
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivitySettingsBinding
import com.evvelin.wallpaperapp.ui.dialog.ChooseLanguageDialog
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import com.evvelin.wallpaperapp.ui.page.mine.cancelaccount.UserCancelAccountActivity
import com.evvelin.wallpaperapp.ui.page.mine.mobile.ChangeMobileActivity
import com.evvelin.wallpaperapp.ui.page.mine.password.UpdatePasswordActivity
import app.flow.observeEvent
import app.extensions.startActivity
import com.lxj.xpopup.XPopup
import app.config.ServerConfig
import app.core.ToastUtil
import app.util.UserManager
import java.util.Locale

class SettingsActivity : BaseVMActivity<SettingsViewModel, ActivitySettingsBinding>() {

    companion object {}

    /**
     * The localized label comes before the %s, which String.format fills with the app's version
     * name, so the text reads as the label, a space, then the version.
     */
    override fun initVersionInfo() {
        binding.versionTv.text =
            String.format(
                "${resources.getString(R.string.app_version)} %s",
                AppUtils.getAppVersionName(),
            )
        binding.recordTv.text = getString(R.string.record_code)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //返回键
        binding.titleBar.leftImageView.setClickAction {
            finish()
        }

        //更换手机号
        binding.llChangeMobile.setClickAction {
            startActivity<ChangeMobileActivity>()
        }
        //修改登录密码
        binding.llLoginPassword.setClickAction {
            startActivity<UpdatePasswordActivity>()
        }
        //语言设置
        binding.llLanguage.setClickAction {
           // The current app language is passed to the dialog so it can mark the present choice.
           val language = LanguageUtils.getAppContextLanguage().language
            XPopup.Builder(this)
                .asCustom(ChooseLanguageDialog(this@SettingsActivity,language) { message ->
                    if (message == "en") {
                        viewModel.updateUserInfo("es")
                    } else {
                        viewModel.updateUserInfo("zh_CN")
                    }
                }).show()
        }
        // Only "en" shows the English label; every other language shows Simplified Chinese.
        val language = LanguageUtils.getAppContextLanguage().language
        binding.tvLanguage.text=resources.getString(if (language=="en"){
            R.string.english
        }else{
            R.string.simplified_chinese
        })
        //退出登录
        binding.tvLogout.setClickAction {

            XPopup.Builder(this)
                .asConfirm(
                    "是否退出登录?",
                    "",
                ) {
                    viewModel.onViewAction(ViewAction.Logout)
                }
                .show()
        }
        //服务协议
        binding.llServiceAgreement.setClickAction {
            this.startActivity<H5Activity>(
                "title" to this.resources.getString(R.string.service_agreement1),
                "url" to ServerConfig.agreementUrl(0),
            )
        }
        //隐私政策
        binding.llPrivacyPolicy.setClickAction {
            this.startActivity<H5Activity>(
                "title" to this.resources.getString(R.string.privacy_agreement1),
                "url" to ServerConfig.agreementUrl(1),
            )
        }
        //注销账号
        binding.llCancelAccount.setClickAction {
            startActivity<UserCancelAccountActivity>()
        }
    }

    override fun startObserve() {
        viewModel.eventsFlow.observeEvent(this) {
            when (it) {
                // DismissLoadingEvent only closes the loading dialog that LoadingEvent opened.
                SettingsEvent.DismissLoadingEvent -> {
                    this@SettingsActivity.dismissLoading()
                }
                //显示加载框
                SettingsEvent.LoadingEvent -> {
                    showLoading()
                }
                //Toast提示消息
                is SettingsEvent.ShowToast -> {
                    ToastUtil.showToast(it.message)
                }
                //退出登录
                SettingsEvent.LogoutEvent -> {
                    // The login is cleared before the activities restart, so the screens opened
                    // afterwards find no stored user.
                    UserManager.clearLogin()
                    ActivityUtils.finishAllActivities()
                    this@SettingsActivity.startActivity<MainActivity>()
                    // Started after MainActivity, so the login screen sits on top and MainActivity
                    // lies beneath it on the back stack.
                    this@SettingsActivity.startActivity<PasswordLoginActivity>()
                }
                SettingsEvent.LanguageChangedEvent-> {
                    // The language comes from the stored user, not from the dialog's reply; a null
                    // user falls through to Simplified Chinese.
                    if (UserManager.getUser()?.lang=="es"){
                        binding.tvLanguage.text = resources.getString(R.string.english)
                        LanguageUtils.applyLanguage(Locale.ENGLISH)
                    }else{
                        binding.tvLanguage.text = resources.getString(R.string.simplified_chinese)
                        LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE)
                    }
                    // Every activity is finished and MainActivity is relaunched, so screens are
                    // rebuilt under the newly applied locale.
                    ActivityUtils.finishAllActivities()
                    startActivity<MainActivity>()
                }
            }
        }

        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so coming back from ChangeMobileActivity shows the new
        // number; a null user leaves the text empty.
        binding.tvPhone.text = UserManager.getUser()?.mobile
    }
}
