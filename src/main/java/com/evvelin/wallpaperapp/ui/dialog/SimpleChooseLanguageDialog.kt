/*
 * Shows an XPopup attach popup with English and Simplified Chinese rows and marks the current
 * language when it is created. Tapping a row updates the check icons and selected text, dismisses
 * the popup and passes that row's language code to the callback.
 */
package com.evvelin.wallpaperapp.ui.dialog

import android.content.Context
import com.beautydesktop.pro.R
import app.ui.ext.setClickAction
import app.ui.ext.setInvisible
import app.ui.ext.setVisible
import com.lxj.xpopup.core.AttachPopupView
import com.evvelin.wallpaperapp.databinding.DialogSimpleChooseLanguageBinding

class SimpleChooseLanguageDialog(
    context: Context,
    private val language: String,
    private val onChooseLanguage: (language: String) -> Unit
) : AttachPopupView(context) {
    lateinit var binding:DialogSimpleChooseLanguageBinding
    override fun onCreate() {
        super.onCreate()
        // The binding wraps popupImplView, which is inflated from getImplLayoutId, so binding is
        // only usable from onCreate onward.
        binding = DialogSimpleChooseLanguageBinding.bind(popupImplView)
        // Only the exact string "en" marks English; any other value, such as "zh-CN" or an empty
        // or unknown code, marks Simplified Chinese.
        if (language == "en"){
            binding.ivChooseEnglish.setVisible()
            binding.ivChooseSimplifiedChinese.setInvisible()
            binding.tvEnglish.isSelected = true
            binding.tvSimplifiedChinese.isSelected = false
        }else{
            binding.ivChooseEnglish.setInvisible()
            binding.ivChooseSimplifiedChinese.setVisible()
            binding.tvEnglish.isSelected = false
            binding.tvSimplifiedChinese.isSelected = true
        }

        binding.llSimplifiedChinese.setClickAction {
            binding.ivChooseEnglish.setInvisible()
            binding.ivChooseSimplifiedChinese.setVisible()
            binding.tvEnglish.isSelected = false
            binding.tvSimplifiedChinese.isSelected = true
            dismiss()
            // The callback gets "zh-CN" even when Chinese was already current, so callers should
            // cope with an unchanged choice.
            onChooseLanguage("zh-CN")
        }
        binding.llEnglish.setClickAction {
            binding.ivChooseEnglish.setVisible()
            binding.ivChooseSimplifiedChinese.setInvisible()
            binding.tvEnglish.isSelected = true
            binding.tvSimplifiedChinese.isSelected = false
            dismiss()
            onChooseLanguage("en")
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_simple_choose_language
    }
}
