/*
 * Hosts the home and mine pages in a pager driven only by a custom bottom tab bar, where the mine
 * tab opens login for users who are not logged in. On setup it creates both fragments and fills
 * the list the pager adapter was given. It also uploads the push registration id after a delay and
 * starts the wallpaper-changing service once permissions allow. Login and library events make the
 * view model reload auto-change data, and the view model's events are turned into loading dialogs
 * and toasts.
 */
package com.evvelin.wallpaperapp.ui.page.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.talrozo.libs.base.BaseVMActivity
import com.talrozo.libs.utils.view.onPageSelected
import com.evvelin.wallpaperapp.databinding.ActivityMainBinding
import com.evvelin.wallpaperapp.ui.adapter.ViewPagerAdapter
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.evvelin.wallpaperapp.ui.page.home.HomeFragment
import com.evvelin.wallpaperapp.ui.page.mine.MineFragment
import com.evvelin.wallpaperapp.ui.services.ChangeWallpaperService
import app.core.ToastUtil
import app.event.Placeholder
import app.ui.ext.setClickAction
import app.extensions.startActivity
import app.extensions.getString2
import app.flow.observeEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseVMActivity<MainViewModel, ActivityMainBinding>() {

    private lateinit var homeFragment: HomeFragment
    private lateinit var mineFragment: MineFragment
    private val fragments = ArrayList<Fragment>()
    /**
     * The adapter is built while the fragment list is still empty; setupData adds both fragments
     * before the adapter is attached to the pager.
     */
    private val pagerAdapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //防止再次创建fragment
        if (savedInstanceState != null) {
            // Dropping the saved fragment state before super.onCreate stops old fragment instances
            // from being restored beside the new ones setupData creates; after super runs it would
            // be too late.
            savedInstanceState.remove("android:fragments")
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
    }

    override fun initListeners() {
        //用户登录成功获取最新改动图库
        LiveEventBus.get<Placeholder>("LoginEvent").observe(this) {
            // Events arriving while logged out are ignored, so auto-change data is only fetched
            // for a logged-in user.
            if (isLoggedIn()) {
                viewModel.getAutoChangeData()
            }
        }
        // The library or the change times changed (posted under Placeholder's class): the service reads the new ones.
        LiveEventBus.get(Placeholder::class.java).observe(this) {
            if (isLoggedIn()) {
                viewModel.getAutoChangeData()
            }
        }

        // Each one-time view model event maps to one UI reaction: show loading, hide loading or
        // show its message.
        viewModel.pendingEventsFlow.observeEvent(this) {
            when (it) {
                UiEvent.ShowLoading -> {
                    showLoading()
                }

                UiEvent.Dismiss -> {
                    dismissLoading()
                }

                is UiEvent.ShowToast -> {
                    ToastUtil.showToast(it.message)
                }
            }
        }
    }

    override fun setupData(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // The wait runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // within the 3000 ms.
            delay(3000)
            val registrationID = JPushInterface.getRegistrationID(this@MainActivity)
            // A blank id, such as one made only of spaces, is not uploaded.
            if (registrationID.trim().isNotEmpty()) {
                viewModel.dispatch(ViewAction.UploadPushId(registrationID))
            }
        }

        // Both fragments must exist before the page-selected callback below can refer to them.
        homeFragment = HomeFragment.newInstance()
        mineFragment = MineFragment.newInstance()
        fragments += homeFragment
        fragments += mineFragment

        binding.viewPager.apply {
            adapter = pagerAdapter
            // With two pages, a limit of 2 keeps both alive, and swiping is off, so pages change
            // only through selectTab.
            offscreenPageLimit = 2
            isUserInputEnabled = false
            onPageSelected {
                // Index 0 is home; every other index is treated as mine.
                if (it == 0) {
                    homeFragment.initImmersionBar()
                } else {
                    mineFragment.initImmersionBar()
                }
            }
        }

        selectTab(0)
        binding.llHome.setClickAction {
            selectTab(0)
        }
        binding.llMine.setClickAction {
            // If the user is not logged in, the login screen opens and the current tab stays
            // selected.
            if (isLoggedIn()) {
                selectTab(1)
            } else {
                startActivity<PasswordLoginActivity>()
            }
        }

        //请求动态壁纸权限
        requestWallpaperService()
    }

    override fun setupImmersionBar() {
        immersionBar {
            navigationBarWithKitkatEnable(false)
            transparentBar()
        }
    }

    /**
     * 设置底部导航栏透明度
     */
    fun setBottomAlpha(f: Float) {
        // View alpha runs from 0 (invisible) to 1 (opaque).
        binding.llBottom.alpha = f
    }

    private fun selectTab(index: Int) {
        // Passing false jumps straight to the page without scrolling; the icon and label of the
        // chosen tab are then marked selected and the other tab's are cleared.
        binding.viewPager.setCurrentItem(index, false)
        if (index == 0) {
            binding.ivHome.isSelected = true
            binding.tvHome.isSelected = true
            binding.ivMine.isSelected = false
            binding.tvMine.isSelected = false
        } else {
            binding.ivHome.isSelected = false
            binding.tvHome.isSelected = false
            binding.ivMine.isSelected = true
            binding.tvMine.isSelected = true
        }
    }

    /**
     * 请求动态壁纸权限
     */
    private fun requestWallpaperService() {
        //动态壁纸服务在运行
        if (ServiceUtils.isServiceRunning(ChangeWallpaperService::class.java)) {
            // If the service is already running, the permission check and prompt are skipped.
            return
        }
        val permissions = arrayOf(
                "android.permission.FOREGROUND_SERVICE",
                "android.permission.POST_NOTIFICATIONS"
        )
        // The service starts at once only if both permissions are already held; otherwise they are
        // requested, and a denial of either shows a toast instead.
        if (PermissionUtils.isGranted(*permissions)) {
            ServiceUtils.startService(ChangeWallpaperService::class.java)
        } else {
            PermissionUtils.permission(*permissions)
                .callback { isAllGranted, _, _, _ ->
                    if (isAllGranted) {
                        ServiceUtils.startService(ChangeWallpaperService::class.java)
                    } else {
                        ToastUtils.showShort(ToastUtil.getGlobalContext().getString(R.string.permission_denied))
                    }
                }.request()
        }
    }

    override fun onBackPressed() {
        // Back is routed through exitOnDoubleBack with the exit_app text, and the default back
        // handling is passed in as the block to run.
        exitOnDoubleBack(text = getString2(R.string.exit_app)) {
            super.onBackPressed()
        }
    }

    companion object
}
