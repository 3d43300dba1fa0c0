/*
 * Test screen with buttons for choosing the app language (system, English or Simplified Chinese)
 * and for starting the timed wallpaper-change service. Each button is wired to a shared singleton
 * listener object.
 */
package com.evvelin.wallpaperapp

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import app.ui.ext.setClickAction
import com.blankj.utilcode.util.LanguageUtils
import com.evvelin.wallpaperapp.databinding.ActivityTestBinding

class TestActivity: AppCompatActivity() {
    /**
     * Wraps the base context so that the language chosen through LanguageUtils applies to this
     * activity's resources.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        binding.btSystem.setClickAction(SystemButtonListener)
        binding.btEnglish.setClickAction(EnglishButtonListener)
        binding.btSimplifiedChinese.setClickAction(SimplifiedChineseButtonListener)
        binding.btStart.setClickAction(StartWallpaperListener)
    }

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    private lateinit var binding: ActivityTestBinding
}
