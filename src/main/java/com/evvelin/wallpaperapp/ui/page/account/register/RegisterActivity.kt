package com.evvelin.wallpaperapp.ui.page.account.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import app.config.ServerConfig
import app.core.ToastUtil
import app.extensions.setPasswordVisible
import app.extensions.setTextAndSelect as setTextSafely
import app.extensions.startActivity
import app.flow.observeEvent as observe
import app.flow.observeState as observeProperty
import app.ui.ext.clickWithTrigger
import app.ui.ext.setClickAction
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LanguageUtils
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityRegisterBinding
import com.evvelin.wallpaperapp.ui.dialog.LoginPrivacyPolicyDialog
import com.evvelin.wallpaperapp.ui.dialog.SimpleChooseLanguageDialog
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import com.lxj.xpopup.XPopup.Builder as PopupBuilder
import java.util.Locale

class RegisterActivity : BaseVMActivity<RegisterViewModel, ActivityRegisterBinding>() {

    private val vb get() = binding


    /**
     * The checked value is ignored: the event only toggles, so the view model's passwordShow flag
     * is the source of truth and the checkbox must stay in step with it.
     */
    private fun onPasswordCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        viewModel.handleAction(RegisterViewAction.TogglePasswordVisibility)
    }

    private fun onConfirmPasswordCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        viewModel.handleAction(RegisterViewAction.ToggleConfirmPasswordVisibility)
    }

    override fun initData() {}

    override fun initView(bundle: Bundle?) {
        vb.ivBlack.setClickAction { finish() }
        vb.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit is sent as a full string; a null Editable becomes the text "null" through
            // toString().
            override fun afterTextChanged(s: Editable?) {
                viewModel.handleAction(RegisterViewAction.UpdatePhone(s.toString()))
            }
        })
        vb.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.handleAction(RegisterViewAction.UpdatePassword(s.toString()))
            }
        })
        vb.cbPassword.setOnCheckedChangeListener(::onPasswordCheckedChanged)

        vb.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.handleAction(RegisterViewAction.UpdateConfirmPassword(s.toString()))
            }
        })
        vb.cbConfirmPassword.setOnCheckedChangeListener(::onConfirmPasswordCheckedChanged)
        vb.tvServiceAgreement.setClickAction {
            startActivity<H5Activity>(
                "title" to resources.getString(R.string.service_agreement1),
                "url" to ServerConfig.agreementUrl(0)
            )
        }
        vb.tvPrivacyAgreement.setClickAction {
            startActivity<H5Activity>(
                "title" to resources.getString(R.string.privacy_agreement1),
                "url" to ServerConfig.agreementUrl(1)
            )
        }
        vb.ivCheck.setClickAction {
            viewModel.handleAction(RegisterViewAction.ToggleAgreement)
        }

        // clickWithTrigger is used here instead of setClickAction, so rapid repeat taps on
        // register are filtered before RegisterClicked is dispatched.
        vb.tvRegister.clickWithTrigger {
            viewModel.handleAction(RegisterViewAction.Register)
        }

        vb.llChooseLanguage.setClickAction {
            // The current language is read first so the dialog can mark it as selected.
            val language = LanguageUtils.getAppContextLanguage().language
            PopupBuilder(this)
                .atView(vb.llChooseLanguage)
                .hasShadowBg(false)
                .asCustom(
                    SimpleChooseLanguageDialog(
                        this,
                        language
                    ) {
                        // Any code other than "en" falls back to Simplified Chinese, so a new
                        // language option also needs a branch here.
                        when (it) {
                            "en" -> {
                                LanguageUtils.applyLanguage(Locale.ENGLISH)
                                vb.tvLanguage.text = "English"
                            }
                            else -> {
                                LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE)
                                vb.tvLanguage.text = "简"
                            }
                        }
                        // a.b() is called before MainActivity starts so the new screen is built
                        // under the locale chosen above; the same order is used after a successful
                        // registration.
                        ActivityUtils.finishAllActivities()
                        startActivity<MainActivity>()
                    }
                )
                .show()
        }
    }

    override fun startObserve() {
        // Loading show and dismiss arrive as separate events, so every ShowLoading must be
        // followed by a Dismiss from the view model or the loading view stays up.
        viewModel.events.observe(this) { event ->
            when (event) {
                RegisterEvent.Loading -> showLoading()
                RegisterEvent.Dismiss -> dismissLoading()
                RegisterEvent.NotAgreed -> {
                    showPrivacyDialog()
                }

                is RegisterEvent.ShowToast -> ToastUtil.showToast(event.message)
                RegisterEvent.Success -> {
                    ActivityUtils.finishAllActivities()
                    startActivity<MainActivity>()
                }
            }
        }
        val uiState = viewModel.state
        // Writing state back into the field fires the TextWatcher again; setTextSafely is used so
        // an unchanged value does not start an endless PhoneChanged loop or move the cursor.
        uiState.observeProperty(this, RegisterUiState::phone) { value ->
            vb.etPhone.setTextSafely(value)
        }
        uiState.observeProperty(this, RegisterUiState::canRegister) { value ->
            vb.tvRegister.isEnabled = value
        }
        uiState.observeProperty(this, RegisterUiState::password) { value ->
            vb.etPassword.setTextSafely(value)
        }
        uiState.observeProperty(this, RegisterUiState::confirmPassword) { value ->
            vb.etConfirmPassword.setTextSafely(value)
        }
        uiState.observeProperty(this, RegisterUiState::passwordShow) { value ->
            vb.etPassword.setPasswordVisible(value)
        }
        uiState.observeProperty(this, RegisterUiState::confirmPasswordShow) { value ->
            vb.etConfirmPassword.setPasswordVisible(value)
        }
        uiState.observeProperty(this, RegisterUiState::agreementChecked) { value ->
            vb.ivCheck.isSelected = value
        }
    }

    fun showPrivacyDialog() {
        PopupBuilder(this)
            .asCustom(LoginPrivacyPolicyDialog(this@RegisterActivity) {
                if (it) {
                    // The box is selected at once so it shows checked before the agreementChecked
                    // state observer runs.
                    vb.ivCheck.isSelected = true
                    // AgreementToggled flips the flag rather than setting it, so this relies on
                    // the agreement being unchecked when the dialog was shown; if it were already
                    // checked, accepting would uncheck it again.
                    viewModel.handleAction(RegisterViewAction.ToggleAgreement)
                }
            })
            .show()
    }

    companion object
}
