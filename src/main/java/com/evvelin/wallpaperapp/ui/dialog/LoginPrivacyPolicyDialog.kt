/*
 * A bottom popup offers two agreement links and two ways out. The links open H5Activity with a
 * title string and ServerConfig.agreementUrl(0) or agreementUrl(1), and they leave the popup open.
 * The close icon and the agree button both dismiss the popup, then call onAgree with false or
 * true.
 */
package com.evvelin.wallpaperapp.ui.dialog

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.beautydesktop.pro.R
import app.config.ServerConfig
import app.extensions.putExtras
import app.ui.ext.setClickAction
import com.lxj.xpopup.core.BottomPopupView
import com.evvelin.wallpaperapp.databinding.DialogPrivacyPolicyBinding
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity

class LoginPrivacyPolicyDialog(context: Context,private val onAgree: (agreed:Boolean)->Unit) : BottomPopupView(context) {

    lateinit var binding: DialogPrivacyPolicyBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogPrivacyPolicyBinding.bind(popupImplView)
        binding.tvServiceAgreement.setClickAction {
            val intent = Intent(context, H5Activity::class.java).putExtras(Pair("title",resources.getString(R.string.service_agreement1)),Pair("url",ServerConfig.agreementUrl(0)))
            // The flag is needed when the context is not an activity, because Android only allows
            // a plain start from an activity context.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        binding.tvPrivacyAgreement.setClickAction {
            val intent = Intent(context, H5Activity::class.java).putExtras(Pair("title",resources.getString(R.string.privacy_agreement1)),Pair("url",ServerConfig.agreementUrl(1)))
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        // Closing counts as refusal, so callers receive false rather than no callback at all.
        binding.imCloseDialog.setClickAction {
            dismiss()
            onAgree(false)
        }

        binding.btAgree.setClickAction {
            dismiss()
            onAgree(true)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_privacy_policy
}
