/*
 * Screen for editing the stored user's nickname. initData fills the field from UserManager, using
 * an empty string when no user or nickname exists. Each edit toggles the clear icon and dispatches
 * UpdateNickName. Saving goes through the view model via Submit. Its events show toasts, manage
 * the loading dialog and close the page on Saved.
 */
package com.evvelin.wallpaperapp.ui.page.mine.nickname

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityEditNicknameBinding
import app.extensions.getString2
import app.extensions.clearText
import app.extensions.setTextAndSelect
import app.flow.observeEvent
import app.core.ToastUtil
import app.util.UserManager
import app.ui.ext.setClickAction
import app.ui.ext.setVisibleOrGone
import app.ui.ext.clickWithTrigger

/**
 * 编辑昵称页
 */
class EditNicknameActivity : BaseVMActivity<EditNicknameViewModel, ActivityEditNicknameBinding>() {

    companion object {}

    override fun startObserve() {

        // 观察事件
        viewModel.events.observeEvent(this) { event ->
            when (event) {
                is UiEvent.ShowToast -> ToastUtil.showToast(event.message)
                UiEvent.ShowLoading -> showLoading()
                UiEvent.DismissLoading -> dismissLoading()
                UiEvent.Saved -> finish()
            }
        }

        viewModel.stateFlow
    }

    override fun initData() {
        val userBean = UserManager.getUser()
        binding.etNickname.setTextAndSelect(userBean?.nickname.orEmpty())
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.setClickAction {
            finish()
        }
        binding.tvSave.clickWithTrigger {
            ToastUtil.showToast(getString2(R.string.save))
        }
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // The clear icon shows only while the field has text, and the view model receives
            // every full-text change.
            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.setVisibleOrGone(!s.isNullOrEmpty())
                viewModel.dispatch(ViewAction.UpdateNickName(s.toString()))
            }
        })
        // Emptying the field goes through the watcher above, which hides this icon and dispatches
        // an empty nickname.
        binding.ivClear.setClickAction {
            binding.etNickname.clearText()
        }
        binding.tvSave.clickWithTrigger {
            viewModel.dispatch(ViewAction.Submit)
        }
    }

}
