package com.evvelin.wallpaperapp.ui.page.account.forget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.core.ToastUtil
import app.extensions.setPasswordVisible
import app.extensions.setTextAndSelect as updateText
import app.flow.observeEvent
import app.flow.observeState
import app.ui.ext.clickWithTrigger
import app.ui.ext.setClickAction
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseVMActivity
import com.talrozo.libs.utils.CountDownWorker
import com.evvelin.wallpaperapp.databinding.ActivityForgetBinding

/**
 * Password-reset screen: every input change is sent to the view model, and the fields are redrawn
 * from its state.
 */
class ForgetActivity : BaseVMActivity<ForgetViewModel, ActivityForgetBinding>() {
    companion object

    private val mBinding get() = binding

    private val mViewModel get() = viewModel

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.title = resources.getString(R.string.update_password)
        mBinding.titleBar.leftImageView.setClickAction {
            finish()
        }

        // 手机号
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires after each edit, so the view model always holds the field's complete text,
                // which is empty when the field is cleared.
                mViewModel.dispatch(ForgetAction.UpdatePhone(s.toString()))
            }
        });
        // 验证码
        mBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewModel.dispatch(ForgetAction.UpdateCode(s.toString()))
            }
        });

        // 获取验证码
        mBinding.tvGetCode.clickWithTrigger {
            mViewModel.dispatch(ForgetAction.RequestCode)
        }
        // 修改密码
        mBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewModel.dispatch(ForgetAction.UpdatePassword(s.toString()))
            }
        });
        // Only a toggle is sent, without isChecked, so visibility comes from state and not from
        // the checkbox.
        mBinding.cbPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            mViewModel.dispatch(ForgetAction.TogglePassword)
        }
        // 确认密码
        mBinding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewModel.dispatch(ForgetAction.UpdateConfirmPassword(s.toString()))
            }
        });
        mBinding.cbConfirmPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            mViewModel.dispatch(ForgetAction.ToggleConfirmPassword)
        }

        // 提交
        mBinding.tvForget.clickWithTrigger {
            mViewModel.dispatch(ForgetAction.SubmitForget)
        }
    }

    override fun startObserve() {
        val uiState = mViewModel.state
        // Events are one-shot: loading, toasts, countdown and close are handled once each, not
        // replayed like state.
        mViewModel.events.observeEvent(this) { effect ->
            when (effect) {
                MineViewEvent.ShowLoading -> showLoading()
                MineViewEvent.HideLoading -> dismissLoading()
                is MineViewEvent.ShowToast -> ToastUtil.showToast(effect.message)
                // Starts the timer only when the view model asks, so the button stays usable if
                // the request never succeeds.
                MineViewEvent.StartCountdown -> startCountdown()
                MineViewEvent.CloseScreen -> finish()
            }
        }

        // 手机号
        uiState.observeState(this, ForgetState::phone) {
            // Writes state back into the field that sent it, so the state is the single source for
            // the shown text.
            mBinding.etPhone.updateText(it)
        }
        // 提交状态
        uiState.observeState(this, ForgetState::canForget) {
            // The submit button is enabled only while the state says the form can be sent.
            mBinding.tvForget.isEnabled = it
        }
        // 验证码
        uiState.observeState(this, ForgetState::code) {
            mBinding.etCode.updateText(it)
        }
        // 密码
        uiState.observeState(this, ForgetState::password) {
            mBinding.etPassword.updateText(it)
        }
        // 确认密码
        uiState.observeState(this, ForgetState::confirmPassword) {
            mBinding.etConfirmPassword.updateText(it)
        }
        // 密码显隐
        uiState.observeState(this, ForgetState::passwordShow) {
            mBinding.etPassword.setPasswordVisible(it)
        }
        // 确认密码显隐
        uiState.observeState(this, ForgetState::confirmPasswordShow) {
            mBinding.etConfirmPassword.setPasswordVisible(it)
        }
    }

    /** 开启倒计时 */
    private fun startCountdown() {
        // Disabled for the whole countdown so a new code can't be requested until it ends.
        mBinding.tvGetCode.isEnabled = false
        // totalTime 60 shows a countdown label such as "59s", then restores the retry text and
        // re-enables the button when it finishes.
        CountDownWorker(
            this,
            seconds = 60,
            onTick = {
                mBinding.tvGetCode.text = "${it}s"
            },
            onFinish = {
                mBinding.tvGetCode.text = resources.getString(R.string.re_get_code)
                mBinding.tvGetCode.isEnabled = true
            },
        ).start()
    }
}
