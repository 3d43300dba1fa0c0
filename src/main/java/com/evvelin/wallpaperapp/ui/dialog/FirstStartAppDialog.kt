/*
 * A bottom popup shows agreement text whose inline links open the service and privacy pages in
 * H5Activity, and its two buttons close it and report the user's answer through onAgree. onCreate
 * first sizes the container. It then builds one SpannableStringBuilder by appending five string
 * resources in order and attaching spans after each append, so each offset taken from span.length
 * refers only to the text appended so far.
 */
package com.evvelin.wallpaperapp.ui.dialog

import app.config.ServerConfig
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.beautydesktop.pro.R
import app.extensions.putExtras
import app.ui.ext.setClickAction
import com.lxj.xpopup.core.BottomPopupView
import com.evvelin.wallpaperapp.databinding.DialogFirstStartAppBinding
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import me.jessyan.autosize.utils.ScreenUtils

class FirstStartAppDialog(context: Context, private val onAgree: (agreed:Boolean)->Unit) : BottomPopupView(context) {

    lateinit var binding: DialogFirstStartAppBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogFirstStartAppBinding.bind(popupImplView)
        // The height is the second entry of the screen size plus 600 pixels; for example, a value
        // of 2400 gives 1200 + 600 = 1800.
        val height = ScreenUtils.getScreenSize(context)[1]/2+600
        binding.firstStartBllinearlayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height)
        val text = context.getString(R.string.start_app_dialog_content_2)
        val t1 =  context.getString(R.string.start_app_dialog_content_2_1)
        val t2 =  context.getString(R.string.start_app_dialog_content_2_2)
        val t3 =  context.getString(R.string.start_app_dialog_content_2_3)
        val t4 =  context.getString(R.string.start_app_dialog_content_2_4)

        val span1= ForegroundColorSpan(context.getColor(R.color.color_0d121b))
        val span2= ForegroundColorSpan(context.getColor(R.color.color_0d121b))

        // Span offsets are fixed character positions within the agreement text
        val span = SpannableStringBuilder(text)
        span.append(t1)
            // This link covers the last five characters present right after t1 is appended;
            // tapping it opens agreementUrl(0) under the service agreement title.
            span.setSpan(object : ClickableSpan(){
                override fun onClick(p0: View) {
                    val intent = Intent(context, H5Activity::class.java).putExtras(Pair("title",resources.getString(R.string.service_agreement1)),Pair("url",ServerConfig.agreementUrl(0)))
                    // Starting an activity from a non-activity context requires
                    // FLAG_ACTIVITY_NEW_TASK, so the flag is added whenever the context is not an
                    // AppCompatActivity.
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }, span.length - 5, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // This UnderlineSpan subclass is used only to recolour characters 5 to 11 and to switch
        // the underline off.
        span.setSpan(object : UnderlineSpan(){
            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(R.color.color_ff2c3c)
                ds.isUnderlineText = false
            }
        },5,11,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        span.append(t2)
        span.setSpan(span1,11,12,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        span.append(t3)
        // It follows the same pattern as the first link, taking the last five characters after t3
        // is appended and opening agreementUrl(1) with the privacy title.
        span.setSpan(object : ClickableSpan(){
            override fun onClick(p0: View) {
                val intent = Intent(context, H5Activity::class.java).putExtras(Pair("title",resources.getString(R.string.privacy_agreement1)),Pair("url",ServerConfig.agreementUrl(1)))
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        },span.length - 5, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(object : UnderlineSpan(){
            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(R.color.color_ff2c3c)
                ds.isUnderlineText = false
            }
        },12,18,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        span.append(t4)
        // This colours from character 18 to the final length, covering whatever t3 and t4 placed
        // past that point.
        span.setSpan(span2,18,span.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
        // highlight keeps a tapped link from being shaded.
        binding.firstStartContent.movementMethod = LinkMovementMethod.getInstance()
        binding.firstStartContent.highlightColor = Color.TRANSPARENT
        binding.firstStartContent.text = span

        // Both buttons dismiss before calling back, passing false for the disagree view and true
        // for the agree button.
        binding.firstStartDisagree.setClickAction {
            dismiss()
            onAgree(false)
        }

        binding.btAgree.setClickAction {
            dismiss()
            onAgree(true)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_first_start_app
}
