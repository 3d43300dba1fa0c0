/*
 * The registration screen turns every edit, checkbox change and tap into a RegisterViewAction for
 * the view model. It draws itself only from RegisterUiState fields and one-shot RegisterEvent
 * values. Typed text goes out through TextWatchers and comes back to the same fields through
 * observeState, so the view model's state is what the screen shows. initView wires the outgoing
 * side and startObserve the incoming side. Choosing a language and a successful registration both
 * close every activity and start MainActivity.
 */
package com.evvelin.wallpaperapp.ui.page.account.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import app.config.ServerConfig
import app.core.ToastUtil
import app.extensions.setPasswordVisible
import app.extensions.setTextAndSelect
import app.extensions.startActivity
import app.flow.observeEvent
import app.flow.observeState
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
import com.lxj.xpopup.XPopup
import java.util.Locale

class RegisterActivity : BaseVMActivity<RegisterViewModel, ActivityRegisterBinding>() {


    /**
     * Both arguments are ignored and a toggle is sent, so the view model's visibility flag flips
     * on every check change whatever the new checked value is; the same holds for the
     * confirm-password listener below.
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
        binding.ivBlack.setClickAction { finish() }
        // afterTextChanged sends the whole current text after each edit, not the changed range, so
        // the view model always receives the complete phone value.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.handleAction(RegisterViewAction.UpdatePhone(s.toString()))
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.handleAction(RegisterViewAction.UpdatePassword(s.toString()))
            }
        })
        binding.cbPassword.setOnCheckedChangeListener(::onPasswordCheckedChanged)

        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.handleAction(RegisterViewAction.UpdateConfirmPassword(s.toString()))
            }
        })
        binding.cbConfirmPassword.setOnCheckedChangeListener(::onConfirmPasswordCheckedChanged)
        binding.tvServiceAgreement.setClickAction {
            // The agreement pages differ only by the index passed to ServerConfig.agreementUrl, 0
            // here and 1 for privacy. H5Activity gets the title and url as extras.
            startActivity<H5Activity>(
                "title" to resources.getString(R.string.service_agreement1),
                "url" to ServerConfig.agreementUrl(0)
            )
        }
        binding.tvPrivacyAgreement.setClickAction {
            startActivity<H5Activity>(
                "title" to resources.getString(R.string.privacy_agreement1),
                "url" to ServerConfig.agreementUrl(1)
            )
        }
        // This click only sends the toggle; the checkbox's selected look is set later by the
        // agreementChecked observer, not here.
        binding.ivCheck.setClickAction {
            viewModel.handleAction(RegisterViewAction.ToggleAgreement)
        }

        // clickWithTrigger is used here instead of setClickAction, so rapid repeat taps on
        // register are filtered before Register is dispatched.
        binding.tvRegister.clickWithTrigger {
            viewModel.handleAction(RegisterViewAction.Register)
        }

        binding.llChooseLanguage.setClickAction {
            // The current app language code is handed to the dialog, and its callback receives the
            // code the user picked.
            val language = LanguageUtils.getAppContextLanguage().language
            XPopup.Builder(this)
                .atView(binding.llChooseLanguage)
                .hasShadowBg(false)
                .asCustom(
                    SimpleChooseLanguageDialog(
                        this,
                        language
                    ) {
                        // Only "en" selects English; any other code, such as "zh" or an unexpected
                        // value, falls through to simplified Chinese.
                        when (it) {
                            "en" -> {
                                LanguageUtils.applyLanguage(Locale.ENGLISH)
                                binding.tvLanguage.text = "English"
                            }
                            else -> {
                                LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE)
                                binding.tvLanguage.text = "简"
                            }
                        }
                        // finishAllActivities() is called before MainActivity starts so the new screen is built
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
        // Loading show and dismiss arrive as separate events, so every Loading must be
        // followed by a Dismiss from the view model or the loading view stays up.
        viewModel.events.observeEvent(this) { event ->
            when (event) {
                RegisterEvent.Loading -> showLoading()
                RegisterEvent.Dismiss -> dismissLoading()
                // A register attempt without the agreement checked opens the privacy dialog
                // instead of a toast, giving the user a chance to accept in place.
                RegisterEvent.NotAgreed -> {
                    showPrivacyDialog()
                }

                is RegisterEvent.ShowToast -> ToastUtil.showToast(event.message)
                // Closing every activity first leaves MainActivity alone on the back stack, so
                // back from it cannot return to this screen.
                RegisterEvent.Success -> {
                    ActivityUtils.finishAllActivities()
                    startActivity<MainActivity>()
                }
            }
        }
        // Each observer below follows one field of the state and writes it to one view.
        val uiState = viewModel.state
        // Writing state back into the field fires the TextWatcher again; setTextAndSelect is used so
        // an unchanged value does not start an endless UpdatePhone loop or move the cursor.
        uiState.observeState(this, RegisterUiState::phone) { value ->
            binding.etPhone.setTextAndSelect(value)
        }
        // The register button's enabled state comes only from canRegister; nothing in this class
        // sets it directly.
        uiState.observeState(this, RegisterUiState::canRegister) { value ->
            binding.tvRegister.isEnabled = value
        }
        uiState.observeState(this, RegisterUiState::password) { value ->
            binding.etPassword.setTextAndSelect(value)
        }
        uiState.observeState(this, RegisterUiState::confirmPassword) { value ->
            binding.etConfirmPassword.setTextAndSelect(value)
        }
        // Only the EditText's visibility follows passwordShow; the cbPassword checkbox is not set
        // from state, and the same holds for the confirm-password pair.
        uiState.observeState(this, RegisterUiState::passwordShow) { value ->
            binding.etPassword.setPasswordVisible(value)
        }
        uiState.observeState(this, RegisterUiState::confirmPasswordShow) { value ->
            binding.etConfirmPassword.setPasswordVisible(value)
        }
        uiState.observeState(this, RegisterUiState::agreementChecked) { value ->
            binding.ivCheck.isSelected = value
        }
    }

    /**
     * Called for the NotAgreed event; the dialog's callback gets true on acceptance, and any other
     * result leaves the agreement unchanged.
     */
    fun showPrivacyDialog() {
        XPopup.Builder(this)
            .asCustom(LoginPrivacyPolicyDialog(this@RegisterActivity) {
                if (it) {
                    // The checkbox is marked selected at once, before the state round trip; the
                    // agreementChecked observer then writes the same value after the toggle.
                    binding.ivCheck.isSelected = true
                    // ToggleAgreement flips the flag rather than setting it, so this relies on
                    // the agreement being unchecked when the dialog was shown; if it were already
                    // checked, accepting would uncheck it again.
                    viewModel.handleAction(RegisterViewAction.ToggleAgreement)
                }
            })
            .show()
    }

    companion object
}
