/*
 * Holds the search screen's state (keywords, page, results) in a StateFlow and sends loading and
 * toast signals as separate events. The screen sends actions through onViewAction, which picks a
 * keyword update, a load of the next page, or a refresh from page 1. Both loads clear results,
 * start a coroutine that calls ApiRepository.searchGoods with the page and keywords then in state,
 * show loading while it runs, and on failure report the error and send a toast.
 */
package com.evvelin.wallpaperapp.ui.page.search.result

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import app.flow.emitEvents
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
  /**
   * Every change goes through setState with copy, so fields not named keep their values.
   */
  private val _state = MutableStateFlow(SearchResultUiState())
  val state = _state.asStateFlow()

  /**
   * Loading and toast signals go here rather than into state.
   */
  private val _events = createEventFlow<SearchResultEvent>()
  val events = _events.asSharedFlow()

  suspend fun dismissLoading() {
    _events.emitEvents(SearchResultEvent.DismissLoading)
  }

  suspend fun showLoading() {
    _events.emitEvents(SearchResultEvent.ShowLoading)
  }

  /**
   * UpdateKeywords only stores the text and starts no request, so a Refresh is needed to search
   * with new keywords.
   */
  fun onViewAction(viewAction: SearchResultAction) {
    when (viewAction) {
      is SearchResultAction.LoadMore -> loadMoreData()
      is SearchResultAction.Refresh -> refreshData()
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
    // Results go to null before the request.
    _state.setState {
      copy(
        page = page.inc(),
        results = null
      )
    }
    viewModelScope.launch {
      // The request reads page after the increment above, so page 3 becomes a request for page 4.
      // A failed request steps page back, so the next load asks for the same page again.
      ApiRepository.searchGoods(page = _state.value.page, keyword = _state.value.keywords).onStart {
        showLoading()
      }.catch {
        _state.setState { copy(page = page.dec()) }
        ErrorUtils.report(it)
        _events.emitEvents(SearchResultEvent.ShowToast(ErrorUtils.message(it)))
        dismissLoading()
      }.collect {
        // DismissLoading is sent on success and in catch, so every ShowLoading from onStart gets one
        // matching DismissLoading.
        dismissLoading()
        // Results are replaced by this page's data, not added to earlier pages.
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
    // From page 4, for example, this goes back to page 1, and the catch below leaves page at 1.
    _state.setState {
      copy(
        page = 1,
        results = null
      )
    }

    viewModelScope.launch {
      ApiRepository.searchGoods(page = _state.value.page, keyword = _state.value.keywords).onStart {
        showLoading()
      }.catch {
        // Same error path as loadMoreData, but without stepping page back.
        ErrorUtils.report(it)
        _events.emitEvents(SearchResultEvent.ShowToast(ErrorUtils.message(it)))
        dismissLoading()
      }.collect {
        dismissLoading()
        _state.setState {
          copy(
            results = it.data
          )
        }
      }
    }
  }
}
