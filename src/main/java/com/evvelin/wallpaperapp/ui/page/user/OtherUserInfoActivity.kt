/*
 * Shows one shop's profile page: its header details, buy and follow buttons, and a three-column
 * paged grid of its wallpapers. setupData reads shopId and wires all listeners, and initView then
 * asks the view model for the shop with that id. Each non-null shop state is copied into shopInfo
 * and drawn by bindShopInfo, which also requests wallpaper page 1. List states are merged into
 * wallpapers through applyPageData, while view-model events end loading and roll back a failed
 * page. shopInfo is shared by the buy and follow handlers, and loadingMode holds the current page
 * number.
 */
package com.evvelin.wallpaperapp.ui.page.user

import app.ui.adapter.setOnItemClick
import app.launcher.launchWithResult
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.beautydesktop.pro.R
import com.blankj.utilcode.util.ServiceUtils
import com.gyf.immersionbar.ImmersionBar
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityOtherUserInfoBinding
import com.evvelin.wallpaperapp.model.bean.ShopInfoBean
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.ui.dialog.BuyDialog
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.evvelin.wallpaperapp.ui.page.detail.WallpaperDetailActivity
import com.evvelin.wallpaperapp.ui.page.pay.PayActivity
import com.evvelin.wallpaperapp.ui.page.pay.success.PaySuccessActivity
import com.evvelin.wallpaperapp.ui.services.ChangeWallpaperService
import app.core.ToastUtil.getGlobalContext
import app.core.ToastUtil.showToast
import app.core.applyPageData
import app.core.finishAllLoading
import app.event.FollowEvent
import app.ui.ext.clickWithTrigger
import app.ui.ext.loadImage
import app.ui.ext.setClickAction
import app.ui.ext.setImageRes
import app.flow.observeEvent
import app.flow.observeState
import app.extensions.getStringExtraOr
import app.extensions.putExtras
import app.extensions.startActivity
import app.extensions.getString2
import app.util.UserManager
import com.lxj.xpopup.XPopup
import app.shop.OtherUserInfoUiState
import java.util.ArrayList

/**
 * @des 店铺详情activity
 */
class OtherUserInfoActivity :
    BaseVMActivity<OtherUserInfoViewModel, ActivityOtherUserInfoBinding>() {
    //Id
    private var shopId: Int = 0
    //店铺信息
    private var shopInfo: ShopInfoBean? = null

    //分页条数
    private val pageSize = 10

    //商品列表数据
    private val wallpapers = ArrayList<WallpaperBean>()
    /**
     * The adapter holds the same list instance that applyPageData fills as data.
     */
    private val adapter = OtherUserInfoWallpaperAdapter(wallpapers)

    /**
     * Starts the status bar with light text over a transparent bar, with flTopBar as the title
     * bar, to match the header's fully transparent starting state.
     */
    override fun setupImmersionBar() { //设置状态栏文字颜色图片混合模式
        val immersionBar: ImmersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(false)
        immersionBar.transparentStatusBar()
        immersionBar.titleBar(binding.flTopBar)
        immersionBar.init()
    }

    @SuppressLint("ResourceAsColor")
    override fun setupData(savedInstanceState: Bundle?) {
        // A missing extra leaves shopId at 0, and that 0 is what initView then sends in
        // GetShopInfo.
        shopId = intent.getIntExtra("shopId", 0)
        binding.ivLeftImage.setClickAction {
            finish()
        }
        // The top bar background and the small user row start invisible; the scroll listener below
        // fades them in.
        binding.llTopUser.alpha = 0f
        binding.llTopBar.background.alpha = 0
        //三列网格
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // The item click below passes WallpaperDetailActivity the whole loaded wallpapers list
        // together with the tapped position.
        binding.recyclerView.adapter = adapter
        //商品列表点击事件
        adapter.setOnItemClick { view, position, bean ->
            startActivity<WallpaperDetailActivity>(
                "wallpaperBean" to wallpapers,
                "currentIndex" to position
            )
        }
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // The page number of the wallpaper list is kept in the base's loadingMode.
            // Pull-to-refresh always restarts at page 1 without the blocking loading view.
            loadingMode = 1
            isShowLoading = false
            viewModel.handleViewAction(
                ShopIntent.RefreshData(
                    shopId,
                    loadingMode,
                    pageSize
                )
            )
        }
        //上拉加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; if the view model reports LoadMoreFailed,
            // the events observer decrements it again.
            loadingMode++
            isShowLoading = false
            viewModel.handleViewAction(
                ShopIntent.LoadMoreData(
                    shopId,
                    loadingMode,
                    pageSize
                )
            )
        }
        // Fades the top bar in as the content scrolls, using alpha = scrollY / 2 clamped to 255.
        binding.nestedScrollView.setOnScrollChangeListener(object :
            View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                Log.e("TAG","scrollY: $scrollY")
                Log.e("TAG","---------------------------")
                // scrollX：这是滚动位置的X-Y坐标
                // scrollY: its depends where your ScrollView is currently
                var alpha = scrollY / 2
                // Example: scrollY 300 gives alpha 150, so the background alpha is 150, the user
                // row is about 0.59 opaque, and the black back arrow is shown; from scrollY 510
                // the values clamp to 255 and 1f.
                binding.llTopBar.background.alpha = if (alpha >= 255) 255 else alpha
                binding.llTopUser.alpha = if (alpha >= 255) 1f else (alpha / 255.0).toFloat()
                if (alpha > 125) {
                    binding.ivLeftImage.setImageRes(R.drawable.icon_left_black)
                } else {
                    binding.ivLeftImage.setImageRes(R.drawable.icon_preview_black)
                }
                //设置状态栏文字颜色图片混合模式
                val immersionBar: ImmersionBar = ImmersionBar.with(this@OtherUserInfoActivity, false)
                // Dark status bar text starts only above alpha 200, meaning scrollY 402 or more,
                // since the integer division makes 401 give exactly 200.
                immersionBar.statusBarDarkFont(alpha > 200)
                immersionBar.transparentStatusBar()
                immersionBar.titleBar(binding.flTopBar)
                immersionBar.init()
            }
        })
        //立即购买
        binding.tvBuy.clickWithTrigger {
            // A null buy status counts as not purchased; only a status of 1 stops the flow with a
            // toast.
            if (shopInfo?.shop_buy_status != null && shopInfo?.shop_buy_status == 1) {
                showToast(getString2(R.string.already_buy))
                return@clickWithTrigger
            }
            //未登录, 跳转登录页面
            if (UserManager.getUser() == null) {
                // With no stored user, it opens the login page flagged isTokenInvalid as a new
                // task and returns without showing the buy dialog.
                showToast(getString2(R.string.token_is_expire))
                val intent = Intent(getGlobalContext(), PasswordLoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("isTokenInvalid", true)
                // Stops ChangeWallpaperService before opening the login page.
                ServiceUtils.stopService(ChangeWallpaperService::class.java)
                startActivity(intent)

                return@clickWithTrigger
            }
            // BuyDialog gets the shop id and 0. Its callback passes price, type, goods id and shop
            // id to PayActivity, and the result is handled only for code 200 with data attached.
            XPopup.Builder(this@OtherUserInfoActivity)
                .asCustom(
                    BuyDialog(
                        this@OtherUserInfoActivity,
                        shopInfo?.id,
                        0
                    ) { price, type, id, shopId ->
                        launchWithResult(
                            PayActivity::class,
                            {
                                putExtras(
                                    "price" to price, "type" to type, "goods_id" to id, "shop_id" to shopId
                                )
                            }
                        ) { resultCode, data ->
                            if (resultCode == 200 && data != null) {
                                val priceTemp = data.getStringExtraOr("price")
                                if (priceTemp.trim().isNotEmpty()) {
                                    // The callback's shopId parameter shadows the field, hence the
                                    // explicit receiver. Reloading the shop updates the purchased
                                    // label and, through bindShopInfo, reloads wallpaper page 1.
                                    viewModel.handleViewAction(
                                        ShopIntent.GetShopInfo(this@OtherUserInfoActivity.shopId)
                                    )
                                    startActivity<PaySuccessActivity>(
                                        "price" to priceTemp
                                    )
                                }
                            }
                        }
                    }
                ).show()
        }
        binding.tvFollow.clickWithTrigger {
            // The loading flag is set before the branch, so it is already set even if the confirm
            // dialog is dismissed.
            isShowLoading = true
            // The same FollowShop action is sent in both branches; when the shop is already
            // followed, the user must confirm first.
            if (shopInfo?.shop_follow_status != null && shopInfo?.shop_follow_status == 1) {
                XPopup.Builder(this@OtherUserInfoActivity)
                    .asConfirm(
                        getString(R.string.cancel_follow), "",
                    ) {
                        viewModel.handleViewAction(
                            ShopIntent.FollowShop(shopInfo?.id)
                        )
                    }.show()
            } else {
                viewModel.handleViewAction(
                    ShopIntent.FollowShop(shopInfo?.id)
                )
            }
        }
    }

    override fun initView() {
        viewModel.handleViewAction(ShopIntent.GetShopInfo(shopId))
    }

    override fun initListeners() {
        //监听关注广播
        LiveEventBus.get<FollowEvent>("FOLLOW_EVENT").observe(this) {
            if (shopInfo != null) {
                shopInfo!!.shop_follow_status =
                    if (shopInfo!!.shop_follow_status != null && shopInfo!!.shop_follow_status == 1) 0 else 1
            }
            binding.tvFollow.setText(
                if (shopInfo?.shop_follow_status == 1) R.string.followed
                else R.string.add_follow
            )
        }
        // DismissDialog ends both pull-to-refresh and load-more along with the loading view.
        // LoadMoreFailed steps the page back, so after page 3 fails, the next load-more asks for
        // page 3 again.
        viewModel.events.observeEvent(this) { event ->
            when (event) {
                UserEvent.DismissDialog -> {
                    binding.refreshLayout.finishAllLoading()
                    dismissLoading()
                }

                UserEvent.ShowLoading -> {
                    showLoading()
                }

                UserEvent.LoadMoreFailed -> loadingMode--

                is UserEvent.ShowToast -> {
                    showToast(event.message)
                }

                else -> {}
            }
        }
        // The field is updated even to null, but views are redrawn only for a non-null shop, and
        // every redraw restarts the wallpaper list at page 1.
        viewModel.state.observeState(this, OtherUserInfoUiState::shopInfoBean) { shopInfo ->
            this@OtherUserInfoActivity.shopInfo = shopInfo
            shopInfo?.let {
                bindShopInfo()
            }
        }
        // Passes the current loadingMode as the page, together with the shared wallpapers list and
        // adapter, so the result is applied to the same list the grid displays.
        viewModel.state.observeState(this, OtherUserInfoUiState::list) { wallpaperList ->
            //下拉加载数据
            binding.refreshLayout.applyPageData(
                list = wallpaperList?.lists,
                data = wallpapers,
                adapter = adapter,
                page = loadingMode,
                pageSize = pageSize
            )
        }
    }

    /**
     * Expects shopInfo to be non-null, since every access uses !!; the state observer calls it
     * only after a null check.
     */
    private fun bindShopInfo() {
        binding.ivHeadBlur.loadImage(
            shopInfo!!.background,
            placeHolder = R.drawable.icon_default_img,
            error = R.drawable.icon_default_img,
            blurSamplingFactor = 0.5f,
            blurRadius = 20f
        )
        binding.rivHead.loadImage(
            shopInfo!!.logo,
            placeHolder = R.drawable.icon_default_default,
            error = R.drawable.icon_default_default,
        )
        binding.rivTopHead.loadImage(
            shopInfo!!.logo,
            placeHolder = R.drawable.icon_default_default,
            error = R.drawable.icon_default_default,
        )
        binding.tvBuyNum.text = shopInfo!!.on_sale_count.toString()
        binding.tvFansNum.text = shopInfo!!.fans_num.toString()
        binding.tvFollowNum.text = shopInfo!!.img_num.toString()
        binding.tvName.text = shopInfo!!.name
        binding.tvTopName.text = shopInfo!!.name
        binding.tvId.text = "ID: ${shopInfo!!.id}"
        //店铺介绍
        binding.tvContent.text = shopInfo!!.intro
        // As in the click handlers, a null status is shown as not followed, and the buy label
        // below shows not purchased.
        binding.tvFollow.setText(
            if (shopInfo!!.shop_follow_status != null && shopInfo!!.shop_follow_status == 1) R.string.followed
            else R.string.add_follow
        )
        binding.tvBuy.setText(
            if (shopInfo!!.shop_buy_status != null && shopInfo!!.shop_buy_status == 1) R.string.purchased
            else R.string.add_buy
        )
        // Resets to page 1 without the blocking loading view, so each shop update also reloads the
        // first page of wallpapers.
        loadingMode = 1
        isShowLoading = false
        viewModel.handleViewAction(
            ShopIntent.RefreshData(
                shopId,
                loadingMode,
                pageSize
            )
        )
    }
}
