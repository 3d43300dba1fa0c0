/*
 * Password-reset screen that forwards every field edit, visibility toggle and button tap to
 * ForgetViewModel as a ForgetAction, then draws the resulting state. initView wires the inputs,
 * and startObserve subscribes to one-shot ForgetEvent effects (loading, toast, countdown, close)
 * and to single ForgetState properties, each mirrored onto one view. Data loops through the view
 * model: the user types, the watcher dispatches an action, and the state observer writes the
 * stored value back into the same field. A StartCountdown event locks the get-code button for
 * sixty seconds.
 */
package com.evvelin.wallpaperapp.ui.page.account.forget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.core.ToastUtil
import app.extensions.setPasswordVisible
import app.extensions.setTextAndSelect
import app.flow.observeEvent
import app.flow.observeState
import app.ui.ext.clickWithTrigger
import app.ui.ext.setClickAction
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseVMActivity
import com.talrozo.libs.utils.CountDownWorker
import com.evvelin.wallpaperapp.databinding.ActivityForgetBinding

/**
 * Binds ForgetViewModel to the ActivityForgetBinding layout through BaseVMActivity, which supplies
 * the viewModel and binding used below.
 */
class ForgetActivity : BaseVMActivity<ForgetViewModel, ActivityForgetBinding>() {
    companion object {}

    override fun initData() {

    }

    /**
     * Only listeners are attached here; no field values are set, because they arrive through the
     * state observers in startObserve.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.title = resources.getString(R.string.update_password)
        binding.titleBar.leftImageView.setClickAction {
            finish()
        }

        // 手机号
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text after every edit, so the view model receives the
                // full field value each time rather than a change.
                viewModel.dispatch(ForgetAction.UpdatePhone(s.toString()))
            }
        });
        // 验证码
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.dispatch(ForgetAction.UpdateCode(s.toString()))
            }
        });

        // 获取验证码
        binding.tvGetCode.clickWithTrigger {
            viewModel.dispatch(ForgetAction.RequestCode)
        }
        // 修改密码
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.dispatch(ForgetAction.UpdatePassword(s.toString()))
            }
        });
        // Any checked change dispatches a toggle, and isChecked is not forwarded, so the
        // visibility comes from the view model's passwordShow state.
        binding.cbPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.dispatch(ForgetAction.TogglePassword)
        }
        // 确认密码
        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.dispatch(ForgetAction.UpdateConfirmPassword(s.toString()))
            }
        });
        // Works the same way as the password checkbox, driving confirmPasswordShow.
        binding.cbConfirmPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.dispatch(ForgetAction.ToggleConfirmPassword)
        }

        // 提交
        binding.tvForget.clickWithTrigger {
            // Whether this button can be tapped is decided by ForgetState.canSubmit in
            // startObserve.
            viewModel.dispatch(ForgetAction.SubmitForget)
        }
    }

    override fun startObserve() {
        val uiState = viewModel.state
        // Events are one-shot effects kept apart from the persistent state; each runs once when it
        // arrives.
        viewModel.events.observeEvent(this) { effect ->
            when (effect) {
                ForgetEvent.ShowLoading -> showLoading()
                ForgetEvent.HideLoading -> dismissLoading()
                is ForgetEvent.ShowToast -> ToastUtil.showToast(effect.message)
                // Only this event starts the resend lock, so a failed request that never emits it
                // leaves the button enabled.
                ForgetEvent.StartCountdown -> startCountdown()
                ForgetEvent.CloseScreen -> finish()
            }
        }

        // 手机号
        uiState.observeState(this, ForgetState::phone) {
            // Writes the stored phone back into the field, which the watcher also reports, so the
            // text round-trips through the view model.
            binding.etPhone.setTextAndSelect(it)
        }
        // 提交状态
        uiState.observeState(this, ForgetState::canSubmit) {
            // Enables or disables submit from the view model's canSubmit flag; this activity does
            // no validation of its own.
            binding.tvForget.isEnabled = it
        }
        // 验证码
        uiState.observeState(this, ForgetState::code) {
            binding.etCode.setTextAndSelect(it)
        }
        // 密码
        uiState.observeState(this, ForgetState::password) {
            binding.etPassword.setTextAndSelect(it)
        }
        // 确认密码
        uiState.observeState(this, ForgetState::confirmPassword) {
            binding.etConfirmPassword.setTextAndSelect(it)
        }
        // 密码显隐
        uiState.observeState(this, ForgetState::passwordShow) {
            // Applies the passwordShow flag to the field, so visibility follows state and not the
            // checkbox directly.
            binding.etPassword.setPasswordVisible(it)
        }
        // 确认密码显隐
        uiState.observeState(this, ForgetState::confirmPasswordShow) {
            binding.etConfirmPassword.setPasswordVisible(it)
        }
    }

    /** 开启倒计时 */
    private fun startCountdown() {
        // Disabled before the countdown starts, so repeated taps cannot request another code until
        // onFinish re-enables the button.
        binding.tvGetCode.isEnabled = false
        // seconds = 60 shows a countdown label such as "59s", then restores the retry text and
        // re-enables the button when it finishes.
        CountDownWorker(
            this,
            seconds = 60,
            onTick = {
                binding.tvGetCode.text = "${it}s"
            },
            onFinish = {
                binding.tvGetCode.text = resources.getString(R.string.re_get_code)
                binding.tvGetCode.isEnabled = true
            },
        ).start()
    }
}
