/*
 * Runs the wallpaper list and item actions as ApiRepository flows, and turns their results into
 * lasting page state plus one-off UI events. The view sends HomeAction values to dispatch, which
 * calls the matching request method, and each request launches in viewModelScope. On failure,
 * every request reports the error and emits a ShowToast with its message. Successful list loads
 * write page and list into stateFlow, and a share writes posterBase64. Collect, follow and
 * subscribe successes are posted on LiveEventBus instead of being stored.
 */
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
import app.event.AddAutoChangeSuccess
import app.event.CollectEvent
import app.event.FollowEvent
import app.event.Placeholder
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils
import app.core.ToastUtil

class HomeItemViewModel : BaseViewModel() {

    /**
     * Holds the lasting page data: the page number, list and posterBase64. It starts from
     * PageState's defaults, and only successful requests change it, through setState copies.
     */
    private val stateFlow = MutableStateFlow(PageState<WallpaperBean>())
    val state = stateFlow.asStateFlow()

    /**
     * Carries lists of HomeEvent for loading and toast signals, which the UI collects through
     * events instead of reading them from state.
     */
    private val eventsFlow: MutableSharedFlow<List<HomeEvent>> = createEventFlow()

    val events = eventsFlow.asSharedFlow()

    /**
     * Shows no loading, so no Dismiss is needed. On success it toasts add_success, then posts
     * Placeholder followed by AddAutoChangeSuccess carrying goodsId.
     */
    fun addSubscribeImg(goodsId: Int?) {
        viewModelScope.launch {
            ApiRepository.addSubscribeImage(goodsId)
                .onStart {

                }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    // The exception is reported as well as turned into a user message, so a
                    // failure both reaches ErrorUtils and shows a toast.
                    ErrorUtils.report(exception)
                    showToast(errorMessage)
                }
                .collect {
                    // A success toast is routed through showToast, so the view shows it through the
                    // same ShowToast event used for failures.
                    showToast(ToastUtil.getGlobalContext().getString(R.string.add_success))
                    // This bus channel is keyed by class, while CollectEvent and FollowEvent use
                    // the string keys "CollectEvent" and "FOLLOW_EVENT". Subscribers must use the
                    // same key to receive the post.
                    LiveEventBus.get<Placeholder?>(Placeholder::class.java)
                        .post(Placeholder)
                    LiveEventBus.get<AddAutoChangeSuccess?>(AddAutoChangeSuccess::class.java)
                        .post(AddAutoChangeSuccess(goodsId))
                }
        }
    }

    /**
     * Success changes nothing in stateFlow; it only broadcasts CollectEvent with goodsId, so
     * listeners must refresh their own copy.
     */
    fun collectGoods(goodsId: Int?, position: Int) {
        viewModelScope.launch {
            ApiRepository.changeCollectStatus(goodsId)
                .onStart { showLoading() }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    ErrorUtils.report(exception)
                    // Dismiss is emitted after the request ends, whether it failed or succeeded,
                    // and ShowLoading is emitted when it starts.
                    dismissLoading()
                    showToast(errorMessage)
                }
                .collect {
                    // Loading is cleared before the bus post, so the spinner is gone before any
                    // listener reacts to the event.
                    dismissLoading()
                    LiveEventBus.get<CollectEvent?>("CollectEvent")
                        .post(CollectEvent(goodsId))
                }
        }
    }

    /**
     * Works the same way as collectGoods, but calls the follow endpoint with shopId and posts
     * FollowEvent.
     */
    fun followShop(shopId: Int?) {
        viewModelScope.launch {
            ApiRepository.changeFollowStatus(shopId)
                .onStart { showLoading() }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    ErrorUtils.report(exception)
                    dismissLoading()
                    showToast(errorMessage)
                }
                .collect {
                    dismissLoading()
                    LiveEventBus.get<FollowEvent?>("FOLLOW_EVENT")
                        .post(FollowEvent(shopId))
                }
        }
    }

    /**
     * Passes goodsId and poster to shareGoods, and keeps whatever data comes back as posterBase64.
     */
    fun getPoster(goodsId: Int?, poster: String?) {
        viewModelScope.launch {
            ApiRepository.shareGoods(goodsId, poster)
                .onStart { showLoading() }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    ErrorUtils.report(exception)
                    dismissLoading()
                    showToast(errorMessage)
                }
                .collect { result ->
                    dismissLoading()
                    // The share result is stored in the state's posterBase64 field, so observers of
                    // posterBase64 receive the poster data on success.
                    stateFlow.setState { copy(posterBase64 = result.data) }
                }
        }
    }

    fun loadMoreData(url: String, type: Int) {
        // The next page is stored with its data only, so a failed load-more asks for it again.
        viewModelScope.launch {
            // The page number is read once, when the coroutine starts. For example, if state is at
            // page 3, this asks for 4 and stores 4 only on success. Two calls made before the
            // first one finishes both ask for the same page.
            val page = stateFlow.value.page + 1
            // 在协程中收集Flow
            ApiRepository.getWallpapers(url, page, type)
                .onStart { showLoading() }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    ErrorUtils.report(exception)
                    dismissLoading()
                    showToast(errorMessage)
                }
                .collect { result ->
                    dismissLoading()
                    // Page and list are written in one copy, so observers never see the new page
                    // number paired with the old list.
                    stateFlow.setState { copy(page = page, list = result.data) }
                }
        }
    }

    /**
     * 获取壁纸列表
     */
    fun refreshData(url: String, type: Int) {
        viewModelScope.launch {
            // Refresh always asks for page 1 and resets the stored page to 1 on success, so the
            // next loadMoreData asks for page 2.
            val page = 1
            // 在协程中收集Flow
            ApiRepository.getWallpapers(url, page, type)
                .onStart { showLoading() }
                .catch { exception ->
                    val errorMessage = ErrorUtils.message(exception)
                    ErrorUtils.report(exception)
                    dismissLoading()
                    showToast(errorMessage)
                }
                .collect { result ->
                    dismissLoading()
                    // If the refresh fails, the earlier page and list stay in place.
                    stateFlow.setState { copy(page = page, list = result.data) }
                }
        }
    }

    /**
     * 处理用户行为
     */
    fun dispatch(viewAction: HomeAction) {
        // LoadMoreData and RefreshData carry the list's path in url and its sort in type; the page
        // number is the state's next page for LoadMoreData and 1 for RefreshData.
        when (viewAction) {
            is HomeAction.LoadMoreData -> loadMoreData(
                url = viewAction.url,
                type = viewAction.type
            )

            is HomeAction.RefreshData -> refreshData(
                url = viewAction.url,
                type = viewAction.type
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
     * 隐藏Loading
     */
    private suspend fun dismissLoading() {
        // Every status change goes through eventsFlow as a one-off event, separate from the state
        // held in stateFlow.
        eventsFlow.emitEvents(HomeEvent.Dismiss)
    }

    /**
     * 显示Loading
     */
    private suspend fun showLoading() {
        // Emitted from onStart, so the view gets ShowLoading before the request produces any value
        // or error.
        eventsFlow.emitEvents(HomeEvent.ShowLoading)
    }

    /**
     * Toast消息
     */
    private suspend fun showToast(message: String) {
        // Both failure messages and the add_success text pass through here as ShowToast events.
        eventsFlow.emitEvents(
            HomeEvent.ShowToast(message)
        )
    }
}
