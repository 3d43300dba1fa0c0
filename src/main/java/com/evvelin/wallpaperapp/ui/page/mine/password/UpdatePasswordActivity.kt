/*
 * Drives the password-change screen as a thin view over UpdatePasswordViewModel, with no
 * validation of its own. Input goes one way: each text watcher, checkbox and button dispatches an
 * UpdatePasswordAction. Output comes back two ways. UpdatePasswordState properties are observed
 * one by one and written into the matching fields, the confirm button and password visibility.
 * UpdatePasswordEvent values trigger loading, toasts, the resend countdown and the move to login.
 * Edits go out and state comes back into the same EditTexts, so each field follows the ViewModel's
 * copy.
 */
package com.evvelin.wallpaperapp.ui.page.mine.password

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import app.ui.ext.clickWithTrigger
import app.ui.ext.setClickAction
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityUpdatePasswordBinding
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.talrozo.libs.utils.CountDownWorker
import app.extensions.setPasswordVisible
import app.extensions.setTextAndSelect
import app.extensions.putExtras
import app.flow.observeEvent
import app.flow.observeState
import app.core.ToastUtil.showToast
import com.blankj.utilcode.util.ActivityUtils
import app.util.UserManager

class UpdatePasswordActivity : BaseVMActivity<UpdatePasswordViewModel, ActivityUpdatePasswordBinding>() {

    companion object {}

    override fun initView() {
        // Prefills the stored mobile number, or leaves the field empty when there is no user or no
        // mobile; the %s format just yields the same string.
        binding.etPhone.setText(String.format("%s", UserManager.getUser()?.mobile ?: ""))
    }

    override fun setupData(savedInstanceState: Bundle?) {
        binding.titleBar.leftImageView.setClickAction {
            finish()
        }
        // Each field sends its whole text after every change, so the ViewModel receives the full
        // current value rather than an edit delta.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                viewModel.dispatch(UpdatePasswordAction.UpdatePhone(s.toString()))
            }
        })
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                viewModel.dispatch(UpdatePasswordAction.UpdateCode(s.toString()))
            }
        })
        // Requests a verification code; the button is disabled only later, when the ViewModel
        // replies with StartCountdownEvent.
        binding.tvGetCode.clickWithTrigger {
            viewModel.dispatch(UpdatePasswordAction.GetCodeAction)
        }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                viewModel.dispatch(UpdatePasswordAction.UpdatePassword(s.toString()))
            }
        })

        // isChecked is ignored and a bare toggle is sent, so what the field shows comes from
        // passwordShow in state, applied by the observer in initListeners.
        binding.cbPassword.setOnCheckedChangeListener { button, isChecked ->
            viewModel.dispatch(UpdatePasswordAction.TogglePasswordAction)
        }
        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                viewModel.dispatch(UpdatePasswordAction.UpdateConfirmPassword(s.toString()))
            }
        })
        binding.cbConfirmPassword.setOnCheckedChangeListener { button, isChecked ->
            viewModel.dispatch(UpdatePasswordAction.ToggleConfirmPasswordAction)
        }
        // Submit carries no field values, so it relies on the text already dispatched by the
        // watchers above.
        binding.tvConfirm.clickWithTrigger {
            viewModel.dispatch(UpdatePasswordAction.SubmitAction)
        }
    }

    override fun initListeners() {
        // One-shot events drive side effects rather than state; loading shows and hides in the
        // order the ViewModel emits them.
        viewModel.events.observeEvent(this) { event ->
            when (event) {
                is UpdatePasswordEvent.ShowLoadingEvent -> {
                    showLoading()
                }
                is UpdatePasswordEvent.DismissLoadingEvent -> {
                    dismissLoading()
                }
                is UpdatePasswordEvent.ShowToast -> {
                    showToast(event.message)
                }
                is UpdatePasswordEvent.StartCountdownEvent -> {
                    startCountdown()
                }
                is UpdatePasswordEvent.NavigateToLoginEvent -> {
                    // Clears the whole activity stack before opening the login screen, so back
                    // navigation cannot return to this or any earlier page.
                    ActivityUtils.finishAllActivities()
                    val intent = Intent(this@UpdatePasswordActivity, PasswordLoginActivity::class.java).putExtras()
                    if (this@UpdatePasswordActivity !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }
            }
        }

        viewModel.state.apply {
            this.observeState(this@UpdatePasswordActivity, UpdatePasswordState::phone) { phone ->
                binding.etPhone.setTextAndSelect(phone)
            }
            // The confirm button is enabled only while canForget is true in state.
            this.observeState(this@UpdatePasswordActivity, UpdatePasswordState::canForget) { canForget ->
                binding.tvConfirm.isEnabled = canForget
            }
            this.observeState(this@UpdatePasswordActivity, UpdatePasswordState::code) { code ->
                binding.etCode.setTextAndSelect(code)
            }
            this.observeState(this@UpdatePasswordActivity, UpdatePasswordState::password) { password ->
                binding.etPassword.setTextAndSelect(password)
            }
            this.observeState(this@UpdatePasswordActivity, UpdatePasswordState::confirmPassword) { password ->
                binding.etConfirmPassword.setTextAndSelect(password)
            }
            // Visibility follows state, not the checkbox, which only sends toggles.
            this.observeState(this@UpdatePasswordActivity, UpdatePasswordState::passwordShow) { passwordShow ->
                binding.etPassword.setPasswordVisible(passwordShow)
            }
            this.observeState(this@UpdatePasswordActivity, UpdatePasswordState::confirmPasswordShow) { confirmPasswordShow ->
                binding.etConfirmPassword.setPasswordVisible(confirmPasswordShow)
            }
        }
    }

    // 倒计时功能
    private fun startCountdown() {
        // Disabling first keeps the code button from being tapped again while the countdown runs;
        // onFinish restores the label and re-enables it.
        binding.tvGetCode.isEnabled = false
        // Counts down from 60, showing the remaining value with an s suffix, e.g. 42 shows as 42s.
        CountDownWorker(
            this,
            60,
            onTick = { remaining ->
                binding.tvGetCode.text = "${remaining}s"
            },
            onFinish = {
                binding.tvGetCode.text = resources.getString(R.string.re_get_code)
                binding.tvGetCode.isEnabled = true
            }
        ).start()
    }
}
