/*
 * Shows a bottom popup asking whether to cancel the account and reports the answer through one
 * callback. Only the agree button passes true; both close controls pass false.
 */
package com.evvelin.wallpaperapp.ui.dialog

import android.content.Context
import com.beautydesktop.pro.R
import app.ui.ext.setClickAction
import com.lxj.xpopup.core.BottomPopupView
import com.evvelin.wallpaperapp.databinding.DialogUserCancelAccountBinding

class UserCancelAccountDialog(context: Context, private val onCancelAccount: (isCancel: Boolean) -> Unit) : BottomPopupView(context) {

    lateinit var binding:DialogUserCancelAccountBinding
    override fun onCreate() {
        super.onCreate()
        binding = DialogUserCancelAccountBinding.bind(popupImplView)
        // The close icon and the close button give the same result, so the caller cannot tell them
        // apart.
        binding.imCloseDialog.setClickAction {
            dismiss()
            onCancelAccount(false)
        }
        binding.btClose.setClickAction {
            dismiss()
            onCancelAccount(false)
        }
        binding.btAgree.setClickAction {
            // Each handler dismisses first and then calls back.
            dismiss()
            onCancelAccount(true)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_cancel_account
    }
}
