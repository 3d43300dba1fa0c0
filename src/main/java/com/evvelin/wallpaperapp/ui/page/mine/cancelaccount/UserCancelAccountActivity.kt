/*
 * Lets a logged-in user delete their account. The screen shows the user's sn in a notice, links to
 * an agreement page, and needs the agreement ticked before the cancel button works. Taps go to
 * UserCancelAccountViewModel as ViewAction values. The view model answers through its state flow,
 * which sets the checkbox and button enablement, and its event flow, which sends loading, toast
 * and completion. A confirmation dialog sits between the cancel button and ConfirmCancel, so the
 * delete request is sent only after the user confirms.
 */
package com.evvelin.wallpaperapp.ui.page.mine.cancelaccount

import app.util.UserManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityUserCancelAccountBinding
import com.evvelin.wallpaperapp.ui.dialog.UserCancelAccountDialog
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import app.flow.observeEvent
import app.flow.observeState
import app.extensions.putExtras
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import app.config.ServerConfig
import app.core.ToastUtil
import app.ui.ext.setClickAction

/**
 * 用户注销账户
 */
class UserCancelAccountActivity :
    BaseVMActivity<UserCancelAccountViewModel, ActivityUserCancelAccountBinding>() {

    override fun initView() {

    }

    override fun initListeners() {
        // Events arrive from the view model's shared flow. ShowLoading and HideLoading wrap the
        // delete request, and ShowToast carries the error text from a failed request.
        viewModel.eventFlow.observeEvent(this) {
            when (it) {
                ViewEvent.ShowLoading -> showLoading()
                ViewEvent.HideLoading -> dismissLoading()
                is ViewEvent.ShowToast -> ToastUtil.showToast(it.message)
                // Clears the stored login first, then finishes every activity tracked by
                // ActivityUtils, which ends the whole UI rather than only this screen.
                ViewEvent.AccountCancelled -> {
                    UserManager.clearLogin()
                    ActivityUtils.finishAllActivities()
                }
            }
        }
        // The check icon mirrors agreementChecked. The cancel button is enabled only through
        // canCancel, which the view model derives from that same flag.
        viewModel.state.observeState(this, UserCancelAccountState::agreementChecked) {
            binding.ivCheck.isSelected = it
        }
        viewModel.state.observeState(this, UserCancelAccountState::canCancel) {
            binding.tvCancel.isEnabled = it
        }
    }

    override fun setupData(savedInstanceState: Bundle?) {
        binding.titleBar.leftImageView.setClickAction {
            finish()
        }
        val user = UserManager.getUser()

        // The notice is built as the prefix string, then the user's sn, then the suffix string.
        binding.userCancelAccountId.text =
            getString(R.string.cancle_account) + "${user?.sn}${getString(R.string.cancle_account_number)}"
        // The click only sends ToggleAgreement. The icon's selected look changes later, when the
        // state observer in initListeners sees the new flag.
        binding.ivCheck.setClickAction {
            viewModel.handleAction(ViewAction.ToggleAgreement)
        }
        // Opens the agreement in H5Activity, with the "title" and "url" extras taken from the
        // string resource and ServerConfig.agreementUrl(2).
        binding.tvCancelAccountAgreement.setClickAction {
            val intent = Intent(this, H5Activity::class.java).putExtras(
                "title" to resources.getString(R.string.cancle_account_title),
                "url" to ServerConfig.agreementUrl(2)
            )
            if (this !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        binding.tvCancel.setClickAction {
            showCancelDialog()
        }
    }

    /**
     * The dialog reports the user's choice as a boolean. Only true sends ConfirmCancel; false does
     * nothing here.
     */
    private fun showCancelDialog() {
        XPopup.Builder(this)
            .asCustom(
                UserCancelAccountDialog(this@UserCancelAccountActivity) { it ->
                    if (it) {
                        // 执行注销
                        viewModel.handleAction(ViewAction.ConfirmCancel)
                    }
                }
            ).show()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object
}
