/*
 * Drives a payment screen: a submitted order is stored in the UI state and is immediately followed
 * by a request for its payment options. Paying an order is routed to one of three repository calls
 * according to the chosen pay way. Lasting data lives in viewStates, while one-off signals
 * (loading on and off, toasts, payment payloads and success) go out through viewEvents. Each
 * request runs in its own rxLifeScope coroutine, and a failure is reported, dismisses the loading
 * indicator and shows its message as a toast.
 */
package com.evvelin.wallpaperapp.ui.page.pay

import androidx.lifecycle.rxLifeScope
import app.api.ApiRepository
import app.pay.PayUiState
import com.talrozo.libs.base.BaseViewModel
import com.evvelin.wallpaperapp.model.bean.PayWayBean
import com.evvelin.wallpaperapp.model.bean.TradeOrderBean
import com.evvelin.wallpaperapp.model.bean.WechatPayBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils
import v4.ApiResult

class PayViewModel : BaseViewModel() {

    /**
     * Holds the latest trade order and pay-way list; each update replaces a single field through
     * copy, so the other field keeps its value.
     */
    private val mutablePayState = MutableStateFlow(PayUiState())
    private val mutableEvents = createEventFlow<PayResult>()
    val viewStates = mutablePayState.asStateFlow()
    val viewEvents = mutableEvents.asSharedFlow()
    private suspend fun dismissLoading() {
        mutableEvents.emitEvents(PayResult.DismissLoading)
    }
    private suspend fun showLoading() {
        mutableEvents.emitEvents(PayResult.ShowLoading)
    }
    private suspend fun showToast(msg: String) {
        mutableEvents.emitEvents(PayResult.ShowToast(msg))
    }


    /**
     * Routes UI actions, but submitOrder, unifiedPay and getPayWay are public and can also be
     * called directly.
     */
    fun dispatch(viewAction: PayRequest) {
        when (viewAction) {
            is PayRequest.SubmitOrder -> submitOrder(viewAction.goodsId, viewAction.shopId, viewAction.type)
            is PayRequest.UnifiedPay -> unifiedPay(viewAction.from, viewAction.orderId, viewAction.payWay)
        }
    }


    fun getPayWay(type: String?, orderId: String?) {
        rxLifeScope.launch {
            // onStart is empty here, so unlike the other requests no ShowLoading event is sent before
            // this one starts.
            ApiRepository.getPayWay(type, orderId).onStart {
            }.catch { e ->
                val msg = ErrorUtils.message(e)
                ErrorUtils.report(e)
                dismissLoading()
                showToast(msg)
            }.collect { result ->
                handlePayWays(result)
            }
        }
    }
    private suspend fun handlePayWays(result: ApiResult<PayWayBean>) {
        // Clears the loading indicator raised by submitOrder, which handleTradeOrder leaves
        // showing, so it stays up from order submission until the pay ways arrive.
        dismissLoading()
        mutablePayState.setState {
            copy(payWay = result.data)
        }
    }


    fun submitOrder(goodsId: Int?, shopId: Int?, type: String?) {
        rxLifeScope.launch {
            ApiRepository.submitOrder(goodsId, shopId, type).onStart {
                showLoading()
            }.catch { e ->
                val msg = ErrorUtils.message(e)
                ErrorUtils.report(e)
                dismissLoading()
                showToast(msg)
            }.collect { result ->
                handleTradeOrder(result)
            }
        }
    }

    /**
     * There is no dismissLoading here, so the loading from submitOrder is cleared only when the
     * chained getPayWay request completes or fails.
     */
    private suspend fun handleTradeOrder(result: ApiResult<TradeOrderBean>) {
        mutablePayState.setState {
            copy(tradeOrderBean = result.data)
        }
        val tradeOrderBean = result.data
        // getPayWay launches a new coroutine, so this returns without waiting for the pay ways; a
        // null order still sends the request with a null type and order id.
        getPayWay(tradeOrderBean?.type, tradeOrderBean?.order_id)
    }

    fun unifiedPay(from: String?, orderId: String?, payWay: String?) {
        rxLifeScope.launch {
            // "1" yields a WechatPayBean, "2" a string passed on as AliPay, and "3" only signals
            // success; any other value, including null, sends no request and emits no event.
            when (payWay) {
                "1" -> {
                    ApiRepository.unifiedPayWechat(from, orderId, payWay).onStart {
                        showLoading()
                    }.catch { e ->
                        val msg = ErrorUtils.message(e)
                        ErrorUtils.report(e)
                        dismissLoading()
                        showToast(msg)
                    }.collect { result ->
                        handleWechatPay(result)
                    }
                }
                "2" -> {
                    ApiRepository.unifiedPay(from, orderId, payWay).onStart {
                        showLoading()
                    }.catch { e ->
                        val msg = ErrorUtils.message(e)
                        ErrorUtils.report(e)
                        dismissLoading()
                        showToast(msg)
                    }.collect { result ->
                        handlePayString(result)
                    }
                }
                "3" -> {
                    ApiRepository.unifiedPayStatus(from, orderId, payWay).onStart {
                        showLoading()
                    }.catch { e ->
                        val msg = ErrorUtils.message(e)
                        ErrorUtils.report(e)
                        dismissLoading()
                        showToast(msg)
                    }.collect { result ->
                        handleAnyPay(result)
                    }
                }
            }
        }
    }
    private suspend fun handleWechatPay(result: ApiResult<WechatPayBean>) {
        dismissLoading()
        mutableEvents.emitEvents(PayResult.WechatPay(result.data))
    }
    private suspend fun handlePayString(result: ApiResult<String>) {
        dismissLoading()
        mutableEvents.emitEvents(PayResult.AliPay(result.data))
    }
    /**
     * The response body is ignored, so any successful emission counts as payment success.
     */
    private suspend fun handleAnyPay(result: ApiResult<Any>) {
        dismissLoading()
        mutableEvents.emitEvents(PayResult.PaySuccess)
    }
}
