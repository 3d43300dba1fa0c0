/*
 * ViewModel for the other-user shop page: it loads shop info and goods pages and toggles the
 * follow status through ApiRepository. Views send a ShopIntent to handleViewAction, which routes
 * it to one of four methods. Each method launches a request flow in viewModelScope that emits
 * ShowLoading on start and DismissDialog on success or failure. Results go either into the
 * OtherUserInfoUiState exposed as state, or out as one-off UserEvents on events. A successful
 * follow change is also broadcast on LiveEventBus.
 */
package com.evvelin.wallpaperapp.ui.page.user

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.talrozo.libs.base.BaseViewModel
import app.event.FollowEvent
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.result.ErrorUtils
import app.shop.OtherUserInfoUiState

/**
 * 他人用户信息中心
 */
class OtherUserInfoViewModel : BaseViewModel() {

    /**
     * Each setState call copies the current OtherUserInfoUiState and changes one field, so
     * shopInfoBean and list are updated independently of each other.
     */
    private val mutableState = MutableStateFlow(OtherUserInfoUiState())
    val state = mutableState.asStateFlow()

    /**
     * One-off view events go through a channel, separate from the persistent OtherUserInfoUiState, so a
     * new collector does not replay them the way a StateFlow would.
     */
    private val mutableEvents = createEventFlow<UserEvent>()
    val events = mutableEvents.asSharedFlow()
    /**
     * These helpers are suspend functions because emitEvents suspends, so they can only be called
     * inside coroutines such as the flow operators below.
     */
    private suspend fun dismissLoading() {
        mutableEvents.emitEvents(UserEvent.DismissDialog)
    }

    private suspend fun showLoading() {
        mutableEvents.emitEvents(UserEvent.ShowLoading)
    }

    private suspend fun showToast(msg: String) {
        mutableEvents.emitEvents(UserEvent.ShowToast(msg))
    }

    /**
     * This is the single entry point for view intents, and the page, pageSize and shopId they
     * carry are passed through unchanged.
     */
    internal fun handleViewAction(viewAction: ShopIntent) {
        when (viewAction) {
            is ShopIntent.FollowShop -> followShop(viewAction.shopId)
            is ShopIntent.GetShopInfo -> getShopInfo(viewAction.shopId)
            is ShopIntent.LoadMoreData -> loadMoreData(
                viewAction.page,
                viewAction.pageSize,
                viewAction.shopId
            )

            is ShopIntent.RefreshData -> refreshData(
                viewAction.page,
                viewAction.pageSize,
                viewAction.shopId
            )
        }

    }


    fun followShop(shopId: Int?) {
        viewModelScope.launch {
            // On success the state is left untouched, and the follow change is only announced to
            // other observers.
            ApiRepository.changeFollowStatus(shopId)
                .onStart {
                    // ShowLoading is dispatched before the request starts, and DismissDialog follows on both
                    // success and failure, so every ShowLoading is paired with a DismissDialog.
                    showLoading()
                }.catch { e ->
                    val errorMessage = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    // DismissDialog is sent before the message so the view leaves the loading state before it
                    // shows the error.
                    dismissLoading()
                    showToast(errorMessage)
                }.collect {

                    dismissLoading()
                    // Any screen observing the "FOLLOW_EVENT" key receives the shopId, which may
                    // be null, and only after the loading indicator has been dismissed.
                    LiveEventBus.get<FollowEvent>("FOLLOW_EVENT").post(FollowEvent(shopId))
                }
        }
    }

    fun getShopInfo(shopId: Int?) {
        viewModelScope.launch {
            ApiRepository.getShopInfo(shopId)
                .onStart {
                    showLoading()
                }.catch { e ->
                    val errorMessage = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    dismissLoading()
                    showToast(errorMessage)
                }.collect {
                    dismissLoading()
                    // Only shopInfoBean is replaced, so a goods list that is already loaded stays
                    // in place.
                    mutableState.setState {
                        copy(shopInfoBean = it.data)
                    }
                }
        }
    }

    fun loadMoreData(page: Int, pageSize: Int, shopId: Int?){
        viewModelScope.launch {
            ApiRepository.getGoodsList(
                page, pageSize, shopId
            ).onStart {
                showLoading()
            }.catch { e ->
                val errorMessage = ErrorUtils.message(e)
                ErrorUtils.report(e)
                // Unlike followShop and getShopInfo, a failed load shows no toast; instead it
                // sends LoadMoreFailed so the view can end its load-more state.
                mutableEvents.emitEvents(UserEvent.LoadMoreFailed)
                dismissLoading()
            }.collect {

                dismissLoading()
                mutableState.setState {
                    copy(list = it.data)
                }
            }
        }
    }
    fun refreshData(page: Int, pageSize: Int, shopId: Int?){
        viewModelScope.launch {
            ApiRepository.getGoodsList(
                page, pageSize, shopId
            ).onStart {
                showLoading()
            }.catch { e ->
                val errorMessage = ErrorUtils.message(e)
                ErrorUtils.report(e)
                // A failed refresh only dismisses the loading indicator and sends no other event,
                // so the state keeps its previous list.
                dismissLoading()
            }.collect {

                dismissLoading()
                // The returned page data replaces the list field in the state.
                mutableState.setState {
                    copy(list = it.data)
                }
            }
        }
    }
}
