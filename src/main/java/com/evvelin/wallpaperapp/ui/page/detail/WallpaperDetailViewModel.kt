package com.evvelin.wallpaperapp.ui.page.detail

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus as EventBus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.event.AddAutoChangeSuccess as AddSubscribeEvent
import app.event.CollectEvent as CollectGoodsEvent
import app.event.FollowEvent as FollowShopEvent
import app.event.Placeholder as SubscribeEvent
import app.flow.createEventFlow
import app.flow.emitEvents as setEvent
import app.flow.setState
import app.result.ErrorUtils
import app.core.ToastUtil

/**
 * Holds the detail screen's state in `state` and sends one-off UI events through `items`. Each
 * request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class WallpaperDetailViewModel : BaseViewModel() {

    private val mutableState = MutableStateFlow(DetailState())
    val state = mutableState.asStateFlow()

    /**
     * Carries transient UI signals (Completed, Loading, Error), separate from the persistent
     * `state`.
     */
    private val mutableItems: MutableSharedFlow<List<DetailEffect>> = createEventFlow()
    val items: SharedFlow<List<DetailEffect>> = mutableItems.asSharedFlow()

    fun handleViewAction(viewAction: DetailEvent) {
        when (viewAction) {
            is DetailEvent.LoadMoreData -> loadMoreData(viewAction.url, viewAction.type)
            is DetailEvent.RefreshData -> refreshData(viewAction.url, viewAction.type)
            is DetailEvent.FollowShop -> followShop(viewAction.shopId)
            is DetailEvent.CollectGoods -> collectGoods(viewAction.goodsId, viewAction.position)
            is DetailEvent.GetPoster -> getPoster(viewAction.id, viewAction.url)
            is DetailEvent.AddSubscribeImg -> addSubscribeImg(viewAction.goodsId)
        }
    }

    fun refreshData(i: String, j: Int) {
        // The page is reset before the coroutine starts, so the snapshot below already reads page
        // 1.
        mutableState.setState { copy(page = 1) }
        viewModelScope.launch {
            // The snapshot is taken after setState, so the request uses the page just set, not an
            // earlier one.
            val s = mutableState.value
            ApiRepository.getWallpapers(i, s.page, j)
                .onStart {
                    clearItems()
                }.catch { e ->
                    val msg = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    loadItems()
                    showErrorItem(msg)
                }.collect { res ->
                    loadItems()
                    mutableState.setState {
                        copy(wallpapers = res.data)
                    }
                }
        }
    }

    fun loadMoreData(i: String, j: Int) {
        // The page is advanced before the request, so the snapshot below reads the new page
        // number.
        mutableState.setState { copy(page = page + 1) }
        viewModelScope.launch {
            val s = mutableState.value
            ApiRepository.getWallpapers(i, s.page, j)
                .onStart {
                    clearItems()
                }.catch { e ->
                    // A failed page is asked for again by the next load-more.
                    mutableState.setState { copy(page = page - 1) }
                    val msg = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    loadItems()
                    showErrorItem(msg)
                }.collect { res ->
                    loadItems()
                    mutableState.setState {
                        copy(wallpapers = res.data)
                    }
                }
        }
    }

    fun getPoster(goodsId: Int?, i: String?) {
        viewModelScope.launch {
            ApiRepository.shareGoods(goodsId, i)
                .onStart {
                    clearItems()
                }.catch { e ->
                    val msg = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    loadItems()
                    showErrorItem(msg)
                }.collect { res ->
                    loadItems()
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
                    showErrorItem(msg)
                }.collect {
                    // The success text travels through the Error event, so whatever displays that
                    // event also shows this confirmation.
                    showErrorItem(ToastUtil.getGlobalContext().getString(R.string.add_success))
                    // Two events follow a success. SubscribeEvent carries no payload, and
                    // AddSubscribeEvent carries the goodsId, which may be null.
                    EventBus.get(SubscribeEvent::class.java)
                        .post(SubscribeEvent)
                    EventBus.get(AddSubscribeEvent::class.java)
                        .post(AddSubscribeEvent(goodsId))
                }
        }
    }

    fun collectGoods(goodsId: Int?, i: Int) {
        viewModelScope.launch {
            ApiRepository.changeCollectStatus(goodsId)
                .onStart {
                    clearItems()
                }.catch { e ->
                    val msg = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    loadItems()
                    showErrorItem(msg)
                }.collect {
                    loadItems()
                    // Listeners must subscribe to this exact channel name. Renaming it on one side
                    // alone silently stops delivery.
                    EventBus.get<CollectGoodsEvent>("CollectEvent")
                        .post(CollectGoodsEvent(goodsId))
                }
        }
    }

    fun followShop(shopId: Int?) {
        viewModelScope.launch {
            ApiRepository.changeFollowStatus(shopId)
                .onStart {
                    clearItems()
                }.catch { e ->
                    val msg = ErrorUtils.message(e)
                    ErrorUtils.report(e)
                    loadItems()
                    showErrorItem(msg)
                }.collect {
                    loadItems()
                    // The channel name differs in style from "CollectEvent", so both strings must
                    // match their listeners exactly.
                    EventBus.get<FollowShopEvent>("FOLLOW_EVENT")
                        .post(FollowShopEvent(shopId))
                }
        }
    }

    /**
     * Emits BackEffect (show loading) when a request starts. The terminal callbacks emit
     * FinishEffect (dismiss it), so the two signals come in that order.
     */
    private suspend fun clearItems() = mutableItems.setEvent(
        DetailEffect.BackEffect
    )

    private suspend fun loadItems() = mutableItems.setEvent(
        DetailEffect.FinishEffect
    )

    private suspend fun showErrorItem(s: String) = mutableItems.setEvent(
        DetailEffect.ShowToast(s)
    )
}
