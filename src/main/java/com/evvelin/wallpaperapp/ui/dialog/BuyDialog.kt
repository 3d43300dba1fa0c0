/*
 * Shows a centered purchase popup that loads subscription prices for a shop, and optionally a
 * goods item, then lists them in a two-column grid. The subscribes list is the adapter's data and
 * is also what the item click, the load callback and the buy button read and change. Buying
 * dismisses the popup and passes the chosen price and type, with goodsId and shopId, to onBuy. The
 * agreement and privacy links open H5Activity. The pending price request is disposed on dismiss.
 */
package com.evvelin.wallpaperapp.ui.dialog

import app.config.ServerConfig
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.setOnItemClick
import app.ui.ext.setClickAction
import app.extensions.putExtras
import com.beautydesktop.pro.R
import com.lxj.xpopup.core.CenterPopupView
import com.evvelin.wallpaperapp.databinding.DialogBuyBinding
import com.evvelin.wallpaperapp.model.bean.SubscribePriceListBean
import com.evvelin.wallpaperapp.ui.adapter.BuyPriceAdapter
import com.evvelin.wallpaperapp.ui.page.h5.H5Activity
import http.HttpRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import v4.ApiResult
import app.result.ErrorUtils
import app.core.ToastUtil
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class BuyDialog(
    context: Context,
    private val shopId: Int?,
    private val goodsId: Int?,
    private val onBuy: (String?, String?, Int?, Int?) -> Unit
) :
    CenterPopupView(context) {
    /**
     * Bound in onCreate from popupImplView; using it before then throws.
     */
    lateinit var binding: DialogBuyBinding

    /**
     * Backs priceAdapter directly, so changes here only show after notifyDataSetChanged.
     */
    private val subscribes = arrayListOf<SubscribePriceListBean.Subscribe>()

    private val priceAdapter = BuyPriceAdapter(subscribes)

    /** The price request, dropped when the dialog closes before it answers. */
    private var priceRequest: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogBuyBinding.bind(popupImplView)

        binding.ivClose.setClickAction {
            dismiss()
        }

        binding.tvBuy.setClickAction {
            dismiss()
            // Reports the chosen price, or nulls when nothing is chosen
            val subscribe = subscribes.firstOrNull { it.isChoose == true }
            // goodsId and shopId are passed on as given, including null or 0, although loadPrices
            // leaves out a goodsId of 0.
            onBuy.invoke(
                subscribe?.subscribe_price,
                subscribe?.subscribe_type,
                goodsId,
                shopId
            )
        }

        binding.tvUserAgreement.setClickAction {
            // Opens the service agreement page; agreementUrl gets 0 here and 1 for the privacy
            // page.
            context.startActivity(Intent(context, H5Activity::class.java).putExtras(
                "title" to resources.getString(R.string.service_agreement1),
                "url" to ServerConfig.agreementUrl(0)
            ).apply {
                // Starting an activity from a context that is not an activity, such as the
                // application context, needs FLAG_ACTIVITY_NEW_TASK.
                if (context !is AppCompatActivity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }

        binding.tvPrivacyPolicy.setClickAction {
            context.startActivity(Intent(context, H5Activity::class.java).putExtras(
                "title" to resources.getString(R.string.privacy_agreement1),
                "url" to ServerConfig.agreementUrl(1)
            ).apply {
                if (context !is AppCompatActivity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = priceAdapter

        // Marks every item whose subscribe_type equals the tapped one and clears the rest, so
        // items that share a type are selected together.
        priceAdapter.setOnItemClick { _, _, item ->
            subscribes.map { it.isChoose = item?.subscribe_type == it.subscribe_type }
            priceAdapter.notifyDataSetChanged()
        }

        // Runs after the adapter is attached, so the arriving prices refresh a list that is
        // already on screen.
        loadPrices()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun loadPrices() {
        // shop_id is always sent, possibly as null, but goods_id only when it is neither null nor
        // 0. For example, goodsId 5 adds goods_id=5, while 0 sends shop_id alone.
        val map = mutableMapOf<String, Any?>()
        map["shop_id"] = shopId
        if (goodsId != 0 && goodsId != null) {
            map["goods_id"] = goodsId
        }
        // Posts on the io scheduler and handles the result on the main thread, where the adapter
        // can be updated. Prices are appended, and missing data or a null subscribe_list adds
        // nothing.
        priceRequest = HttpRequest.postForm("api/order/settlement").addAll(map)
            .parse<SubscribePriceListBean>(typeOf<SubscribePriceListBean>().javaType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: ApiResult<SubscribePriceListBean> ->
                subscribes.addAll(result.data?.subscribe_list.orEmpty())
                // Subscription type "1" is chosen by default
                subscribes.map { subscribe ->
                    subscribe.isChoose = subscribe.subscribe_type == "1"
                }
                priceAdapter.notifyDataSetChanged()
            }, { error: Throwable ->
                ToastUtil.showToast(ErrorUtils.message(error))
            })
    }

    /**
     * Disposing drops a late answer so it cannot touch a dismissed popup; disposing a request that
     * has already finished does nothing.
     */
    override fun onDismiss() {
        super.onDismiss()
        priceRequest?.dispose()
    }

    /**
     * The popup inflates this layout, and onCreate binds DialogBuyBinding to it, so the two must
     * match.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_buy
    }
}
