/*
 * Shows one paged feed of wallpaper items in a vertical list, loaded from an endpoint chosen by
 * the "type" argument. Each row has buttons for the shop page, buying, preview, auto-change,
 * sharing, following and collecting. User actions go to the view model as HomeAction values, and
 * results come back three ways: paged state that fills the shared beans list, one-off HomeEvent
 * values for loading and toasts, and bus events that change flags on matching beans in place
 * before a redraw. Until initView reads the arguments, fragmentType and apiPath keep their
 * defaults, so a dispatch made earlier uses type 1 and the goods-list path.
 */
package com.evvelin.wallpaperapp.ui.page.home

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.beautydesktop.pro.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.talrozo.libs.base.BaseVMFragment
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.evvelin.wallpaperapp.databinding.FragmentHomeItemBinding
import app.paging.PageResult
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.ui.dialog.BuyDialog
import com.evvelin.wallpaperapp.ui.dialog.ShareDialog
import com.evvelin.wallpaperapp.ui.dialog.SharePosterDialog
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import com.evvelin.wallpaperapp.ui.page.main.MainActivity
import com.evvelin.wallpaperapp.ui.page.pay.PayActivity
import com.evvelin.wallpaperapp.ui.page.pay.success.PaySuccessActivity
import com.evvelin.wallpaperapp.ui.page.preview.WallpaperPreviewActivity
import com.evvelin.wallpaperapp.ui.page.user.OtherUserInfoActivity
import com.evvelin.wallpaperapp.widget.CustomLayoutManager
import app.ui.adapter.setOnItemChildClick
import app.core.ToastUtil
import app.core.finishAllLoading
import app.core.applyPageData
import app.event.AddAutoChangeSuccess
import app.event.CollectEvent
import app.event.FollowEvent
import app.flow.observeEvent
import app.flow.observeState
import app.extensions.getFragmentString
import app.extensions.putExtras
import app.pager.ScrollCallback
import app.launcher.launchWithResult
import app.ui.ext.disableItemAnimation
import app.share.ShareSdk
import app.share.type.SharePlatform
import app.share.type.ShareContentType

/**
 * Built through newInstance so the feed type travels in the arguments bundle. Several row actions
 * need a login and send the user to the login screen when there is none.
 */
class HomeItemFragment : BaseVMFragment<HomeItemViewModel, FragmentHomeItemBinding>() {
    /**
     * Feed type from the "type" argument. It is sent with every refresh and load-more dispatch,
     * and it also picks apiPath in initView.
     */
    private var fragmentType = 1
    /**
     * Null until initView creates it, so the scroll callback is set through a safe call.
     */
    private var layoutManager: CustomLayoutManager? = null
    /**
     * The single list that the adapter was built with. Paged results are applied into it, and the
     * bus observers and the pay result change its elements in place, so each change must be
     * followed by an adapter notify.
     */
    private val beans = ArrayList<WallpaperBean>()
    /**
     * Holds beans from field initialisation on, so beans must be changed in place and never
     * replaced by a new list.
     */
    private val adapter = WallpaperBigItemAdapter(beans)

    /**
     * Default endpoint, replaced in initView according to fragmentType.
     */
    private var apiPath = "api/goods/getGoodsList"

    override fun onLazyLoad() {
    }

    /**
     * Dispatches the same RefreshData action as a pull-down, using the current path and type.
     */
    override fun loadData() {
        viewModel.dispatch(
            HomeAction.RefreshData(apiPath, fragmentType)
        )
    }


    // 初始化视图（设置 Manager、RecyclerView、点击事件等）
    override fun initView(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key rather than null, so the fallback to 1 applies
        // only when there are no arguments at all. A bundle without "type" gives type 0, which
        // selects the follow-list path.
        val args = arguments
        fragmentType = args?.getInt("type") ?: 1

        // Types 1 and 2 share the goods list, and every other value uses the follow list. For
        // example, type 2 loads api/goods/getGoodsList and type 3 loads
        // api/goods/getFollowGoodsList.
        apiPath = if (fragmentType == 1 || fragmentType == 2) {
            "api/goods/getGoodsList"
        } else {
            "api/goods/getFollowGoodsList"
        }

        // RecyclerView 绑定
        layoutManager = CustomLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        // The layout manager and adapter are attached here once. Later local changes redraw the
        // rows through notifyDataSetChanged.
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.disableItemAnimation()
        binding.recyclerView.adapter = adapter

        // 事件注册
        adapter.setOnItemChildClick<WallpaperBean>(R.id.ivHead) { _, _, bean ->

            val i = Intent(
                activity,
                OtherUserInfoActivity::class.java
            ).putExtras("shopId" to bean?.shop_id)
            if ((this@HomeItemFragment as Any) !is AppCompatActivity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Opens the shop's user page with the row's shop_id as "shopId". The id is null if the
            // adapter passes no bean.
            startActivity(i)
        }

        // The buy button checks three things in order. Without a login it shows a toast and opens
        // login. A bean already bought gets a toast. Otherwise BuyDialog opens, and its callback
        // starts PayActivity for a result.
        adapter.setOnItemChildClick<WallpaperBean>(R.id.ivHomeBuy) { _, _, wallpaperBean ->
            if (!isLoggedIn()) {
                // 未登录 -> 提示并跳转登录
                ToastUtil.showToast(getFragmentString(R.string.not_login))
                launchLogin()
            } else {
                // Only a shop_buy_status of exactly 1 counts as bought, so a null bean or a null
                // status lets the buy dialog open.
                val isBuy = wallpaperBean?.shop_buy_status == 1
                if (isBuy) {
                    ToastUtil.showToast(getFragmentString(R.string.already_buy))
                } else {
                    // BuyDialog gets the shop and goods ids and reports back price, type, goods_id
                    // and shop_id, which are forwarded unchanged to PayActivity.
                    XPopup.Builder(context)
                        .asCustom(
                            BuyDialog(
                                requireContext(), wallpaperBean?.shop_id, wallpaperBean?.id,
                                { price, type, goods_id, shop_id ->
                                    launchWithResult(
                                        PayActivity::class,
                                        {
                                            // These extras are what PayActivity receives. Its
                                            // result is handled by the second lambda.
                                            putExtras(
                                                "price" to price,
                                                "type" to type,
                                                "goods_id" to goods_id,
                                                "shop_id" to shop_id
                                            )
                                        },
                                        { code: Int, data: Intent? ->
                                            if (code != 200 || data == null) return@launchWithResult

                                            // The result is used only with code 200 and non-null
                                            // data. The shop id comes from the pay screen's
                                            // result, with 0 when the extra is absent, and not
                                            // from the tapped row.
                                            val shopId =
                                                data.getIntExtra("shopId", 0)

                                            // Price is read as a string from the result and passed
                                            // on to the success screen as is.
                                            val price =
                                                data.getStringExtra("price")

                                            // 更新本地数据
                                            for (bean in beans) {
                                                // Every bean of the paid shop is marked bought, not
                                                // just the tapped row. For example, two rows of shop
                                                // 7 with buy_num null and 3 become 1 and 4, and both
                                                // get status 1.
                                                if (bean.shop_id == shopId) {
                                                    bean.shop_buy_status = 1
                                                    bean.buy_num = (bean.buy_num ?: 0) + 1
                                                }
                                            }
                                            // A full redraw, because any number of rows may have
                                            // changed.
                                            adapter.notifyDataSetChanged()
                                            // The success screen opens only after the local list
                                            // is updated. It gets the price from the pay result.
                                            startActivity(
                                                Intent(activity, PaySuccessActivity::class.java)
                                                    .putExtras("price" to price)
                                                    .apply {
                                                        if ((this@HomeItemFragment as Any) !is AppCompatActivity) {
                                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                        }
                                                    }
                                            )
                                        },
                                    )
                                },
                            ),
                        )
                        .show()
                }
            }
        }

        // Opens the full-screen preview with the row's image URL under "url".
        adapter.setOnItemChildClick<WallpaperBean>(R.id.ivPreview) { _, _, bean ->
            val i = Intent(activity, WallpaperPreviewActivity::class.java)
                .putExtras("url" to bean?.image)
            if ((this@HomeItemFragment as Any) !is AppCompatActivity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(i)
        }

        // Auto-change checks in order: login, bought (status 1) and not yet added (is_add 1). Only
        // a logged-in, bought, not-yet-added bean reaches the dispatch, and each failed check
        // shows its own toast.
        adapter.setOnItemChildClick<WallpaperBean>(R.id.ivAutoChange) { _, _, bean ->

            if (!isLoggedIn()) {
                // 提示并跳转到登录
                ToastUtil.showToast(getFragmentString(R.string.not_login))
                launchLogin()
            } else {
                val isBuy = bean?.shop_buy_status == 1
                if (!isBuy) {
                    // 未购买 -> 提示
                    ToastUtil.showToast(getFragmentString(R.string.add_error_by_no_buy))
                } else {
                    val isAdd = bean?.is_add == 1
                    if (isAdd) {
                        ToastUtil.showToast(getFragmentString(R.string.not_add_again))
                    } else {
                        // The is_add flag is set locally only when an AddAutoChangeSuccess arrives, not at
                        // dispatch time.
                        viewModel.dispatch(
                            HomeAction.AddSubscribeImg(bean?.id)
                        )
                    }
                }
            }
        }

        // Sharing needs a login. ShareDialog reports a choice: 0 shares to WeChat friends, 1
        // shares to WeChat moments, and any other value opens the poster dialog.
        adapter.setOnItemChildClick<WallpaperBean>(R.id.ivShare) { _, _, bean ->
            // 阻断未登录
            if (!isLoggedIn()) {
                    // 提示并跳转到登录
                    ToastUtil.showToast(getFragmentString(R.string.not_login))
                    launchLogin()
                }else{
                    XPopup.Builder(context)
                        .dismissOnTouchOutside(true)
                        .asCustom(
                            ShareDialog(
                                requireContext(),
                                { which ->
                                    when (which) {
                                        0 -> {
                                            // The share image is first loaded as a bitmap through
                                            // Glide, tied to this fragment. The share starts only
                                            // in onResourceReady, so if the image never loads,
                                            // nothing is shared and no toast appears.
                                            Glide.with(this)
                                                .asBitmap()
                                                .load(bean?.share_img)
                                                .into(object : SimpleTarget<Bitmap>() {
                                                    override fun onResourceReady(
                                                        resource: Bitmap,
                                                        transition: Transition<in Bitmap>?
                                                    ) {
                                                        // The friends share uses the shop name as title,
                                                        // share_friend as description and the loaded bitmap
                                                        // as thumbnail. Success and error each show a toast,
                                                        // and cancel does nothing.
                                                        ShareSdk.shareWeb(
                                                            this@HomeItemFragment.context!!,
                                                            SharePlatform.WEIXIN,
                                                            ShareContentType.WEB,
                                                            title = bean?.shop?.name,
                                                            description = bean?.share_friend,
                                                            bitmap = resource,
                                                            url = bean?.share_url.toString(),
                                                            success = { type ->
                                                                ToastUtil.showToast(
                                                                    getFragmentString(R.string.wx_share_success)
                                                                )
                                                            },
                                                            error = { type, code, error ->
                                                                ToastUtil.showToast(getFragmentString(R.string.wx_share_error))
                                                            },
                                                            cancel = { type ->
                                                            },
                                                        )
                                                    }
                                                })
                                        }

                                        1 -> {
                                            // The moments variant follows the same load-then-share
                                            // order. It uses share_quan for both title and
                                            // description.
                                            Glide.with(this)
                                                .asBitmap()
                                                .load(bean?.share_img)
                                                .into(object : SimpleTarget<Bitmap>() {
                                                    override fun onResourceReady(
                                                        resource: Bitmap,
                                                        transition: Transition<in Bitmap>?
                                                    ) {
                                                        ShareSdk.shareWeb(
                                                            this@HomeItemFragment.context!!,
                                                            SharePlatform.WEIXIN_CIRCLE,
                                                            ShareContentType.WEB,
                                                            title = bean?.share_quan,
                                                            description = bean?.share_quan,
                                                            bitmap = resource,
                                                            url = bean?.share_url.toString(),
                                                            success = { type ->
                                                                ToastUtil.showToast(
                                                                    getFragmentString(R.string.wx_share_success)
                                                                )
                                                            },
                                                            error = { type, code, error ->
                                                                ToastUtil.showToast(getFragmentString(R.string.wx_share_error))
                                                            },
                                                            cancel = { type ->
                                                            },
                                                        )
                                                    }
                                                })
                                        }

                                        else -> {
                                            // The poster dialog gets the image, share URL,
                                            // share_haibao and share_img directly. Nothing is
                                            // preloaded here, unlike the two WeChat choices.
                                            XPopup.Builder(context)
                                                .dismissOnTouchOutside(true)
                                                .asCustom(
                                                    SharePosterDialog(requireContext(),
                                                        bean?.image,
                                                        bean?.share_url.toString(),
                                                        bean?.share_haibao,
                                                        bean?.share_img)
                                                ).show()
                                        }
                                    }
                                }
                            )
                        )
                        .show()
                }

        }

        // Following only dispatches the shop id. The row's follow flag changes when a FOLLOW_EVENT
        // arrives, not here.
        adapter.setOnItemChildClick<WallpaperBean>(R.id.ivFollow) { _, _, bean ->
            // 阻断未登录
            if (!isLoggedIn()) {
                // 提示并跳转到登录
                ToastUtil.showToast(getFragmentString(R.string.not_login))
                launchLogin()
            } else {
                viewModel.dispatch(
                    HomeAction.FollowShop(bean?.shop_id)
                )
            }
        }

        // Collecting follows the same pattern. The collected flag and count change when a
        // CollectEvent arrives.
        adapter.setOnItemChildClick<WallpaperBean>(R.id.ivCollect) { _, index, bean ->
            // 阻断未登录
            if (!isLoggedIn()) {
                // 提示并跳转到登录
                ToastUtil.showToast(getFragmentString(R.string.not_login))
                launchLogin()
            } else {
                // The view model only gets the id and the adapter position.
                // index is the adapter position, passed so the view model can target that row.
                viewModel.dispatch(
                    HomeAction.CollectGoods(bean?.id, index)
                )
            }
        }

        // Hands the layout manager a ScrollListener as its scroll callback.
        layoutManager?.setScrollCallback(
            ScrollListener(
            )
        )

        // One listener serves both the header and footer drag feedback and the refresh and
        // load-more requests.
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Fades the parent's top bar while the header is pulled. For example, percent 0.4
                // gives alpha 0.6. Overdrag beyond 1 is clamped, so alpha stops at 0 instead of
                // going negative.
                if (parentFragment is HomeFragment) {
                    (parentFragment as HomeFragment).setTopAlpha(1 - percent.coerceAtMost(1f))
                }
            }

            override fun onFooterMoving(
                footer: RefreshFooter?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
                // Same fade for the bottom bar while the footer is pulled. It applies only when
                // the host activity is MainActivity.
                if (activity is MainActivity) {
                    (activity as MainActivity).setBottomAlpha(1 - percent.coerceAtMost(1f))
                }
            }

            // Pull-down dispatches RefreshData with the current path and type. The view model's
            // paged state then replaces beans through applyPageData.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 下拉刷新逻辑
                viewModel.dispatch(
                    HomeAction.RefreshData(apiPath, fragmentType)
                )
            }

            // Load-more sends the same path and type. Which page to fetch is left to the view
            // model, and the result is appended through applyPageData.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 加载更多逻辑
                viewModel.dispatch(
                    HomeAction.LoadMoreData(apiPath, fragmentType)
                )
            }
        })

    }

    // 观察事件总线与 ViewModel 的数据流


    override fun startObserve() {

        // The observer is bound to this fragment's lifecycle and keyed by the string
        // "FOLLOW_EVENT". It toggles the follow status of every bean of the event's shop: 1
        // becomes 0, and 0 or null becomes 1.
        LiveEventBus.get<FollowEvent>("FOLLOW_EVENT")
            .observe(this) { ev ->
                ev.let {
                    beans.forEach { d ->
                        if (it.shopId == d.shop_id) {
                            d.shop_follow_status =
                                if (d.shop_follow_status == 1) 0 else 1
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }

        // Keyed by the string "CollectEvent". Only the bean whose id equals the event's goodsId
        // changes.
        LiveEventBus.get<CollectEvent>("CollectEvent")
            .observe(this) { ev ->
                ev.let {
                    beans.forEach { d ->
                        if (it.goodsId == d.id) {
                            // This also toggles: the count goes up by one when the bean becomes
                            // collected and down by one when it is uncollected. For example, a
                            // collected bean with collect_num 5 becomes uncollected with 4. A null
                            // collect_num counts as 0.
                            d.is_collect =
                                if (d.is_collect == 1) 0 else 1
                            if (d.is_collect == 1) {
                                d.collect_num = (d.collect_num ?: 0) + 1
                            } else {
                                d.collect_num = (d.collect_num ?: 0) - 1
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }

        // This observer is keyed by the event class rather than a string name. The bean with the
        // matching goods id gets is_add set to 1.
        LiveEventBus.get(AddAutoChangeSuccess::class.java)
            .observe(this) { ev ->
                ev.let {
                    beans.forEach { d ->
                        if (it.goodsId == d.id) {
                            // An AddAutoChangeSuccess only ever sets is_add to 1, never clears it. This
                            // matches the auto-change click, which refuses beans whose is_add is
                            // already 1.
                            d.is_add = 1
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }

        // One-off events from the view model drive the loading dialog, the end of the refresh and
        // load-more animations, and toasts.
        viewModel.events.observeEvent(
            this
        ) { event ->
            when (event) {
                // The Dismiss event dismisses the dialog and resets the refresh layout, while
                // ShowLoading shows it. Keep these paired with what the view model emits.
                HomeEvent.Dismiss -> {
                    // Dismiss ends both the dialog and any running header or footer animation, so
                    // a refresh or load-more that ends this way stops spinning.
                    dismissLoading()
                    binding.refreshLayout.finishAllLoading()
                }

                HomeEvent.ShowLoading -> {
                    showLoading()
                }

                is HomeEvent.ShowToast -> {
                    ToastUtil.showToast(event.message)
                }
            }
        }

        // Reacts to page and list in the view model's state. The page number tells applyPageData
        // whether to replace or append.
        viewModel.state.observeState(
            this,
            PageState<WallpaperBean>::page,
            PageState<WallpaperBean>::list
        ) { page: Int, data: PageResult<WallpaperBean>? ->
            if (data?.more == 0) {
                // A more value of exactly 0 turns off further load-more before the data is
                // applied. A null result or any other value leaves load-more on.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // page tells applyPageData whether to replace beans (a refresh) or append to them (a
            // load-more). The adapter shares this same list.
            binding.refreshLayout.applyPageData(data?.lists, beans, adapter, page)
        }

        viewModel.state.observeState(
            this,
            PageState<WallpaperBean>::posterBase64,
        ) { base64 ->

        }

    }

    // 跳转到登录页
    private fun launchLogin() {
        // Opens the password login screen with no extras. This is used by every action that needs
        // a login.
        val i = Intent(activity, PasswordLoginActivity::class.java).putExtras()
        if ((this as Any) !is AppCompatActivity) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(i)
    }

    private class ScrollListener() : ScrollCallback {
        override fun onScroll(position: Int, isBottom: Boolean) {

        }

        override fun onStateChanged(activeDrag: Boolean, draggingState: Int) {

        }
    }

    companion object {
        /**
         * Stores the type under "type", which is the key initView reads to choose fragmentType and
         * apiPath.
         */
        fun newInstance(type: Int) =
            HomeItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
    }
}
