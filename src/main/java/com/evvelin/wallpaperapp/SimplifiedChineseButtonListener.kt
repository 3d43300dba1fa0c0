/*
 * Click handler that switches the app's language to Simplified Chinese through LanguageUtils.
 */
package com.evvelin.wallpaperapp

import android.view.View
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale

object SimplifiedChineseButtonListener: (View) -> Unit{
    override fun invoke(view: View) {
        LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE)
    }
}
