/*
 * Shows the wallpapers passed in through the intent as a vertical list of pages, starting at the
 * page given by currentIndex. For each page the user can open the owner's profile, buy, preview,
 * add the wallpaper to auto-change, share, follow or collect. initData fills the shared
 * `wallpapers` list, and setupData wires the RecyclerView and the click handlers, then scrolls to
 * currentIndex. Follow, collect and auto-change results arrive as LiveEventBus events; the
 * listeners edit the matching beans in place and redraw the adapter. A purchase goes through
 * BuyDialog and PayActivity, and the result marks every wallpaper of the paid shop as bought.
 */
package com.evvelin.wallpaperapp.ui.page.detail

import android.graphics.Bitmap
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.core.ToastUtil
import app.core.finishAllLoading
import app.event.AddAutoChangeSuccess
import app.event.CollectEvent
import app.event.FollowEvent
import app.extensions.getString2
import app.extensions.getStringExtraOr
import app.extensions.startActivity
import app.flow.observeEvent
import app.pager.PageChangeListener
import app.launcher.launchWithResult
import app.share.ShareSdk
import app.share.type.ShareContentType
import app.share.type.SharePlatform
import app.ui.adapter.setOnItemChildClick
import app.ui.ext.disableItemAnimation
import app.ui.ext.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.beautydesktop.pro.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ktx.immersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talrozo.libs.base.BaseVMActivity
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.evvelin.wallpaperapp.databinding.ActivityWallpaperDetailBinding
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.ui.dialog.BuyDialog
import com.evvelin.wallpaperapp.ui.dialog.ShareDialog
import com.evvelin.wallpaperapp.ui.dialog.SharePosterDialog
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.evvelin.wallpaperapp.ui.page.home.WallpaperBigItemAdapter
import com.evvelin.wallpaperapp.ui.page.pay.PayActivity
import com.evvelin.wallpaperapp.ui.page.pay.success.PaySuccessActivity
import com.evvelin.wallpaperapp.ui.page.preview.WallpaperPreviewActivity
import com.evvelin.wallpaperapp.ui.page.user.OtherUserInfoActivity
import com.evvelin.wallpaperapp.widget.CustomLayoutManager

/**
 * Effects from WallpaperDetailViewModel control the loading dialog, the refresh layout and toasts.
 * User actions go back to the view model through handleViewAction.
 */
class WallpaperDetailActivity : BaseVMActivity<WallpaperDetailViewModel, ActivityWallpaperDetailBinding>() {

    companion object {

    }

    /**
     * Adapter position shown first. initData reads it from the "currentIndex" extra, which
     * defaults to 0 when the extra is missing.
     */
    private var currentIndex: Int = 0
    /**
     * This is the instance handed to the adapter when the adapter is built. Every later change,
     * from initData and from the event handlers, edits this object rather than assigning a new
     * list.
     */
    private var wallpapers: ArrayList<WallpaperBean> = arrayListOf()
    private val adapter: WallpaperBigItemAdapter = WallpaperBigItemAdapter(wallpapers)
    /**
     * Stays null until setupData creates it, so it is used with ?. there.
     */
    private var layoutManager: CustomLayoutManager? = null
    override fun initListeners() {
        // Matches by shop id, so every wallpaper of the followed shop flips together. For example,
        // two beans with shop_id 7 and status 0 both become 1. map is used only for its side
        // effects.
        LiveEventBus.get<FollowEvent>("FOLLOW_EVENT").observe(this, { event ->
            wallpapers.map {
                if (event.shopId == it.shop_id) {
                    if (it.shop_follow_status != 1) {
                        it.shop_follow_status = 1
                    } else {
                        it.shop_follow_status = 0
                    }
                }
            }
            adapter.notifyDataSetChanged()
        })
        // Matches by goods id. Only the collected wallpaper changes, unlike the follow handler,
        // which works per shop.
        LiveEventBus.get<CollectEvent>("CollectEvent").observe(this, { event ->
            wallpapers.map {
                if (event.goodsId == it.id) {
                    if (it.is_collect != 1) {
                        it.is_collect = 1
                        // A null count counts as 0. The count moves up or down by
                        // one together with the is_collect flag.
                        it.collect_num = (it.collect_num ?: 0)+1
                    } else {
                        it.is_collect = 0
                        it.collect_num = (it.collect_num ?: 0) - 1
                    }
                }
                adapter.notifyDataSetChanged()
            }
        })
        // Sets is_add on the matching wallpaper. This flag is what the ivAutoChange handler checks
        // before it shows not_add_again.
        LiveEventBus.get(AddAutoChangeSuccess::class.java).observe(this, { event ->
            wallpapers.map {
                if (event.goodsId == it.id) {
                    it.is_add = 1
                }
                adapter.notifyDataSetChanged()
            }
        })
        // observeEvent delivers the view model's one-off effects. The when statement covers
        // DismissLoading, ShowLoading and ShowToast.
        viewModel.events.observeEvent(this) { event ->
            when (event) {
                // 处理关闭加载效果
                DetailEffect.DismissLoading -> {
                    // DismissLoading closes both the loading dialog and any running refresh or
                    // load-more on refreshLayout.
                    dismissLoading()
                    binding.refreshLayout.finishAllLoading()
                }
                DetailEffect.ShowLoading -> {
                    showLoading()
                }
                // 显示Toast效果
                is DetailEffect.ShowToast -> {
                    // The text comes from the view model, not from a string resource.
                    ToastUtil.showToast(event.message)
                }
            }
        }
    }

    override fun initView() {
    }

    /**
     * statusBarDarkFont(false) keeps the status-bar icons light so they show over the transparent
     * bar.
     */
    override fun setupImmersionBar() {
        immersionBar {
            statusBarDarkFont(false)
            transparentStatusBar()
        }
    }

    override fun setupData(savedInstanceState: Bundle?) {
        // clickWithTrigger wraps the back arrow's click, which just closes the screen.
        binding.ivLeft.clickWithTrigger {
            finish()
        }
        // Vertical and not reversed. The same manager gets the page-change listener near the end
        // of setupData.
        layoutManager = CustomLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.disableItemAnimation()
        binding.recyclerView.adapter = adapter
        // A null bean passes a null shopId to OtherUserInfoActivity.
        adapter.setOnItemChildClick(viewId = R.id.ivHead) { view, position, bean ->
            startActivity<OtherUserInfoActivity>("shopId" to bean?.shop_id)
        }
        // The checks run in order: not logged in leads to the login screen, then shop_buy_status
        // == 1 means already bought. A null bean counts as not bought and opens the dialog.
        adapter.setOnItemChildClick(viewId = R.id.ivHomeBuy) { view, position, bean ->
            if (!isLoggedIn()) {
                ToastUtil.showToast(getString2(R.string.not_login))
                startActivity<PasswordLoginActivity>()
                return@setOnItemChildClick
            }
            val buy = bean?.shop_buy_status == 1
            if (buy) {
                ToastUtil.showToast(getString(R.string.already_buy))
            } else {
                // BuyDialog supplies price, type, goodsId and shopId, and these are forwarded
                // unchanged as PayActivity extras.
                XPopup.Builder(this).asCustom(
                    BuyDialog(this, bean?.shop_id, bean?.id) { price, type, goodsId, shopId ->
                        launchWithResult<PayActivity>(
                            "price" to price,
                            "type" to type,
                            "goods_id" to goodsId,
                            "shop_id" to shopId) { resultCode, data ->
                            if (resultCode == 200 && null != data) {
                                // A purchase counts only when resultCode is 200 and data is
                                // present. The shopId returned here, not the one sent, picks the
                                // beans to update, and it defaults to 0.
                                val shopId = data.getIntExtra("shopId", 0)
                                val price = data.getStringExtraOr("price")
                                // A purchase applies to the whole shop, so every wallpaper with
                                // that shop_id is marked bought. Each buy_num goes up by one, with
                                // null counting as 0: null becomes 1, and 4 becomes 5.
                                wallpapers.forEach {
                                    if (it.shop_id == shopId) {
                                        it.shop_buy_status = 1
                                        it.buy_num = (it.buy_num ?: 0) + 1
                                    }
                                }
                                adapter.notifyDataSetChanged()
                                // The price shown on the success screen is the one returned by
                                // PayActivity.
                                startActivity<PaySuccessActivity>("price" to price)
                            }
                        }
                    }).show()
            }
        }
        // The preview screen gets only the image URL.
        adapter.setOnItemChildClick(viewId = R.id.ivPreview) { view, position, bean ->
            startActivity<WallpaperPreviewActivity>("url" to bean?.image)
        }
        // Three checks run in order: logged in, bought, not already added. For example, a bought
        // wallpaper with is_add 1 shows not_add_again and sends no request.
        adapter.setOnItemChildClick(viewId = R.id.ivAutoChange) { view, position, bean ->
            if (!isLoggedIn()) {
                ToastUtil.showToast(getString2(R.string.not_login))
                startActivity<PasswordLoginActivity>()
                return@setOnItemChildClick
            }
            val buy = bean?.shop_buy_status == 1
            if (!buy) {
                ToastUtil.showToast(getString(R.string.add_error_by_no_buy))
                return@setOnItemChildClick
            }
            val add = bean?.is_add == 1
            if (add) {
                ToastUtil.showToast(getString(R.string.not_add_again))
                return@setOnItemChildClick
            }
            // is_add is not changed here. It changes only when an AddAutoChangeSuccess event
            // arrives.
            viewModel.handleViewAction(DetailAction.AddSubscribeImg(bean?.id))
        }
        // ShareDialog passes back the chosen index: 0 for a WeChat friend, 1 for WeChat moments,
        // anything else for a poster.
        adapter.setOnItemChildClick(viewId = R.id.ivShare) { view, position, bean ->
            if (!isLoggedIn()) {
                ToastUtil.showToast(getString(R.string.not_login))
                startActivity<PasswordLoginActivity>()
                return@setOnItemChildClick
            }
            XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(ShareDialog(this) {
                when (it) {
                    0 -> {
                        // The share starts only after Glide delivers share_img as a bitmap.
                        // SimpleTarget does nothing on a failed load, so a failed image means no
                        // share and no toast.
                        Glide.with(this).asBitmap().load(bean?.share_img).into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // For a friend share, the title is the shop name and the
                                // description is share_friend.
                                ShareSdk.shareWeb(
                                    context = this@WallpaperDetailActivity,
                                    platform = SharePlatform.WEIXIN,
                                    type = ShareContentType.WEB,
                                    url = bean?.share_url.toString(),
                                    title = bean?.shop?.name,
                                    description = bean?.share_friend,
                                    bitmap = resource,
                                    success = {
                                        ToastUtil.showToast(getString2(R.string.wx_share_success))
                                    },
                                    error = { _, _, _ ->
                                        ToastUtil.showToast(getString2(R.string.wx_share_error))
                                    },
                                    cancel = {},
                                )
                            }
                        })
                    }

                    1 -> {
                        // Same image loading as case 0, but shared to moments.
                        Glide.with(this).asBitmap().load(bean?.share_img).into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // For moments, both the title and the description are share_quan.
                                ShareSdk.shareWeb(
                                    context = this@WallpaperDetailActivity,
                                    platform = SharePlatform.WEIXIN_CIRCLE,
                                    type = ShareContentType.WEB,
                                    url = bean?.share_url.toString(),
                                    title = bean?.share_quan,
                                    description = bean?.share_quan,
                                    bitmap = resource,
                                    success = {
                                        ToastUtil.showToast(getString2(R.string.wx_share_success))
                                    },
                                    error = { _, _, _ ->
                                        ToastUtil.showToast(getString2(R.string.wx_share_error))
                                    },
                                    cancel = {},
                                )
                            }
                        })
                    }

                    else -> {
                        // The poster dialog gets the wallpaper image, the share URL, share_haibao
                        // and share_img.
                        XPopup.Builder(this)
                            .dismissOnTouchOutside(true)
                            .asCustom(SharePosterDialog(this, bean?.image, bean?.share_url.toString(), bean?.share_haibao, bean?.share_img))
                            .show()
                    }
                }
            }).show()
        }
        // Only sends the request. The follow flag flips later, in the FOLLOW_EVENT handler.
        adapter.setOnItemChildClick(viewId = R.id.ivFollow) { view, position, bean ->
            if (!isLoggedIn()) {
                ToastUtil.showToast(getString2(R.string.not_login))
                startActivity<PasswordLoginActivity>()
                return@setOnItemChildClick
            }
            viewModel.handleViewAction(DetailAction.FollowShop(bean?.shop_id))
        }
        adapter.setOnItemChildClick(viewId = R.id.ivCollect) { view, position, bean ->
            if (!isLoggedIn()) {
                ToastUtil.showToast(getString2(R.string.not_login))
                startActivity<PasswordLoginActivity>()
                return@setOnItemChildClick
            }
            // Also sends the adapter position. The local count and flag change only when a
            // CollectEvent arrives.
            viewModel.handleViewAction(DetailAction.CollectGoods(bean?.id, position))
        }
        // Both listeners are attached after the adapter and layout manager are set.
        layoutManager?.setOnPageChangeListener(PageListener())
        binding.refreshLayout.setOnMultiListener(RefreshListener())
        // Jumps straight to the starting page without animating through the pages before it.
        binding.recyclerView.scrollToPosition(currentIndex)
    }

    /**
     * Nested, not inner, so it holds no reference to the activity.
     */
    class RefreshListener : SimpleMultiListener() {

        override fun onHeaderMoving(
            header: RefreshHeader?, isDragging: Boolean,
            percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int
        ) {
        }

        override fun onFooterMoving(
            footer: RefreshFooter?, isDragging: Boolean,
            percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int
        ) {
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
        }
    }

    /**
     * Also nested, not inner, so it has no access to activity state.
     */
    class PageListener : PageChangeListener {
        override fun onPageSelected(position: Int, isBottom: Boolean) {
        }

        override fun onPageRelease(isNext: Boolean, position: Int) {

        }
    }

    /**
     * Clearing first means a repeat call replaces the list instead of appending duplicates.
     */
    override fun initData() {
        wallpapers.clear()
        // When the "wallpaperBean" extra is missing, the call returns null and the list stays
        // empty.
        wallpapers.addAll(intent.getParcelableArrayListExtra("wallpaperBean") ?: listOf())
        currentIndex = intent.getIntExtra("currentIndex", 0)
    }
}
