/*
 * Click handler that resets the app's language to follow the system setting.
 */
package com.evvelin.wallpaperapp

import android.view.View
import com.blankj.utilcode.util.LanguageUtils

object SystemButtonListener: (View) -> Unit{
    override fun invoke(view: View) {
        LanguageUtils.applySystemLanguage()
    }
}
