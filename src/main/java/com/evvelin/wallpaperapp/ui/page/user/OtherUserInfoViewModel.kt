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
import app.shop.OtherUserInfoUiState as UserInfoState

/** The error helpers under the names this file calls. */
private object ErrorHandler {
    fun getMessage(e: Throwable) = ErrorUtils.message(e)

    fun log(e: Throwable) = ErrorUtils.report(e)
}

/**
 * 他人用户信息中心
 */
class OtherUserInfoViewModel : BaseViewModel() {

    private val mutableState = MutableStateFlow(UserInfoState())
    val state = mutableState.asStateFlow()

    /**
     * One-off view events go through a channel, separate from the persistent UserInfoState, so a
     * new collector does not replay them the way a StateFlow would.
     */
    private val mutableItems = createEventFlow<UserEvent>()
    val items = mutableItems.asSharedFlow()
    private suspend fun dispatchLoad() {
        mutableItems.emitEvents(UserEvent.DismissDialog)
    }

    private suspend fun dispatchEmpty() {
        mutableItems.emitEvents(UserEvent.CancelRequest)
    }

    private suspend fun dispatchMessage(msg: String) {
        mutableItems.emitEvents(UserEvent.ShowToast(msg))
    }

    /**
     * Each action starts its own coroutine in viewModelScope, so repeated actions can run at the
     * same time and each one writes state when it finishes.
     */
    internal fun handleViewAction(viewAction: ShopIntent) {
        when (viewAction) {
            is ShopIntent.FollowShop -> followShop(viewAction.shopId)
            is ShopIntent.GetShopInfo -> getShopInfo(viewAction.shopId)
            is ShopIntent.LoadMoreData -> loadMoreData(
                viewAction.p,
                viewAction.pageSize,
                viewAction.shopId
            )

            is ShopIntent.RefreshData -> refreshData(
                viewAction.p,
                viewAction.pageSize,
                viewAction.shopId
            )
        }

    }


    fun followShop(shopId: Int?) {
        viewModelScope.launch {
            ApiRepository.changeFollowStatus(shopId)
                .onStart {
                    // Empty is dispatched before the request starts, and Load follows on both
                    // success and failure, so every Empty is paired with a Load.
                    dispatchEmpty()
                }.catch { e ->
                    val errorMessage = ErrorHandler.getMessage(e)
                    ErrorHandler.log(e)
                    // Load is sent before the message so the view leaves the Empty state before it
                    // shows the error.
                    dispatchLoad()
                    dispatchMessage(errorMessage)
                }.collect {

                    dispatchLoad()
                    // The FollowEvent is raised only after the request succeeds. A failed follow
                    // never notifies other screens.
                    LiveEventBus.get<FollowEvent>("FOLLOW_EVENT").post(FollowEvent(shopId))
                }
        }
    }

    fun getShopInfo(shopId: Int?) {
        viewModelScope.launch {
            val currState = mutableState.value
            ApiRepository.getShopInfo(shopId)
                .onStart {
                    dispatchEmpty()
                }.catch { e ->
                    val errorMessage = ErrorHandler.getMessage(e)
                    ErrorHandler.log(e)
                    dispatchLoad()
                    dispatchMessage(errorMessage)
                }.collect {
                    dispatchLoad()
                    // Only shopInfo is replaced; the wallpapers already held in state are kept by
                    // the copy.
                    mutableState.setState {
                        copy(shopInfoBean = it.data)
                    }
                }
        }
    }

    fun loadMoreData(page: Int, pageSize: Int, categoryId: Int?){
        viewModelScope.launch {
            val currState = mutableState.value
            ApiRepository.getGoodsList(
                page, pageSize, categoryId
            ).onStart {
                dispatchEmpty()
            }.catch { e ->
                val errorMessage = ErrorHandler.getMessage(e)
                ErrorHandler.log(e)
                // Unlike followShop and getShopInfo, a failed list load is only logged, and no
                // message is shown to the user.
                mutableItems.emitEvents(UserEvent.LoadMoreFailed)
                dispatchLoad()
            }.collect {

                dispatchLoad()
                // The wallpapers list is set to the fetched page as returned, both here and in
                // refreshData.
                mutableState.setState {
                    copy(list = it.data)
                }
            }
        }
    }
    fun refreshData(page: Int, pageSize: Int, categoryId: Int?){
        viewModelScope.launch {
            val currState = mutableState.value
            ApiRepository.getGoodsList(
                page, pageSize, categoryId
            ).onStart {
                dispatchEmpty()
            }.catch { e ->
                val errorMessage = ErrorHandler.getMessage(e)
                ErrorHandler.log(e)
                dispatchLoad()
            }.collect {

                dispatchLoad()
                mutableState.setState {
                    copy(list = it.data)
                }
            }
        }
    }
}
