package com.evvelin.wallpaperapp.ui.page.search.result

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow as createEventChannel
import app.flow.emitEvents as sendEvents
import app.flow.setState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.result.ErrorUtils
import app.search.SearchResultUiState

class SearchResultViewModel : BaseViewModel() {
  private val _state = MutableStateFlow(SearchResultUiState())
  val state = _state.asStateFlow()

  private val _events = createEventChannel<SearchResultEvent>()
  /**
   * Views collect the loading events from here.
   */
  val items = _events.asSharedFlow()

  suspend fun emitRefresh() {
    _events.sendEvents(SearchResultEvent.CancelEvent)
  }

  suspend fun emitLoadMore() {
    _events.sendEvents(SearchResultEvent.ClearEvent)
  }

  fun onViewAction(viewAction: SearchResultAction) {
    when (viewAction) {
      is SearchResultAction.ClearSearch -> loadMoreData()
      is SearchResultAction.CancelSearch -> refreshData()
      is SearchResultAction.UpdateKeywords -> setKeyword(viewAction.keywords)
    }
  }

  fun setKeyword(keyword: String) {
    _state.setState {
      copy(
        keywords = keyword
      )
    }
  }

  /**
   * 加载更多内容
   */
  fun loadMoreData() {
    _state.setState {
      // Results are replaced, not appended, so the previous page disappears until the response
      // arrives.
      copy(
        page = page.inc(),
        results = null
      )
    }
    viewModelScope.launch {
      // The request reads page after the increment above, so page 3 becomes a request for page 4.
      // A failed request steps page back, so the next load asks for the same page again.
      ApiRepository.searchGoods(page = _state.value.page, keyword = _state.value.keywords).onStart {
        emitLoadMore()
      }.catch {
        _state.setState { copy(page = page.dec()) }
        ErrorUtils.report(it)
        _events.sendEvents(SearchResultEvent.ShowToast(ErrorUtils.message(it)))
        emitRefresh()
      }.collect {
        // CancelEvent is sent on success and in catch, so every ClearEvent from onStart gets one
        // matching CancelEvent.
        emitRefresh()
        _state.setState {
          copy(
            results = it.data
          )
        }
      }
    }
  }

  /**
   * 重新刷新内容
   */
  fun refreshData() {
    _state.setState {
      copy(
        page = 1,
        results = null
      )
    }

    viewModelScope.launch {
      // This reads page after the reset, so it always requests page 1.
      ApiRepository.searchGoods(page = _state.value.page, keyword = _state.value.keywords).onStart {
        emitLoadMore()
      }.catch {
        ErrorUtils.report(it)
        _events.sendEvents(SearchResultEvent.ShowToast(ErrorUtils.message(it)))
        emitRefresh()
      }.collect {
        emitRefresh()
        _state.setState {
          copy(
            results = it.data
          )
        }
      }
    }
  }
}
