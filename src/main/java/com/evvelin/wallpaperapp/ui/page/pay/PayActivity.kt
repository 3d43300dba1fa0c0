/*
 * Runs the pay screen for a pending order. It reads the goods id, shop id, type and price from the
 * launching intent, asks the view model to submit the order, then shows the returned amount and
 * list of payment methods. Tapping a row makes it the only chosen one, and tapping pay sends a
 * unified-pay request built from the stored trade order and that method. View model events drive
 * the loading dialog, toasts and the ALI or WEIXIN payment through ShareSdk. On success the screen
 * returns result code 200 with the shop id and amount, then closes.
 */
package com.evvelin.wallpaperapp.ui.page.pay

import app.ui.adapter.setOnItemClick
import android.content.Intent
import android.os.Bundle
import app.ui.ext.setClickAction
import app.ui.ext.useLayoutManager
import com.beautydesktop.pro.R
import com.gyf.immersionbar.ImmersionBar
import com.talrozo.libs.base.BaseVMActivity
import com.evvelin.wallpaperapp.databinding.ActivityPayBinding
import com.evvelin.wallpaperapp.model.bean.PayWayBean
import com.evvelin.wallpaperapp.model.bean.TradeOrderBean
import app.flow.observeEvent
import app.core.ToastUtil
import app.flow.observeState
import app.share.type.SharePlatform
import app.share.ShareSdk
import app.pay.PayUiState
import app.extensions.getString2
import app.extensions.getStringExtraOr

class PayActivity : BaseVMActivity<PayViewModel, ActivityPayBinding>() {
    /**
     * Set when a row is tapped. While it is null, the pay button only shows a toast.
     */
    private var selectedPayWay: PayWayBean.PayWay? = null
    /**
     * Latest pay-way state from the view model. It supplies the amount shown on screen and the
     * amount returned on success.
     */
    private var payWayBean: PayWayBean? = null
    private var goodsId = 0
    private var shopId = 0
    /**
     * Comes from observed state. The pay request takes its type and order id from here.
     */
    private var tradeOrderBean: TradeOrderBean? = null
    private var price: String = ""
    private var payType: String = ""

    /**
     * The adapter uses this same list, so it is changed in place and then the adapter is notified.
     */
    private val payWays: ArrayList<PayWayBean.PayWay> = ArrayList()

    private val payWayAdapter: PayWayAdapter = PayWayAdapter(payWays)

    override fun initView(savedInstanceState: Bundle?) {
        price = intent.getStringExtraOr("price", "0.00")
        payType = intent.getStringExtraOr("type")
        // Both ids fall back to 0 when the extra is missing.
        goodsId = intent.getIntExtra("goods_id", 0)
        shopId = intent.getIntExtra("shop_id", 0)
        binding.apply {
            titleBar.title = resources.getString(R.string.to_be_paid)
            titleBar.leftImageView.setClickAction {
                finish()
            }
            recyclerView.useLayoutManager().adapter = payWayAdapter
            payWayAdapter.setOnItemClick { _, _, way ->
                selectedPayWay=way
                // Marks only the row whose id matches the tapped one. For example, tapping id 2
                // among ids 1, 2, 3 leaves only row 2 chosen.
                payWays.forEach { item->item.isChoose=item.id==way?.id }
                // Refreshes every row, because any row's checkmark may have changed.
                payWayAdapter.notifyDataSetChanged()
            }
            tvPay.setClickAction {
                if(selectedPayWay==null){
                    ToastUtil.showToast(getString(R.string.choose_payment))
                    return@setClickAction
                }
                // The chosen method's pay_way is sent as a string, together with the submitted
                // order's type and id.
                viewModel.dispatch(PayRequest.UnifiedPay(tradeOrderBean?.type,tradeOrderBean?.order_id,selectedPayWay?.pay_way.toString()))
            }
        }
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            statusBarColor(R.color.transparent)
            // Pads the title bar so it sits below the transparent status bar.
            titleBar(binding.titleBar)
            init()
        }
    }

    override fun loadData() {
        // Its result comes back as state, observed in startObserve.
        viewModel.dispatch(PayRequest.SubmitOrder(goodsId, shopId,payType))
    }

    override fun startObserve() {
        viewModel.viewEvents.observeEvent(this) {
            when (it) {
                PayResult.DismissLoading -> {
                    dismissLoading()
                }
                PayResult.ShowLoading -> {
                    showLoading()
                }
                is PayResult.ShowToast -> {
                    ToastUtil.showToast(it.message)
                }
                is PayResult.AliPay->{
                    // The order string goes to ShareSdk. Error and cancellation only show a toast,
                    // so the screen stays open and the user can retry.
                    ShareSdk.pay(this@PayActivity, payType = SharePlatform.ALI,orderStr = it.orderInfo, success = {
                        ToastUtil.showToast(this@PayActivity.getString2(R.string.payment_successful))
                        setResult(200,Intent().apply {
                            putExtra("shopId",shopId)
                            putExtra("price",payWayBean!!.order_amount)
                        })
                        finish()
                    }, error = { _,_,_->
                        ToastUtil.showToast(getString(R.string.pay_error))
                    }, cancellation = {
                        ToastUtil.showToast(getString(R.string.cancel_pay))
                    })
                }
                // Gives the same result and closes the screen as SDK success does, but shows no
                // toast.
                PayResult.PaySuccess->{
                    setResult(200,Intent().apply {
                        putExtra("shopId",shopId)
                        putExtra("price",payWayBean!!.order_amount)
                    })
                    finish()
                }
                is PayResult.WechatPay->{
                    // Passes the prepay fields from payBean. The timestamp is converted to a
                    // string.
                    ShareSdk.pay(this@PayActivity,  payType= SharePlatform.WEIXIN,
                        appId = it.payBean?.appid,
                        nonceStr = it.payBean?.noncestr,
                        packageValue = it.payBean?.`package`,
                        partnerId = it.payBean?.partnerid,
                        prepay = it.payBean?.prepayid,
                        ts = it.payBean?.timestamp.toString(),
                        sign = it.payBean?.sign,    success = {
                            ToastUtil.showToast(this@PayActivity.getString2(R.string.payment_successful))
                            setResult(200,Intent().apply {
                                putExtra("shopId",shopId)
                                putExtra("price",payWayBean!!.order_amount)
                            })
                            finish()
                        }, error = { msg,errorCode,errorMsg->
                            ToastUtil.showToast(this@PayActivity.getString2(R.string.pay_error))
                        }, cancellation = {
                            ToastUtil.showToast(this@PayActivity.getString2(R.string.cancel_pay))
                        })
                }
            }
        }
        viewModel.viewStates.apply {
            // Only stores the order for the later pay request. Nothing on screen changes.
            observeState(this@PayActivity, PayUiState::tradeOrderBean) {
                tradeOrderBean = it
            }

            // Each new pay-way state refreshes both the amount and the method list.
            observeState(this@PayActivity, PayUiState::payWay) {
                payWayBean = it
                updateOrderInfo()
            }
        }

    }

    private fun updateOrderInfo() {
        // A null bean returns early and leaves the screen unchanged.
        payWayBean.let { bean ->
            if (bean == null)return@let
            binding.apply {
                tvPrice.text = bean.order_amount
                bean.pay_way.let {
                    // Replaces the contents in place so the adapter keeps the same list. A null
                    // pay_way leaves the list empty.
                    payWays.clear()
                    payWays.addAll(it ?: listOf())
                    payWayAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
