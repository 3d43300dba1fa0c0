package com.evvelin.wallpaperapp.ui.page.pay.success

import app.ui.adapter.setOnItemClick as setOnItemDebounceClick
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.beautydesktop.pro.R
import com.gyf.immersionbar.ImmersionBar
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityPaySuccessBinding
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.ui.page.detail.WallpaperDetailActivity
import app.core.ToastUtil
import app.ui.ext.setClickAction as clickIt
import app.extensions.getString2
import app.extensions.getStringExtraOr
import app.extensions.putExtras as withExtras
import app.flow.observeEvent as observe
import app.flow.observeState as observeList

class PaySuccessActivity :
    BaseVMActivity<PaySuccessViewModel, ActivityPaySuccessBinding>() {

    companion object

    /**
     * The adapter is built from this list, so later updates clear and refill it in place instead
     * of replacing it.
     */
    private val wallpapers = ArrayList<WallpaperBean>()
    private val adapter = PaySuccessRecommendWallpaperAdapter(wallpapers)

    private var price = ""


    override fun initListeners() {
        viewModel.events.observe(this) { event ->
            when (event) {
                PaySuccessEvent.Finish -> {
                    // Finish can arrive whether or not a dialog is up, so only dismiss one that is
                    // showing.
                    if (isLoadingShowing()) {
                        dismissLoading()
                    }
                }

                PaySuccessEvent.ShowLoading -> {
                    showLoading()
                }

                is PaySuccessEvent.ShowToast -> {
                    ToastUtil.showToast(event.message)
                }
            }
        }

        // A null list is what refreshData sets while loading; skipping it keeps the current grid
        // items visible.
        viewModel.state.observeList(this, ListState::list) { pageData ->
            pageData ?: return@observeList

            wallpapers.clear()
            wallpapers.addAll(pageData.lists)
            adapter.notifyDataSetChanged()

        }
    }

    override fun initView() {
        isShowLoading = false
        // Starts the single load; the view model's events show and hide the loading dialog.
        viewModel.dispatch(PaySuccessAction.LoadData)
    }

    override fun setupImmersionBar() {
        val immerseBar = ImmersionBar.with(this, false)
        immerseBar.statusBarDarkFont(true)
        immerseBar.statusBarColor(R.color.transparent)
        immerseBar.titleBar(binding.titleBar)
        immerseBar.init()
    }

    override fun setupData(savedInstanceState: Bundle?) {
        price = intent.getStringExtraOr("price")

        binding.titleBar.title = resources.getString(R.string.payment_successful)
        binding.titleBar.leftImageView.clickIt {
            finish()
        }

        // The price extra is appended unformatted after the localized label.
        binding.tvPayPrice.text = getString2(R.string.successfully_paid) + price

        // Three thumbnail columns.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter

        // Passes the whole list plus the tapped index so the detail screen can move through all
        // recommendations.
        adapter.setOnItemDebounceClick { _, position, _ ->
            val intent = Intent(this, WallpaperDetailActivity::class.java).withExtras(
                "wallpaperBean" to wallpapers,
                "currentIndex" to position
            )
            if (this !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
    }
}
