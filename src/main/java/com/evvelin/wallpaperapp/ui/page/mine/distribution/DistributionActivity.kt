/*
 * Shows a menu screen whose rows each open an H5Activity web page, and whose back arrow closes the
 * screen. The page URL and heading are fixed per row. DistributionViewModel sends events that show
 * or hide a loading dialog or raise a toast. The screen has no data of its own to load.
 */
package com.evvelin.wallpaperapp.ui.page.mine.distribution

import android.os.Bundle
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityDistributionBinding
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import app.config.ServerConfig
import app.flow.observeEvent
import app.extensions.startActivity
import app.core.ToastUtil.showToast
import app.ui.ext.setClickAction
import app.util.UserManager

class DistributionActivity : BaseVMActivity<DistributionViewModel, ActivityDistributionBinding>() {

    companion object {}

    override fun initView(savedInstanceState: Bundle?) {
        // The title bar's left icon is the only way back that this code wires up.
        binding.titleBar.leftImageView.setClickAction {
            finish()
        }
        // Every entry opens the same H5Activity, so each suffixes its server URL with
        // UserManager.urlSuffix(); the "title" extra is the screen heading.
        binding.llShareHome.setClickAction {
            // UserManager.urlSuffix() is called inside the click lambda, so each tap builds the
            // URL from the user data at that moment, not from the data when the screen opened.
            startActivity<H5Activity>("title" to "分销页面", "url" to ServerConfig.shareHomeUrl + UserManager.urlSuffix())
        }
        binding.llShareFans.setClickAction {
            startActivity<H5Activity>("title" to "我的粉丝", "url" to ServerConfig.shareFansUrl + UserManager.urlSuffix())
        }
        binding.llShareOrder.setClickAction {
            startActivity<H5Activity>("title" to "分销订单", "url" to ServerConfig.shareOrderUrl + UserManager.urlSuffix())
        }
        binding.llCommissionDetails.setClickAction {
            startActivity<H5Activity>("title" to "佣金明细", "url" to ServerConfig.commissionDetailsUrl + UserManager.urlSuffix())
        }
        binding.llMonthlyBilling.setClickAction {
            startActivity<H5Activity>("title" to "月度账单", "url" to ServerConfig.monthlyBillingUrl + UserManager.urlSuffix())
        }
    }

    /**
     * Loading and toast events arrive through the view model's shared events flow rather than its
     * state.
     */
    override fun startObserve() {
        viewModel.events.observeEvent(this) {
            when (it) {
                is DistributionEvent.ShowLoading -> {
                    showLoading()
                }
                is DistributionEvent.HideLoading -> {
                    dismissLoading()
                }
                is DistributionEvent.ShowToast -> {
                    showToast(it.message)
                }
            }
        }
        viewModel.uiState
    }

    /**
     * There is nothing to fetch here, because every row leads to a server page.
     */
    override fun initData() = Unit

}
