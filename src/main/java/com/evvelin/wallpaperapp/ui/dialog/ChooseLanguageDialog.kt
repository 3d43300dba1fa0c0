/*
 * A bottom popup lets the user pick between two languages and reports the pick as "en" or "zh-CN".
 * Its only state is the selected flag on the two indicator views. The constructor's code seeds it,
 * the two rows toggle it, and confirm reads it back. Cancel closes the popup without calling back.
 */
package com.evvelin.wallpaperapp.ui.dialog

import android.content.Context
import com.beautydesktop.pro.R
import app.ui.ext.setClickAction
import com.lxj.xpopup.core.BottomPopupView
import com.evvelin.wallpaperapp.databinding.DialogChooseLanguageBinding

class ChooseLanguageDialog(context: Context,private val language:String,private val onChooseLanguage:(language:String)-> Unit) : BottomPopupView(context) {

    lateinit var binding : DialogChooseLanguageBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogChooseLanguageBinding.bind(popupImplView)
        // Only exactly "en" starts with English selected; any other code, including an empty one,
        // selects Chinese.
        if (language == "en"){
            binding.ivChooseEnglish.isSelected = true
            binding.ivChooseSimplifiedChinese.isSelected = false
        }else{
            binding.ivChooseEnglish.isSelected = false
            binding.ivChooseSimplifiedChinese.isSelected = true
        }

        binding.llSimplifiedChinese.setClickAction {
            binding.ivChooseEnglish.isSelected = false
            binding.ivChooseSimplifiedChinese.isSelected = true
        }

        binding.llEnglish.setClickAction {
            binding.ivChooseEnglish.isSelected = true
            binding.ivChooseSimplifiedChinese.isSelected = false
        }

        binding.tvCancel.setClickAction {
            dismiss()
        }

        // The popup is dismissed first and the choice is reported after. The rows always leave one
        // indicator selected, so one of the two branches fires.
        binding.tvConfirm.setClickAction {
            dismiss()
            if (binding.ivChooseEnglish.isSelected){
                onChooseLanguage.invoke("en")
            }else if (binding.ivChooseSimplifiedChinese.isSelected){
                onChooseLanguage.invoke("zh-CN")
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_choose_language
}
