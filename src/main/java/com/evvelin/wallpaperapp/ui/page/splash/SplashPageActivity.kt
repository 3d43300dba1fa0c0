/*
 * Splash screen that decides between a first-start consent dialog and a short countdown to
 * MainActivity. On first start, accepting the dialog starts a one-second countdown, and declining
 * closes every activity. On later starts a two-second countdown runs at once. Separately,
 * OpenInstall install data is read in setupData, and its optional code is stored in MyApp.appTag.
 * Loading and toast events from SplashPageViewModel are rendered in initListeners.
 */
package com.evvelin.wallpaperapp.ui.page.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import account.AccountManager
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.core.BasePopupView
import com.talrozo.libs.base.BaseVMActivity
import com.talrozo.libs.utils.CountDownWorker
import com.evvelin.wallpaperapp.MyApp
import com.evvelin.wallpaperapp.databinding.ActivitySplashPageBinding
import com.evvelin.wallpaperapp.ui.dialog.FirstStartAppDialog
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import app.flow.observeEvent
import app.extensions.startActivity
import com.lxj.xpopup.interfaces.SimpleCallback
import com.fm.openinstall.listener.AppWakeUpAdapter
import app.startup.AppInitializer
import app.core.ToastUtil
import app.util.UserManager
import com.blankj.utilcode.util.ActivityUtils
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.lxj.xpopup.XPopup

class SplashPageActivity :
    BaseVMActivity<SplashPageViewModel, ActivitySplashPageBinding>(){

    /**
     * Only logs the wake-up AppData. The field is nullable so that onDestroy can clear it, and
     * onNewIntent hands it to OpenInstall.getWakeUp.
     */
    private var wakeUpListener: AppWakeUpAdapter? = object : AppWakeUpAdapter() {
        override fun onWakeUp(appData: AppData) {
            Log.d("OpenInstall", "getWakeUp : wakeupData = $appData")
            val channelCode: String = appData.channel
            val bindData: String = appData.data
        }
    }

    override fun initListeners() {

        // The when covers all three SplashPageEvent subclasses, so adding a subclass makes this
        // branch list incomplete.
        viewModel.events.observeEvent(this) { event ->
            when (event) {
                SplashPageEvent.DismissLoading -> {
                    dismissLoading()
                }
                SplashPageEvent.ShowLoading -> {
                    showLoading()
                }
                is SplashPageEvent.ShowToast -> {
                    ToastUtil.showToast(event.message)
                }
            }
        }
    }

    override fun initView() {
        // stays true unless the user accepts the first-start dialog
        var firstStart = UserManager.isFirstStart()
        if (firstStart) {
            // Back-press dismissal is turned off, so the popup closes only through the dialog's
            // own choice.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .moveUpToKeyboard(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(view: BasePopupView) {}

                    // Decides from firstStart, so it acts on whatever the dialog callback last
                    // stored there: still true finishes all activities, false records that first
                    // start is done.
                    override fun onDismiss(view: BasePopupView) {
                        if (firstStart) {
                            ActivityUtils.finishAllActivities()
                        } else {
                            UserManager.markFirstStartDone()
                        }
                    }
                })
                .asCustom(FirstStartAppDialog(this) { v ->
                    if (v) {
                        firstStart = false
                        // Accepted: the countdown here is one second, against two for returning
                        // users.
                        startCountDown(1)
                    } else {
                        // Declined: firstStart stays true, so the later onDismiss also finishes
                        // all activities.
                        firstStart = true
                        ActivityUtils.finishAllActivities()
                    }
                })
                .show()
        } else {
            startCountDown(2)
        }
    }

    override fun setupImmersionBar() {
        // Makes the bars transparent and keeps the status bar text light, with the false flag
        // passed to with.
        com.gyf.immersionbar.ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(false)
        }.init()
    }

    override fun setupData(bundle: Bundle?) {
        // The adapter receives install AppData; only its data string is parsed.
        OpenInstall.getInstall(object : AppInstallAdapter(){
            override fun onInstall(appData: AppData) {
                Log.d("OpenInstall", "getInstall : installData = $appData")
                val channelCode: String = appData.channel
                val bindData: String = appData.data
                // An empty data string skips parsing, so appTag keeps its previous value.
                if (bindData.isNotEmpty()) {
                    val jsonObject = JSON.parseObject(bindData)
                    val code = jsonObject.getString("code")
                    // Only a non-empty "code" overwrites appTag; for example, data {"code":"a1"}
                    // sets it to a1.
                    if (!code.isNullOrEmpty()) {
                        MyApp.appTag = code
                    }
                }
            }
        })
    }

    companion object

    /**
     * App and account setup runs here, so on first start it waits until the dialog is accepted.
     * MainActivity is started from the countdown's onFinish.
     */
    fun startCountDown(seconds: Int) {
        // These initializers run on every countdown start and take the application context rather
        // than the activity.
        AppInitializer().init(application)
        Utils.init(application)
        AccountManager.init(this)
        // The worker is given this activity as lifecycleOwner; after the given seconds it opens
        // MainActivity and finishes the splash, so back does not return here.
        CountDownWorker(
            lifecycleOwner = this,
            seconds = seconds,
            onFinish = {
                this.startActivity<MainActivity>()
                finish()
            }).start()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the activity no longer holds the listener object.
        wakeUpListener = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each new intent delivered to this activity is passed to OpenInstall with the wake-up
        // listener.
        OpenInstall.getWakeUp(intent,wakeUpListener!!)
    }
}
