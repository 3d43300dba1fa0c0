/*
 * Drives a phone-and-code login screen. User input and clicks become CodeLoginAction dispatches to
 * the view model. The screen reacts to one-off CodeLoginEffect events and to fields of
 * CodeLoginUiState. Each phone and code edit is dispatched and written back from state, while
 * canLogin and agreementChecked drive the login button and the check box. parseIntent records
 * whether the screen was opened for an invalid token, which later decides how a finished login
 * leaves the screen. WeChat login goes through ShareSdk and passes the returned code to the view
 * model.
 */
package com.evvelin.wallpaperapp.ui.page.account.codeLogin

import account.AccountManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import app.ui.ext.clickWithTrigger
import app.ui.ext.setClickAction
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LanguageUtils
import com.talrozo.libs.base.BaseVMActivity
import com.talrozo.libs.utils.CountDownWorker
import com.evvelin.wallpaperapp.databinding.ActivityCodeLoginBinding
import com.evvelin.wallpaperapp.ui.dialog.LoginPrivacyPolicyDialog
import com.evvelin.wallpaperapp.ui.dialog.SimpleChooseLanguageDialog
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.evvelin.wallpaperapp.ui.page.account.register.RegisterActivity
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import app.config.ServerConfig
import app.core.ToastUtil
import app.extensions.setTextAndSelect
import app.extensions.startActivity
import app.flow.observeEvent
import app.flow.observeState
import app.share.ShareSdk
import app.share.type.SharePlatform
import com.lxj.xpopup.XPopup
import java.util.Locale

/**
 * @Description: 验证码登录
 */
class CodeLoginActivity : BaseVMActivity<CodeLoginViewModel, ActivityCodeLoginBinding>() {
    companion object{
    }

    /**
     * Set from the isTokenInvalid intent extra in parseIntent, and stays false when the intent or
     * the extra is absent. On CloseScreen it picks between a plain finish and unwinding to
     * MainActivity.
     */
    private var tokenInvalid = false

    /**
     * One collector handles the one-off effects. Each observeState call then binds a single
     * CodeLoginUiState property to a single view, with this activity as lifecycle owner.
     */
    override fun startObserve() {
        viewModel.eventFlow.observeEvent(this) { event ->
            when (event) {
                // The stored account is refreshed from the server first. If this screen was opened
                // because the token became invalid, it simply finishes and returns to the caller;
                // otherwise activities are finished back to MainActivity.
                CodeLoginEffect.CloseScreen -> {
                    AccountManager.refresh(this)
                    if(tokenInvalid){
                        finish()
                    }else{
                        // Finishes the activities above MainActivity but keeps MainActivity itself
                        // (isIncludeSelf is false), with the exit animation enabled.
                        ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
                    }
                }
                is CodeLoginEffect.ShowToast -> ToastUtil.showToast(event.message)
                // Login without the agreement ticked asks for it in the privacy policy dialog.
                CodeLoginEffect.AgreementRequired -> {
                    this.showPrivacyPolicy()
                }
                CodeLoginEffect.HideLoading -> {
                    this.dismissLoading()
                }
                CodeLoginEffect.ShowLoading -> {
                   this.showLoading()
                }

                // CodeSent starts the resend countdown for the code button.
                CodeLoginEffect.CodeSent -> {
                   startCountDown()
                }
            }
        }
        val state = viewModel.uiStateFlow
        state.observeState(this, CodeLoginUiState::phone) { phone ->
            binding.etPhone.setTextAndSelect(phone)
        }
        state.observeState(this, CodeLoginUiState::canLogin) {
            Log.i("WallPaperApps", "更新登录按钮状态，结果=${it}")
            // The activity never works out whether login is allowed. The button's enabled flag
            // only mirrors canLogin from the view model.
            binding.tvLogin.isEnabled = it
        }
        state.observeState(this, CodeLoginUiState::code) {code ->
            binding.etCode.setTextAndSelect(code)
        }
        state.observeState(this, CodeLoginUiState::agreementChecked) {
            // Only mirrors state. The WeChat buttons read this view's isSelected directly as their
            // agreement flag, so it must stay in step with agreementChecked.
            binding.ivCheck.isSelected = it
        }
    }

    private fun startCountDown(){
        // The button is disabled first so RequestCode cannot be sent again while the 60-second
        // countdown runs. Each tick shows the remaining seconds, so 42 seconds left reads 42s.
        // onFinish restores the re-get text and enables the button.
        binding.tvGetCode.isEnabled = false
        CountDownWorker(
            lifecycleOwner = this,
            seconds = 60, // 总共 60 秒倒计时
            onTick = { secondsLeft ->
                binding.tvGetCode.text = "${secondsLeft}s"
            },
            onFinish = {
                binding.tvGetCode.text = resources.getString(R.string.re_get_code)
                binding.tvGetCode.isEnabled = true
            }
        ).start()
    }

    /**
     * Opened from two paths: the view model's AgreementRequired effect, and the WeChat buttons
     * when the box is unticked.
     */
    private fun showPrivacyPolicy() {
        //弹出隐私协议
        XPopup.Builder(this).asCustom(
            LoginPrivacyPolicyDialog(
                this
            ) {
                // Only accepting the dialog ticks the box and dispatches ToggleAgreement.
                // Declining leaves the agreement state unchanged.
                if (it) {
                    binding.ivCheck.isSelected = true
                    viewModel.dispatch(CodeLoginAction.ToggleAgreement)
                }
            }
        ).show()
    }

    override fun parseIntent() {
        intent?.let {
            tokenInvalid = it.getBooleanExtra("isTokenInvalid",false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBlack.setClickAction {
            finish()
        }

        binding.llChooseLanguage.setClickAction {
            // Only the language subtag of the app locale is passed to the dialog, so a zh-CN
            // locale is sent as zh.
            val currentLanguageCode = LanguageUtils.getAppContextLanguage().language
            XPopup.Builder(this)
                .atView(binding.llChooseLanguage)
                .hasShadowBg(false)
                .asCustom(
                    SimpleChooseLanguageDialog(
                        this,
                        currentLanguageCode,
                        onChooseLanguage = fun(selectedLanguageCode: String) {
                            // Only the exact code en selects English. Any other code falls through
                            // to Simplified Chinese. After applying the locale, every activity is
                            // finished and MainActivity is started so the new language takes
                            // effect.
                            if (selectedLanguageCode == "en") {
                                // 切换到英文
                                LanguageUtils.applyLanguage(Locale.ENGLISH)
                                binding.tvLanguage.text="English"
                            } else {
                                // 切换到简体中文
                                LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE)
                                binding.tvLanguage.text="简"
                            }
                            // 关闭所有Activity以应用语言更改
                            ActivityUtils.finishAllActivities()
                            // 重新启动MainActivity
                            this.startActivity<MainActivity>()
                        },
                    )
                ).show()
        }

        // Every edit dispatches UpdatePhone. The phone state observer writes the value back into
        // this same field through setTextAndSelect.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                Log.i("WallPaperApps", "监听手机号输入内容--手机号=${s}")
                viewModel.dispatch(CodeLoginAction.UpdatePhone(s.toString()))
            }
        })

        // Every edit dispatches UpdateCode. The code observer writes the value back into this
        // field through setTextAndSelect.
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.dispatch(CodeLoginAction.UpdateCode(s.toString()))
            }
        })

        // The box is not changed here. Its selected state follows the agreementChecked observer
        // once the view model has handled ToggleAgreement.
        binding.ivCheck.setClickAction {
            viewModel.dispatch(CodeLoginAction.ToggleAgreement)
        }



        // Only dispatches SubmitLogin. Validation and the agreement check are left to the view
        // model, and the outcome comes back as the loading, toast, AgreementRequired or
        // CloseScreen effects handled in startObserve.
        binding.tvLogin.clickWithTrigger {
            viewModel.dispatch(CodeLoginAction.SubmitLogin)
        }

        binding.tvGetCode.clickWithTrigger {
            // Only dispatches the request. The countdown and the disabled state start only when
            // the view model emits CodeSent, so without that effect the button stays enabled.
            viewModel.dispatch(CodeLoginAction.RequestCode)
        }

        // Without a tick, the privacy dialog is shown and no WeChat authorisation starts. On
        // success, the code entry from the result map is passed on in WechatLogin and may be null.
        // Errors and cancels only show a toast, and the error toast includes the message and the
        // error code.
        binding.tvWechatLogin.clickWithTrigger {
            if (!binding.ivCheck.isSelected){
                showPrivacyPolicy()
                return@clickWithTrigger
            }
            ShareSdk.login(
                this,
                SharePlatform.WEIXIN,
                onComplete = { type, hashMap ->
                    val code = hashMap?.get("code")
                    viewModel.dispatch(CodeLoginAction.WechatLogin(code))
                },
                onError = { type, errorCode, errorMsg ->
                    ToastUtil.showToast(getString(R.string.wx_auth_error, errorMsg, errorCode.toString()))
                },
                onCancel = {
                    ToastUtil.showToast(getString(R.string.wx_auth_cancel))
                }
            )
        }
        // Same flow as the text button, plus a log line saying whether a code arrived.
        binding.ivWechatLogin.clickWithTrigger {
            if (!binding.ivCheck.isSelected){
                showPrivacyPolicy()
                return@clickWithTrigger
            }
            ShareSdk.login(
                this,
                SharePlatform.WEIXIN,
                onComplete = { type, hashMap ->
                    val code = hashMap?.get("code")
                    Log.e("TAG", "code received: " + (code != null))
                    viewModel.dispatch(CodeLoginAction.WechatLogin(code))
                },
                onError = { type, errorCode, errorMsg ->
                    ToastUtil.showToast(getString(R.string.wx_auth_error, errorMsg, errorCode.toString()))
                },
                onCancel = {
                    ToastUtil.showToast(getString(R.string.wx_auth_cancel))
                }
            )
        }

        // This screen finishes after opening password login, so going back from there does not
        // return here. Register, by contrast, keeps this screen on the stack.
        binding.tvAccountLogin.setClickAction {
            this.startActivity<PasswordLoginActivity>()
            finish()
        }

        binding.tvRegister.setClickAction {
            this.startActivity<RegisterActivity>()
        }

        // Both agreement links open the H5 page with a title and a url extra.
        // ServerConfig.agreementUrl gets 0 for the service agreement and 1 for the privacy
        // agreement.
        binding.tvServiceAgreement.setClickAction {
            this.startActivity<H5Activity>(
                "title" to resources.getString(R.string.service_agreement1),
                "url" to ServerConfig.agreementUrl(0),
            )
        }

        binding.tvPrivacyAgreement.setClickAction {
            this.startActivity<H5Activity>(
                "title" to resources.getString(R.string.privacy_agreement1),
                "url" to ServerConfig.agreementUrl(1),
            )
        }
    }
}
