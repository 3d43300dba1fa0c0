/*
 * Hosts the profile-text editor. Each text change is pushed to the view model as UpdateInfo, and
 * the save button dispatches Submit. The screen reacts to the view model only through events: it
 * toggles the loading indicator, shows toasts, and finishes when the view model reports a
 * successful save. The edit field is prefilled from the stored user's info.
 */
package com.evvelin.wallpaperapp.ui.page.mine.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.core.ToastUtil
import app.extensions.setTextAndSelect
import app.flow.observeEvent
import app.ui.ext.clickWithTrigger
import app.ui.ext.setClickAction
import app.util.UserManager
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityEditProfileBinding

class EditProfileActivity : BaseVMActivity<EditProfileViewModel, ActivityEditProfileBinding>() {

    override fun setupData(savedInstanceState: Bundle?) {
        binding.ivBack.setClickAction { finish() }
        binding.tvSave.clickWithTrigger(block = SaveToastClick)
        binding.etProfile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Sends the whole current text on each edit, so the view model holds the latest field
            // content rather than a diff.
            override fun afterTextChanged(s: Editable?) {
                viewModel.dispatch(EditProfileAction.UpdateInfo(s.toString()))
            }
        })

        binding.tvSave.clickWithTrigger {
            viewModel.dispatch(EditProfileAction.Submit)
        }
    }

    private object SaveToastClick : (View) -> Unit {
        override fun invoke(view: View) {
            ToastUtil.showToast(ToastUtil.getGlobalContext().getString(R.string.save))
        }
    }

    override fun initView() {
        // A missing user or null info leaves the field empty.
        binding.etProfile.setTextAndSelect(UserManager.getUser()?.info.orEmpty())
    }

    override fun initListeners() {
        // Each event maps to one visible effect; CloseScreen is emitted only after the save
        // request succeeds.
        viewModel.events.observeEvent(this) { events ->
            when (events) {
                EditProfileEvent.DismissLoading -> dismissLoading()
                EditProfileEvent.ShowLoading -> showLoading()
                is EditProfileEvent.ShowToast -> ToastUtil.showToast(events.message)
                EditProfileEvent.CloseScreen -> finish()
            }
        }
        viewModel.state
    }

    companion object
}
