/*
 * Builds the "mine" profile tab: it wires header, stats and menu views to open other screens and
 * fills the header from the user cached in UserManager. Two calls read that cached user: initData
 * binds it once when the view is set up, and bindUserInfo runs again whenever the view model emits
 * RefreshUser. Each onResume sends ViewAppear to the view model, and the loading and toast events
 * it emits are shown here. The web-backed entries (help and messages) open H5Activity with a
 * "title" and a "url" extra.
 */
package com.evvelin.wallpaperapp.ui.page.mine

import android.os.Bundle
import app.ui.ext.loadImage
import app.ui.ext.setClickAction
import app.util.UserManager
import app.config.ServerConfig
import app.flow.observeEvent
import app.flow.observeState
import app.extensions.startActivity
import app.core.ToastUtil.showToast
import com.beautydesktop.pro.R
import com.gyf.immersionbar.ImmersionBar
import com.talrozo.libs.base.BaseVMFragment
import com.evvelin.wallpaperapp.databinding.FragmentMineBinding
import com.evvelin.wallpaperapp.ui.page.change.AutoChangeActivity
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import com.evvelin.wallpaperapp.ui.page.mine.buy.MyBuyActivity
import com.evvelin.wallpaperapp.ui.page.mine.collect.MyCollectActivity
import com.evvelin.wallpaperapp.ui.page.mine.distribution.DistributionActivity
import com.evvelin.wallpaperapp.ui.page.mine.follow.MyFollowActivity
import com.evvelin.wallpaperapp.ui.page.mine.info.UserInfoActivity
import com.evvelin.wallpaperapp.ui.page.mine.settings.SettingsActivity
import com.evvelin.wallpaperapp.ui.page.mine.wallet.MyWalletActivity

class MineFragment : BaseVMFragment<MineViewModel, FragmentMineBinding>() {
    companion object {
        /**
         * Sets an empty Bundle so that arguments is never null for this fragment.
         */
        fun newInstance(): MineFragment {
            return MineFragment().apply {
                arguments = Bundle()
            }
        }
    }


    override fun initParams() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The avatar, the more arrow, the name and the ID all open the same user-info screen,
        // giving the whole header one tap target.
        binding.rivHead.setClickAction {
            startActivity<UserInfoActivity>()
        }

        binding.ivMore.setClickAction {
            startActivity<UserInfoActivity>()
        }

        binding.tvName.setClickAction {
            startActivity<UserInfoActivity>()
        }

        binding.tvId.setClickAction {
            startActivity<UserInfoActivity>()
        }

        binding.followView.setClickAction {
            startActivity<MyFollowActivity>()
        }

        binding.buyView.setClickAction {
            startActivity<MyBuyActivity>()
        }

        binding.collectView.setClickAction {
            startActivity<MyCollectActivity>()
        }

        binding.llSettings.setClickAction {
            startActivity<SettingsActivity>()
        }

        binding.llAutoChange.setClickAction {
            startActivity<AutoChangeActivity>()
        }

        binding.ivWallet.setClickAction {
            startActivity<MyWalletActivity>()
        }

        binding.llShare.setClickAction {
            startActivity<DistributionActivity>()
        }

        binding.llHelp.setClickAction {
            startActivity<H5Activity>(
                "title" to "帮助中心",
                "url" to ServerConfig.getHelpUrl()
            )
        }

        // The session token from UserManager is appended as-is to the end of the message base URL,
        // so that page receives it as part of the URL string.
        binding.llMessage.setClickAction {
            startActivity<H5Activity>(
                "title" to "消息中心",
                "url" to ServerConfig.getMessageUrl() + UserManager.getToken()
            )
        }
    }

    override fun initData() {
        bindUserInfo()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, not just the first, so the view model can
        // refresh the user after edits made on other screens.
        viewModel.dispatch(MineAction.ViewAppear)
    }

    override fun initImmersionBar() {
        // The settings are applied to the builder first, and init() comes last so that they take
        // effect.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            transparentStatusBar()
            init()
        }
    }

    override fun startObserve() {
        viewModel.events.observeEvent(this) {
            when (it) {
                // ShowError only dismisses the loading indicator; no error text is shown from this
                // branch.
                MineEvent.HideLoading, MineEvent.ShowError -> dismissLoading()
                MineEvent.ShowLoading -> showLoading()
                is MineEvent.ShowToast -> showToast(it.message)
                MineEvent.RefreshUser -> bindUserInfo()
            }
        }

        viewModel.state.observeState(this, UserState::userBean) {
        }
    }

    /**
     * Reads from UserManager rather than the view model state. With no user, every text is set to
     * null and the avatar gets the default drawable. Example: sn 1024 and user_money 5.5 give "ID:
     * 1024" and "￥5.5".
     */
    fun bindUserInfo() {
        val userInfo = UserManager.getUser()

        binding.run {
            rivHead.loadImage(userInfo?.avatar, R.drawable.icon_default_default, R.drawable.icon_default_default)
            tvName.text = userInfo?.nickname
            tvId.text = userInfo?.let { "ID: ${it.sn}" }
            tvBalance.text = userInfo?.let { "￥${it.user_money}" }
            tvFollowNum.text = userInfo?.follow_num?.toString()
            tvBuyNum.text = userInfo?.buy_num?.toString()
            tvCollectNum.text = userInfo?.collect_num?.toString()
        }
    }
}
