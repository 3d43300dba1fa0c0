/*
 * Password login screen: text edits, agreement taps and login taps go to the view model as
 * PasswordLoginAction values, and its state comes back one field at a time through observeState to
 * refill the inputs, enable the login button and mark the checkbox. One-shot events from the view
 * model drive the loading dialog, toasts, the privacy dialog and login success. WeChat login runs
 * through ShareSdk, and the returned code is passed back to the view model as an action. The
 * isTokenInvalid extra, read in parseIntent, decides what happens after a successful login and is
 * handed on when switching to code login.
 */
package com.evvelin.wallpaperapp.ui.page.account.passwordLogin

import account.AccountManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.share.type.SharePlatform
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.LanguageUtils
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityPasswordLoginBinding
import com.evvelin.wallpaperapp.ui.dialog.LoginPrivacyPolicyDialog
import com.evvelin.wallpaperapp.ui.dialog.SimpleChooseLanguageDialog
import com.evvelin.wallpaperapp.ui.page.account.codeLogin.CodeLoginActivity
import com.evvelin.wallpaperapp.ui.page.account.forget.ForgetActivity
import com.evvelin.wallpaperapp.ui.page.account.register.RegisterActivity
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import app.config.ServerConfig
import app.core.ToastUtil
import app.extensions.setTextAndSelect
import app.extensions.startActivity
import app.flow.observeEvent
import app.flow.observeState
import app.login.PasswordLoginUiState
import app.share.ShareSdk
import app.ui.ext.clickWithTrigger
import app.ui.ext.setClickAction
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import java.util.Locale

/**
 * 密码登录页面
 */
class PasswordLoginActivity:
    BaseVMActivity<PasswordLoginViewModel, ActivityPasswordLoginBinding>() {

    /**
     * Comes from the isTokenInvalid intent extra and is false when the intent or the extra is
     * absent; it is read on login success and passed to CodeLoginActivity.
     */
    private var tokenInvalid = false

    override fun parseIntent() {
        tokenInvalid = intent?.getBooleanExtra("isTokenInvalid",false) ?: false
    }

    override fun initView(savedInstanceState: Bundle?) {
        //返回
        binding.ivBlack.setClickAction {
            finish()
        }
        //选择语言
        binding.llChooseLanguage.setClickAction {
            // The current app language code goes to the dialog, which receives it as its language
            // argument.
            val language = LanguageUtils.getAppContextLanguage().language
            XPopup.Builder(this)
                .atView(binding.llChooseLanguage)
                .hasShadowBg(false)
                .asCustom(
                    SimpleChooseLanguageDialog(this@PasswordLoginActivity,language,
                        onChooseLanguage = {
                            if (it == "en"){
                                // Only "en" selects English; any other code applies simplified
                                // Chinese. Either way every activity is then finished and
                                // MainActivity is started fresh.
                                LanguageUtils.applyLanguage(Locale.ENGLISH)
                                binding.tvLanguage.text = "English"
                            }else {
                                LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE)
                                binding.tvLanguage.text = "简"
                            }
                            ActivityUtils.finishAllActivities()
                            this@PasswordLoginActivity.startActivity<MainActivity>()
                        }))
                .show()
        }
        binding.etPhone.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Each edit sends the whole current text, so the view model always holds the full
                // phone string rather than a delta; its phone state is written back into this
                // field by the observer in startObserve.
                viewModel.handleAction(PasswordLoginAction.PhoneChanged(p0.toString()))
            }
        })
        binding.etPassword.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Like the phone field, the complete password text is forwarded on every change.
                viewModel.handleAction(PasswordLoginAction.PasswordChanged(p0.toString()))
            }
        })
        // Tapping only sends a toggle; the checkbox's selected look is set by the agreementChecked
        // observer, not here.
        binding.ivCheck.setClickAction {
            viewModel.handleAction(PasswordLoginAction.ToggleAgreement)
        }
        binding.tvLogin.clickWithTrigger {
            viewModel.handleAction(PasswordLoginAction.TapLogin)
        }

        //微信登录
        binding.tvWechatLogin.clickWithTrigger {
            // WeChat login is blocked until the agreement is accepted; isSelected mirrors the view
            // model's agreementChecked state, so the privacy dialog is offered instead.
            if (!binding.ivCheck.isSelected) {
                showPrivacyPolicyDialog()
                return@clickWithTrigger
            }
            // On success the "code" entry of the result map, which may be null, goes to the view
            // model; errors toast the message and error code; the trailing lambda handles user
            // cancellation.
            ShareSdk.login(
                this@PasswordLoginActivity, SharePlatform.WEIXIN,
                onComplete = { _, map ->
                    val code = map?.get("code")
                    viewModel.handleAction(PasswordLoginAction.WechatCodeReceived(code))
                },
                onError = { _, errorCode, errorMsg ->
                    ToastUtil.showToast(getString(R.string.wx_auth_error, errorMsg, errorCode.toString()))
                }
            ) {
                ToastUtil.showToast(getString(R.string.wx_auth_cancel))
            }
        }
        // The icon repeats the text button's flow: agreement check first, then ShareSdk WeChat
        // login.
        binding.ivWechatLogin.clickWithTrigger {
            if (!binding.ivCheck.isSelected) {
                showPrivacyPolicyDialog()
                return@clickWithTrigger
            }
            ShareSdk.login(
                this@PasswordLoginActivity, SharePlatform.WEIXIN,
                onComplete = { _, map ->
                    val code = map?.get("code")
                    viewModel.handleAction(PasswordLoginAction.WechatCodeReceived(code))
                },
                onError = { _, errorCode, errorMsg ->
                    ToastUtil.showToast(getString(R.string.wx_auth_error, errorMsg, errorCode.toString()))
                }
            ) {
                ToastUtil.showToast(getString(R.string.wx_auth_cancel))
            }
        }
        //验证码登录
        binding.tvAccountLogin.setClickAction {
            // The token-invalid flag is forwarded so the code login screen can apply the same
            // success rule, and this screen finishes so the two login screens replace each other.
            this@PasswordLoginActivity.startActivity<CodeLoginActivity>(
                "isTokenInvalid" to tokenInvalid
            )
            finish()
        }
        //忘记密码
        binding.tvForget.setClickAction {
            this@PasswordLoginActivity.startActivity<ForgetActivity>()
        }
        //注册
        binding.tvRegister.setClickAction {
            this@PasswordLoginActivity.startActivity<RegisterActivity>()
        }
        binding.tvServiceAgreement.setClickAction {
            // Both agreement links open H5Activity with a title string and the URL from
            // ServerConfig.agreementUrl, with index 0 here and 1 for privacy.
            this@PasswordLoginActivity.startActivity<H5Activity>(
                "title" to resources.getString(R.string.service_agreement1),
                "url" to ServerConfig.agreementUrl(0)
            )
        }
        binding.tvPrivacyAgreement.setClickAction {
            this@PasswordLoginActivity.startActivity<H5Activity>(
                "title" to resources.getString(R.string.privacy_agreement1),
                "url" to ServerConfig.agreementUrl(1)
            )
        }
    }

    override fun startObserve() {
        // Effects are one-shot events, unlike the state observers below, which re-render fields
        // from the current state.
        viewModel.effects.observeEvent(this) {effect ->
            when (effect) {
                PasswordLoginEvent.DismissLoadingDialog -> dismissLoading()
                PasswordLoginEvent.ShowLoadingDialog -> showLoading()
                PasswordLoginEvent.ShowPrivacyPolicy -> { showPrivacyPolicyDialog() }
                is PasswordLoginEvent.ShowMessage -> { ToastUtil.showToast(effect.message) }
                // Account data is refreshed first. A token-expiry login just closes and returns to
                // the screen beneath it. Otherwise finishToActivity closes every activity above
                // MainActivity, keeping MainActivity itself (includeSelf false), with the exit
                // animation.
                PasswordLoginEvent.LoginSuccess -> {
                    // 登陆成功，需要先刷新一下数据
                    AccountManager.refresh(this)
                    // 1. 判断，如果是由于token过期跳转登陆页，则移除
                    if (tokenInvalid) {
                        finish()
                    } else {
                        // 2. 如果不是，则直接跳转到主页
                        ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
                    }
                }
            }
        }

        // Each observer watches one property of PasswordLoginUiState and updates only the matching
        // view.
        viewModel.state.observeState(this,PasswordLoginUiState::phone) {
            binding.etPhone.setTextAndSelect(it)
        }
        viewModel.state.observeState(this,PasswordLoginUiState::canLogin) {
            binding.tvLogin.isEnabled = it
        }
        viewModel.state.observeState(this,PasswordLoginUiState::password) {
            binding.etPassword.setTextAndSelect(it)
        }
        viewModel.state.observeState(this,PasswordLoginUiState::agreementChecked) {
            // This is the single place that sets the checkbox from state; showPrivacyPolicyDialog
            // is the only other writer.
            binding.ivCheck.isSelected = it
        }
    }

    /**
     * 隐私政策
     */
    private fun showPrivacyPolicyDialog() {
        // Agreeing selects the checkbox at once and sends ToggleAgreement, which flips the view
        // model's flag. The click paths in this class open the dialog only while the checkbox is
        // unselected, so the flip turns agreement on; declining changes nothing.
        XPopup.Builder(this)
            .asCustom(LoginPrivacyPolicyDialog(this@PasswordLoginActivity,onAgree = {
                if (it) {
                    binding.ivCheck.isSelected = true
                    viewModel.handleAction(PasswordLoginAction.ToggleAgreement)
                }
            }))
            .show()
    }

    companion object
}
