package com.evvelin.wallpaperapp.ui.page.home

import androidx.lifecycle.viewModelScope
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseViewModel
import e3.LiveEventBus
import e7.HomeItemState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.api.ApiRepository
import s6.AddSubscribeEvent
import s6.CollectGoodsEvent
import s6.FollowShopEvent
import s6.SubscribeChangedEvent
import u4.createItemsFlow
import u4.emitEvents
import u4.setState
import v4.ErrorUtils
import x4.ToastUtil

class HomeItemViewModel : BaseViewModel() {

    private val stateFlow = MutableStateFlow(HomeItemState())
    val state = stateFlow.asStateFlow()

    private val itemsFlow: MutableSharedFlow<List<MineViewEvent>> = createItemsFlow()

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
                    setError(ToastUtil.context.getString(R.string.add_success))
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

    fun getPoster(goodsId: Int?, poster: String) {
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
                    stateFlow.setState { copy(error = result.getData()) }
                }
        }
    }

    fun loadMoreData(keyword: String, pageSize: Int) {
        // The page number is advanced before the request is sent and is not rolled back in catch,
        // so a failed load-more leaves the next call one page further on.
        stateFlow.setState { copy(page = page + 1) }
        viewModelScope.launch {
            // Reads the page back from state after the increment above, so this request always
            // asks for the page just stored, not the one before it.
            val page = stateFlow.value.page
            // 在协程中收集Flow
            ApiRepository.getWallpapers(keyword, page, pageSize)
                .onStart { setEmpty() }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    ErrorUtils.report(exception)
                    // Failures here only emit Loading and no Error event, so the view gets no
                    // error message for a failed wallpaper load.
                    setLoading()
                }
                .collect { result ->
                    setLoading()
                    // Replaces the wallpaper list with this page's data rather than appending to
                    // what is already loaded.
                    stateFlow.setState { copy(wallpapers = result.getData()) }
                }
        }
    }

    /**
     * 获取壁纸列表
     */
    fun refreshData(keyword: String, pageSize: Int) {
        // Paging restarts at 1 on every refresh; a later load-more then asks for page 2.
        stateFlow.setState { copy(page = 1) }
        viewModelScope.launch {
            val page = stateFlow.value.page
            // 在协程中收集Flow
            ApiRepository.getWallpapers(keyword, page, pageSize)
                .onStart { setEmpty() }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    ErrorUtils.report(exception)
                    setLoading()
                }
                .collect { result ->
                    setLoading()
                    stateFlow.setState { copy(wallpapers = result.getData()) }
                }
        }
    }

    /**
     * 处理用户行为
     */
    fun dispatchAction(viewAction: HomeItemAction) {
        // LoadMore and RefreshData carry their page size in a field named page; it is passed on as
        // pageSize, not as a page number.
        when (viewAction) {
            is HomeItemAction.LoadMore -> loadMoreData(
                keyword = viewAction.keyword,
                pageSize = viewAction.page
            )

            is HomeItemAction.RefreshData -> refreshData(
                keyword = viewAction.keyword,
                pageSize = viewAction.page
            )

            is HomeItemAction.FollowShop -> followShop(viewAction.shopId)
            is HomeItemAction.CollectGoods -> collectGoods(
                viewAction.goodsId,
                viewAction.position
            )

            is HomeItemAction.GetPoster -> getPoster(viewAction.goodsId, viewAction.poster)
            is HomeItemAction.AddSubscribe -> addSubscribeImg(viewAction.goodsId)
        }
    }

    /**
     * 设置加载状态
     */
    private suspend fun setLoading() {
        // Every status change goes through itemsFlow as a one-off event, separate from the state
        // held in stateFlow.
        itemsFlow.emitEvents(MineViewEvent.Loading)
    }

    /**
     * 设置空数据状态
     */
    private suspend fun setEmpty() {
        itemsFlow.emitEvents(MineViewEvent.Empty)
    }

    /**
     * 设置错误状态
     */
    private suspend fun setError(message: String) {
        itemsFlow.emitEvents(
            MineViewEvent.Error(message)
        )
    }
}
