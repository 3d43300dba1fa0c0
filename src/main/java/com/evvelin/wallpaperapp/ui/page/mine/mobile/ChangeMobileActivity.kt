/*
 * Screen for replacing the signed-in user's mobile number with a new one confirmed by a code. Both
 * text fields send every edit to the view model as actions, and the two buttons dispatch a code
 * request and the final change. The view model answers with one-shot effects. These drive toasts,
 * the loading dialog, a 60-second resend lock and, on Success, an update of the locally stored
 * user before the page closes. The state only toggles the submit button.
 */
package com.evvelin.wallpaperapp.ui.page.mine.mobile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseVMActivity
import com.talrozo.libs.utils.CountDownWorker
import com.evvelin.wallpaperapp.databinding.ActivityChangeMobileBinding
import app.extensions.trimmedText
import app.flow.observeEvent
import app.flow.observeState
import app.core.ToastUtil
import app.util.UserManager
import app.ui.ext.setClickAction
import app.ui.ext.clickWithTrigger

class ChangeMobileActivity : BaseVMActivity<ChangeMobileViewModel, ActivityChangeMobileBinding>() {

    companion object {}

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.leftImageView.setClickAction {
            finish()
        }
        // Every edit sends the whole untrimmed field text, so the view model holds the latest
        // phone input.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.dispatch(ChangeMobileAction.UpdatePhone(s.toString()))
            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.dispatch(ChangeMobileAction.UpdateCode(s.toString()))
            }
        })
        binding.tvGetCode.clickWithTrigger {
            viewModel.dispatch(ChangeMobileAction.GetCode)
        }
        binding.tvLogin.clickWithTrigger {
            // Carries the number currently saved on the user, not the typed one, and is null when
            // no user is stored. The new number reaches the view model only through UpdatePhone.
            viewModel.dispatch(ChangeMobileAction.ChangeMobile(UserManager.getUser()?.mobile))
        }
        // Shows the stored number, or nothing when there is no user.
        binding.tvPhone.text = UserManager.getUser()?.mobile
    }

    override fun startObserve() {
        // 观察事件
        viewModel.eventsFlow.observeEvent(this) { event ->
            when (event) {
                is ChangeMobileEffect.ShowToast -> ToastUtil.showToast(event.message)
                ChangeMobileEffect.StartCountdown -> startCountdown()
                ChangeMobileEffect.ShowLoading -> showLoading()
                ChangeMobileEffect.DismissLoading -> dismissLoading()
                // The local copy is patched so the trimmed phone field becomes the saved mobile.
                // With no stored user, the null goes to saveUser unchanged.
                ChangeMobileEffect.Success -> {
                    val userBean = UserManager.getUser()
                    userBean?.mobile = binding.etPhone.trimmedText()
                    UserManager.saveUser(userBean)
                    finish()
                }
            }
        }
        // Submit stays enabled only while the state's canNext is true.
        viewModel.uiStateFlow.observeState(this, ChangeMobileUiState::canNext) { canNext ->
            binding.tvLogin.isEnabled = canNext
        }
    }

    /**
     * Disables the resend button before starting, so repeat taps cannot stack countdowns. onTick
     * shows the second value it receives, e.g. 42 as "42s". onFinish restores the label and
     * re-enables the button.
     */
    private fun startCountdown() {
        // 60秒倒计时，期间禁用获取验证码按钮
        binding.tvGetCode.isEnabled = false
        
        CountDownWorker(
            lifecycleOwner = this,
            seconds = 60,
            onTick = { second ->
                binding.tvGetCode.text = "${second}s"
            },
            onFinish = {
                binding.tvGetCode.text = resources.getString(R.string.re_get_code)
                binding.tvGetCode.isEnabled = true
            },
        ).start()
    }


}
