package com.evvelin.wallpaperapp.ui.page.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import account.AccountManager
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.u_2
import com.lxj.xpopup.core.BasePopupView
import com.talrozo.libs.base.BaseVMActivity
import com.talrozo.libs.utils.CountDownWorker
import com.evvelin.wallpaperapp.MyApp
import com.evvelin.wallpaperapp.databinding.ActivitySplashPageBinding
import com.evvelin.wallpaperapp.ui.dialog.FirstStartAppDialog
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import events.flowObserve
import extensions.startActivity
import n4.f_2
import p2.c_2
import startup.AppInitializer
import app.core.ToastUtil
import app.util.UserManager

class SplashPageActivity :
    BaseVMActivity<SplashPageViewModel, ActivitySplashPageBinding>(){

    private var wakeUpListener: c_2? = object : c_2() {
        override fun b(appData: q2.a) {
            Log.d("OpenInstall", "getWakeUp : wakeupData = $appData")
            val channelCode: String = appData.a()
            val bindData: String = appData.b()
        }
    }

    override fun initListeners() {

        viewModel.items.flowObserve(this) { event ->
            when (event) {
                SplashPageEvent.NavigateToMain -> {
                    dismissLoading()
                }
                SplashPageEvent.ShowError -> {
                    showLoading()
                }
                is SplashPageEvent.ShowToast -> {
                    ToastUtil.showToast(event.message)
                }
            }
        }

        viewModel.uiState
    }

    override fun initView() {
        // stays true unless the user accepts the first-start dialog
        var firstStart = UserManager.isFirstStart()
        if (firstStart) {
            i4.a.a_2(this)
                .i(false)
                .m(true)
                .n(object : f_2() {
                    override fun c(view: BasePopupView) {}

                    // Runs when the popup is dismissed. firstStart here reflects the dialog's
                    // answer, so the done flag is saved only after the user accepts.
                    override fun g(view: BasePopupView) {
                        if (firstStart) {
                            com.blankj.utilcode.util.a.b()
                        } else {
                            UserManager.markFirstStartDone()
                        }
                    }
                })
                .c(FirstStartAppDialog(this) { v ->
                    if (v) {
                        firstStart = false
                        // Accepted on first start: the countdown is one second, against two
                        // seconds for returning users.
                        startCountDown(1)
                    } else {
                        firstStart = true
                        com.blankj.utilcode.util.a.b()
                    }
                })
                .G()
        } else {
            startCountDown(2)
        }
    }

    override fun setupImmersionBar() {
        com.gyf.immersionbar.m_2.p0(this, false).apply {
            j0()
            f0(false)
        }.D()
    }

    override fun setupData(bundle: Bundle?) {
        o2.c_2.c(object : p2.a(){
            override fun b(appData: q2.a) {
                Log.d("OpenInstall", "getInstall : installData = $appData")
                val channelCode: String = appData.a()
                val bindData: String = appData.b()
                // Empty install data skips JSON parsing. appTag changes only when a non-empty
                // "code" is present.
                if (bindData.isNotEmpty()) {
                    val jsonObject = JSON.parseObject(bindData)
                    val roomId = jsonObject.getString("code")
                    if (!roomId.isNullOrEmpty()) {
                        MyApp.appTag = roomId
                    }
                }
            }
        })
    }

    companion object

    /**
     * App and account setup runs here, so on first start it waits until the dialog is accepted.
     * MainActivity is started from the countdown's onChange.
     */
    fun startCountDown(seconds: Int) {
        AppInitializer().init(application)
        u_2.b(application)
        AccountManager.init(this)
        CountDownWorker(
            lifecycleOwner = this,
            seconds = seconds,
            onChange = {
                this.startActivity<MainActivity>()
            }).start()
    }

    override fun onDestroy() {
        wakeUpListener = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Each new intent is passed with wakeUpListener, which logs what it receives.
        o2.c_2.f(intent,wakeUpListener!!)
    }
}
