/*
 * Shows a bottom popup for picking male or female, preselected from the gender text passed in.
 * Confirm dismisses the popup and hands onChoose a code, while cancel only dismisses it.
 */
package com.evvelin.wallpaperapp.ui.dialog

import android.content.Context
import app.ui.ext.setClickAction
import com.beautydesktop.pro.R
import com.lxj.xpopup.core.BottomPopupView
import com.evvelin.wallpaperapp.databinding.DialogChooseGenderBinding

class ChooseGenderDialog(
    context: Context,
    private val gender: String?,
    private val onChoose: (gender: String) -> Unit
) :
    BottomPopupView(context) {
    lateinit var binding: DialogChooseGenderBinding
    /**
     * Code given to onChoose: "1" for 男, "2" for 女, and "0" for anything else, including null.
     */
    private var selectedGender = "0"

    override fun onCreate() {
        super.onCreate()
        binding = DialogChooseGenderBinding.bind(popupImplView)

        selectedGender = if (gender == "男") {
            "1"
        } else if (gender == "女") {
            "2"
        } else {
            "0"
        }

        // With "0", neither icon starts selected.
        binding.ivChooseMale.isSelected = selectedGender == "1"
        binding.ivChooseFemale.isSelected = selectedGender == "2"

        // Each row sets the code and flips both icons, so exactly one shows as selected after any
        // tap.
        binding.llFemale.setClickAction {
            selectedGender = "2"
            binding.ivChooseMale.isSelected = false
            binding.ivChooseFemale.isSelected = true
        }

        binding.llMale.setClickAction {
            selectedGender = "1"
            binding.ivChooseMale.isSelected = true
            binding.ivChooseFemale.isSelected = false
        }

        binding.tvCancel.setClickAction {
            dismiss()
        }

        // Confirming without tapping a row returns the preselected code, which may still be "0".
        binding.tvConfirm.setClickAction {
            dismiss()
            onChoose.invoke(selectedGender)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_gender
    }
}
