/*
 * Click handler that switches the app's language to English through LanguageUtils.
 */
package com.evvelin.wallpaperapp

import android.view.View
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale

object EnglishButtonListener: (View) -> Unit{
    override fun invoke(view: View) {
        LanguageUtils.applyLanguage(Locale.ENGLISH)
    }
}
