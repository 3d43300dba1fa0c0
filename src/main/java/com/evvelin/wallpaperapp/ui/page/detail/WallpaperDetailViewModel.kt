package com.evvelin.wallpaperapp.ui.page.detail

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.event.AddAutoChangeSuccess
import app.event.CollectEvent
import app.event.FollowEvent
import app.event.Placeholder
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils
import app.core.ToastUtil

/**
 * Holds the detail screen's state in `state` and sends one-off UI events through `events`. Each
 * request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class WallpaperDetailViewModel : BaseViewModel() {

    private val mutableState = MutableStateFlow(DetailState())
    val state = mutableState.asStateFlow()

    /**
     * Carries transient UI signals (DismissLoading, ShowLoading, ShowToast), separate from the persistent
     * `state`.
     */
    private val mutableEvents: MutableSharedFlow<List<DetailEffect>> = createEventFlow()
    val events: SharedFlow<List<DetailEffect>> = mutableEvents.asSharedFlow()

    fun handleViewAction(viewAction: DetailAction) {
        when (viewAction) {
            is DetailAction.LoadMoreData -> loadMoreData(viewAction.url, viewAction.type)
            is DetailAction.RefreshData -> refreshData(viewAction.url, viewAction.type)
            is DetailAction.FollowShop -> followShop(viewAction.shopId)
            is DetailAction.CollectGoods -> collectGoods(viewAction.goodsId, viewAction.position)
            is DetailAction.GetPoster -> getPoster(viewAction.id, viewAction.url)
            is DetailAction.AddSubscribeImg -> addSubscribeImg(viewAction.goodsId)
        }
    }

    fun refreshData(url: String, type: Int) {
        // The page is reset before the coroutine starts, so the state read below already reads page
        // 1.
        mutableState.setState { copy(page = 1) }
        viewModelScope.launch {
            // The state is read after setState, so the request uses the page just set, not an
            // earlier one.
            ApiRepository.getWallpapers(url, mutableState.value.page, type)
                .onStart {
                    showLoading()
                }.catch { e ->
                    val msg = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    dismissLoading()
                    showToast(msg)
                }.collect { res ->
                    dismissLoading()
                    mutableState.setState {
                        copy(wallpapers = res.data)
                    }
                }
        }
    }

    fun loadMoreData(url: String, type: Int) {
        // The page is advanced before the request, so the state read below reads the new page
        // number.
        mutableState.setState { copy(page = page + 1) }
        viewModelScope.launch {
            ApiRepository.getWallpapers(url, mutableState.value.page, type)
                .onStart {
                    showLoading()
                }.catch { e ->
                    // A failed page is asked for again by the next load-more.
                    mutableState.setState { copy(page = page - 1) }
                    val msg = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    dismissLoading()
                    showToast(msg)
                }.collect { res ->
                    dismissLoading()
                    mutableState.setState {
                        copy(wallpapers = res.data)
                    }
                }
        }
    }

    fun getPoster(goodsId: Int?, url: String?) {
        viewModelScope.launch {
            ApiRepository.shareGoods(goodsId, url)
                .onStart {
                    showLoading()
                }.catch { e ->
                    val msg = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    dismissLoading()
                    showToast(msg)
                }.collect { res ->
                    dismissLoading()
                    mutableState.setState {
                        copy(posterPath = res.data)
                    }
                }
        }
    }

    fun addSubscribeImg(goodsId: Int?) {
        // This path sends no event on start and none after success or failure, unlike the other
        // requests.
        viewModelScope.launch {
            ApiRepository.addSubscribeImage(goodsId)
                .onStart {
                }.catch { e ->
                    val msg = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    showToast(msg)
                }.collect {
                    // The success text travels through the ShowToast event, so whatever displays that
                    // event also shows this confirmation.
                    showToast(ToastUtil.getGlobalContext().getString(R.string.add_success))
                    // Two events follow a success. Placeholder carries no payload, and
                    // AddAutoChangeSuccess carries the goodsId, which may be null.
                    LiveEventBus.get(Placeholder::class.java)
                        .post(Placeholder)
                    LiveEventBus.get(AddAutoChangeSuccess::class.java)
                        .post(AddAutoChangeSuccess(goodsId))
                }
        }
    }

    fun collectGoods(goodsId: Int?, position: Int) {
        viewModelScope.launch {
            ApiRepository.changeCollectStatus(goodsId)
                .onStart {
                    showLoading()
                }.catch { e ->
                    val msg = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    dismissLoading()
                    showToast(msg)
                }.collect {
                    dismissLoading()
                    // Listeners must subscribe to this exact channel name. Renaming it on one side
                    // alone silently stops delivery.
                    LiveEventBus.get<CollectEvent>("CollectEvent")
                        .post(CollectEvent(goodsId))
                }
        }
    }

    fun followShop(shopId: Int?) {
        viewModelScope.launch {
            ApiRepository.changeFollowStatus(shopId)
                .onStart {
                    showLoading()
                }.catch { e ->
                    val msg = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    dismissLoading()
                    showToast(msg)
                }.collect {
                    dismissLoading()
                    // The channel name differs in style from "CollectEvent", so both strings must
                    // match their listeners exactly.
                    LiveEventBus.get<FollowEvent>("FOLLOW_EVENT")
                        .post(FollowEvent(shopId))
                }
        }
    }

    /**
     * Emits ShowLoading when a request starts. The terminal callbacks emit
     * DismissLoading, so the two signals come in that order.
     */
    private suspend fun showLoading() = mutableEvents.emitEvents(
        DetailEffect.ShowLoading
    )

    private suspend fun dismissLoading() = mutableEvents.emitEvents(
        DetailEffect.DismissLoading
    )

    private suspend fun showToast(message: String) = mutableEvents.emitEvents(
        DetailEffect.ShowToast(message)
    )
}
