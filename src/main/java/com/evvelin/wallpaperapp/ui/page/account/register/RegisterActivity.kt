package com.evvelin.wallpaperapp.ui.page.account.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import clickext.clickWithTrigger
import clickext.setClickAction
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.a
import com.blankj.utilcode.util.k_2
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityRegisterBinding
import com.evvelin.wallpaperapp.ui.dialog.LoginPrivacyPolicyDialog
import com.evvelin.wallpaperapp.ui.dialog.SimpleChooseLanguageDialog
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import ext.setPasswordVisible
import ext.setTextSafely
import ext.startActivity
import flowext.observe
import flowext.observeProperty
import popup.Popup.PopupBuilder
import toast.ToastUtil
import uistate.RegisterUiState
import java.util.Locale

class RegisterActivity : BaseVMActivity<RegisterViewModel, ActivityRegisterBinding>() {


    /**
     * The checked value is ignored: the event only toggles, so the view model's passwordShow flag
     * is the source of truth and the checkbox must stay in step with it.
     */
    private fun onPasswordCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        viewModelOf().dispatch(RegisterEvent.PasswordVisibilityToggled)
    }

    private fun onConfirmPasswordCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        viewModelOf().dispatch(RegisterEvent.ConfirmPasswordVisibilityToggled)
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
                viewModelOf().dispatch(RegisterEvent.PhoneChanged(s.toString()))
            }
        })
        vb.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModelOf().dispatch(RegisterEvent.PasswordChanged(s.toString()))
            }
        })
        vb.cbPassword.setOnCheckedChangeListener(::onPasswordCheckedChanged)

        vb.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModelOf().dispatch(RegisterEvent.ConfirmPasswordChanged(s.toString()))
            }
        })
        vb.cbConfirmPassword.setOnCheckedChangeListener(::onConfirmPasswordCheckedChanged)
        vb.tvServiceAgreement.setClickAction {
            startActivity<H5Activity>(
                "title" to resources.getString(R.string.service_agreement1),
                "url" to "https://api.wallpaper.example/mobile/bundle/pages/server_explan/server_explan?type=0"
            )
        }
        vb.tvPrivacyAgreement.setClickAction {
            startActivity<H5Activity>(
                "title" to resources.getString(R.string.privacy_agreement1),
                "url" to "https://api.wallpaper.example/mobile/bundle/pages/server_explan/server_explan?type=1"
            )
        }
        vb.ivCheck.setClickAction {
            viewModelOf().dispatch(RegisterEvent.AgreementToggled)
        }

        // clickWithTrigger is used here instead of setClickAction, so rapid repeat taps on
        // register are filtered before RegisterClicked is dispatched.
        vb.tvRegister.clickWithTrigger {
            viewModelOf().dispatch(RegisterEvent.RegisterClicked)
        }

        vb.llChooseLanguage.setClickAction {
            // The current language is read first so the dialog can mark it as selected.
            val language = k_2.i().language
            PopupBuilder(this)
                .anchor(vb.llChooseLanguage)
                .dismissOnTouchOutside(false)
                .contentView(
                    SimpleChooseLanguageDialog(
                        this,
                        language
                    ) {
                        // Any code other than "en" falls back to Simplified Chinese, so a new
                        // language option also needs a branch here.
                        when (it) {
                            "en" -> {
                                k_2.c(Locale.ENGLISH)
                                vb.tvLanguage.text = "English"
                            }
                            else -> {
                                k_2.c(Locale.SIMPLIFIED_CHINESE)
                                vb.tvLanguage.text = "简"
                            }
                        }
                        // a.b() is called before MainActivity starts so the new screen is built
                        // under the locale chosen above; the same order is used after a successful
                        // registration.
                        a.b()
                        startActivity<MainActivity>()
                    }
                )
                .show()
        }
    }

    override fun startObserve() {
        // Loading show and dismiss arrive as separate events, so every ShowLoading must be
        // followed by a Dismiss from the view model or the loading view stays up.
        viewModelOf().events().observe(this) { event ->
            when (event) {
                RegisterViewEvent.ShowLoading -> showLoading()
                RegisterViewEvent.Dismiss -> dismissLoading()
                RegisterViewEvent.ShowPrivacyPolicy -> {
                    showPrivacyDialog()
                }

                is RegisterViewEvent.ShowMessage -> ToastUtil.show(event.message)
                RegisterViewEvent.NavigateToMain -> {
                    a.b()
                    startActivity<MainActivity>()
                }
            }
        }
        val uiState = viewModelOf().state()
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
            .contentView(LoginPrivacyPolicyDialog(this@RegisterActivity) {
                if (it) {
                    // The box is selected at once so it shows checked before the agreementChecked
                    // state observer runs.
                    vb.ivCheck.isSelected = true
                    // AgreementToggled flips the flag rather than setting it, so this relies on
                    // the agreement being unchecked when the dialog was shown; if it were already
                    // checked, accepting would uncheck it again.
                    viewModelOf().dispatch(RegisterEvent.AgreementToggled)
                }
            })
            .show()
    }

    companion object
}
