/*
 * Shows a wallet screen with three rows, and each row opens H5Activity with a fixed title and a
 * server URL for that row plus the user's URL suffix. The title bar's left image closes the
 * screen. Events from the view model's event flow show or hide the loading indicator or show a
 * toast, so this screen's loading and messages are driven by whatever emits WalletEvent values.
 */
package com.evvelin.wallpaperapp.ui.page.mine.wallet

import app.util.UserManager
import android.os.Bundle
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityMyWalletBinding
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import app.config.ServerConfig
import app.core.ToastUtil
import app.extensions.startActivity
import app.flow.observeEvent
import app.ui.ext.setClickAction

class MyWalletActivity : BaseVMActivity<MyWalletViewModel, ActivityMyWalletBinding>() {

    companion object {

    }

    override fun startObserve() {
        // Each WalletEvent subtype has its own branch, so a subtype added to WalletEvent needs a
        // matching branch here to have any effect.
        viewModel.events.observeEvent(this) { event ->
            when (event) {
                WalletEvent.HideLoading -> {
                    // Only the loading indicator is hidden; nothing is reloaded here.
                    dismissLoading()
                }
                WalletEvent.ShowLoading -> {
                    showLoading()
                }
                is WalletEvent.ShowToast -> {
                    ToastUtil.showToast(event.message)
                }
            }
        }

        viewModel.state
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.titleBar.leftImageView.setClickAction {
            finish()
        }

        binding.llAccountInfo.setClickAction {
            // The config URL and UserManager.urlSuffix() are joined exactly as returned, with no
            // separator inserted; the same pattern repeats for the other two rows.
            startActivity<H5Activity>(
                "title" to "账号明细",
                "url" to (ServerConfig.accountDetailUrl() + UserManager.urlSuffix())
            )
        }

        binding.llMyBalance.setClickAction {
            startActivity<H5Activity>(
                "title" to "钱包余额",
                "url" to (ServerConfig.balanceUrl() + UserManager.urlSuffix())
            )
        }

        binding.llRechargeList.setClickAction {
            startActivity<H5Activity>(
                "title" to "充值记录",
                "url" to (ServerConfig.rechargeRecordUrl() + UserManager.urlSuffix())
            )
        }
    }
}
