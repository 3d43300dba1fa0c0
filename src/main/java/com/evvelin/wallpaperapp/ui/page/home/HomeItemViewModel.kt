package com.evvelin.wallpaperapp.ui.page.home

import androidx.lifecycle.viewModelScope
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.api.ApiRepository
import app.event.AddAutoChangeSuccess as AddSubscribeEvent
import app.event.CollectEvent as CollectGoodsEvent
import app.event.FollowEvent as FollowShopEvent
import app.event.Placeholder as SubscribeChangedEvent
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils
import app.core.ToastUtil

class HomeItemViewModel : BaseViewModel() {

    private val stateFlow = MutableStateFlow(PageState<WallpaperBean>())
    val state = stateFlow.asStateFlow()

    private val itemsFlow: MutableSharedFlow<List<HomeEvent>> = createEventFlow()

    val items = itemsFlow.asSharedFlow()

    fun addSubscribeImg(goodsId: Int?) {
        viewModelScope.launch {
            ApiRepository.addSubscribeImage(goodsId)
                .onStart {

                }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    ErrorUtils.report(exception)
                    setError(errorMessage)
                }
                .collect {
                    // A success toast is routed through setError, so the view shows it through the
                    // same Error event used for failures.
                    setError(ToastUtil.getGlobalContext().getString(R.string.add_success))
                    // Two events are posted on success: a general subscribe-change notice and one
                    // carrying the goods id.
                    LiveEventBus.get<SubscribeChangedEvent?>(SubscribeChangedEvent::class.java)
                        .post(SubscribeChangedEvent)
                    LiveEventBus.get<AddSubscribeEvent?>(AddSubscribeEvent::class.java)
                        .post(AddSubscribeEvent(goodsId))
                }
        }
    }

    fun collectGoods(goodsId: Int?, position: Int) {
        viewModelScope.launch {
            val page = stateFlow.value
            ApiRepository.changeCollectStatus(goodsId)
                .onStart { setEmpty() }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    ErrorUtils.report(exception)
                    // Loading is emitted after the request ends, whether it failed or succeeded,
                    // and Empty is emitted when it starts.
                    setLoading()
                    setError(errorMessage)
                }
                .collect {
                    setLoading()
                    // Posted under a string key rather than the class, so receivers must observe
                    // "CollectEvent" to get it.
                    LiveEventBus.get<CollectGoodsEvent?>("CollectEvent")
                        .post(CollectGoodsEvent(goodsId))
                }
        }
    }

    fun followShop(shopId: Int?) {
        viewModelScope.launch {
            ApiRepository.changeFollowStatus(shopId)
                .onStart { setEmpty() }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    ErrorUtils.report(exception)
                    setLoading()
                    setError(errorMessage)
                }
                .collect {
                    setLoading()
                    // Receivers must observe the "FOLLOW_EVENT" key; the class-keyed channel does
                    // not carry this event.
                    LiveEventBus.get<FollowShopEvent?>("FOLLOW_EVENT")
                        .post(FollowShopEvent(shopId))
                }
        }
    }

    fun getPoster(goodsId: Int?, poster: String?) {
        viewModelScope.launch {
            val page = stateFlow.value
            ApiRepository.shareGoods(goodsId, poster)
                .onStart { setEmpty() }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    ErrorUtils.report(exception)
                    setLoading()
                    setError(errorMessage)
                }
                .collect { result ->
                    setLoading()
                    // The share result is stored in the state's error field, so observers of error
                    // also receive the poster data on success.
                    stateFlow.setState { copy(posterBase64 = result.data) }
                }
        }
    }

    fun loadMoreData(keyword: String, pageSize: Int) {
        // The next page is stored with its data only, so a failed load-more asks for it again.
        viewModelScope.launch {
            val page = stateFlow.value.p + 1
            // 在协程中收集Flow
            ApiRepository.getWallpapers(keyword, page, pageSize)
                .onStart { setEmpty() }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    ErrorUtils.report(exception)
                    setLoading()
                    setError(errorMessage)
                }
                .collect { result ->
                    setLoading()
                    // Replaces the wallpaper list with this page's data rather than appending to
                    // what is already loaded.
                    stateFlow.setState { copy(p = page, list = result.data) }
                }
        }
    }

    /**
     * 获取壁纸列表
     */
    fun refreshData(keyword: String, pageSize: Int) {
        // Paging restarts at 1 on every refresh; a later load-more then asks for page 2.
        viewModelScope.launch {
            val page = 1
            // 在协程中收集Flow
            ApiRepository.getWallpapers(keyword, page, pageSize)
                .onStart { setEmpty() }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    ErrorUtils.report(exception)
                    setLoading()
                    setError(errorMessage)
                }
                .collect { result ->
                    setLoading()
                    stateFlow.setState { copy(p = page, list = result.data) }
                }
        }
    }

    /**
     * 处理用户行为
     */
    fun dispatch(viewAction: HomeAction) {
        // LoadMore and RefreshData carry their page size in a field named page; it is passed on as
        // pageSize, not as a page number.
        when (viewAction) {
            is HomeAction.LoadMoreData -> loadMoreData(
                keyword = viewAction.url,
                pageSize = viewAction.type
            )

            is HomeAction.RefreshData -> refreshData(
                keyword = viewAction.url,
                pageSize = viewAction.type
            )

            is HomeAction.FollowShop -> followShop(viewAction.shopId)
            is HomeAction.CollectGoods -> collectGoods(
                viewAction.goodsId,
                viewAction.position
            )

            is HomeAction.GetPoster -> getPoster(viewAction.id, viewAction.url)
            is HomeAction.AddSubscribeImg -> addSubscribeImg(viewAction.goodsId)
        }
    }

    /**
     * 设置加载状态
     */
    private suspend fun setLoading() {
        // Every status change goes through itemsFlow as a one-off event, separate from the state
        // held in stateFlow.
        itemsFlow.emitEvents(HomeEvent.Dismiss)
    }

    /**
     * 设置空数据状态
     */
    private suspend fun setEmpty() {
        itemsFlow.emitEvents(HomeEvent.ShowLoading)
    }

    /**
     * 设置错误状态
     */
    private suspend fun setError(message: String) {
        itemsFlow.emitEvents(
            HomeEvent.ShowToast(message)
        )
    }
}
