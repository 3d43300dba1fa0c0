/*
 * Backs the settings screen by turning view actions into a logout call and sending language
 * changes to the server, reporting progress only as one-shot events on eventsFlow. Each request
 * runs in viewModelScope as an ApiRepository flow, and its onStart, catch and collect steps decide
 * which SettingsEvent values go out. Logout sends LogoutEvent whether the call succeeds or fails.
 * A language update sends LoadingEvent first, then DismissLoadingEvent, and ends with either a
 * toast or LanguageChangedEvent. Nothing here changes uiState after it is created.
 */
package com.evvelin.wallpaperapp.ui.page.mine.settings

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import app.flow.emitEvents
import app.result.ErrorUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.evvelin.wallpaperapp.ui.page.mine.UiState
import app.util.UserManager

class SettingsViewModel : BaseViewModel() {
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * The flow carries List<SettingsEvent>, yet each emitEvents call in this class passes a single
     * event.
     */
    private val _events: MutableSharedFlow<List<SettingsEvent>> = createEventFlow()
    val eventsFlow = _events.asSharedFlow()

    fun onViewAction(viewAction: ViewAction) {
        // ViewAction declares only Logout, so the else branch has nothing to match.
        when (viewAction) {
            ViewAction.Logout -> logout()
            else -> {}
        }
    }

    /** Nothing to fetch: the screen shows the stored user and the app's language. */
    fun loadData() {}

    fun logout() {
        viewModelScope.launch {
            ApiRepository.logout()
                .onStart {
                }
                .catch {
                    ErrorUtils.message(it)
                    ErrorUtils.report(it)
                    _events.emitEvents(SettingsEvent.LogoutEvent)
                }
                .collect {
                    _events.emitEvents(SettingsEvent.LogoutEvent)
                }
        }
    }

    fun updateUserInfo(lang: String) {
        viewModelScope.launch {
            // The "lang" key names the one user field this request sets on the server.
            ApiRepository.setUserInfo("lang", lang)
                .onStart {
                    emitShowLoading()
                }
                .catch {
                    // On failure DismissLoadingEvent is still sent, followed by the toast, so the collector
                    // gets both in that order.
                    val message = ErrorUtils.message(it)
                    ErrorUtils.report(it)
                    emitDismissLoading()
                    emitShowToast(message)
                }
                .collect {
                    // DismissLoadingEvent goes out before the stored user changes and before
                    // LanguageChangedEvent.
                    emitDismissLoading()
                    // The stored user is written back even when none is present.
                    val user = UserManager.getUser()
                    // With no stored user, lang is not set and saveUser receives null.
                    user?.lang = lang
                    UserManager.saveUser(user)
                    _events.emitEvents(SettingsEvent.LanguageChangedEvent)
                }
        }
    }

    private suspend fun emitDismissLoading() {
        _events.emitEvents(SettingsEvent.DismissLoadingEvent)
    }

    /**
     * 显示加载弹窗
     */
    private suspend fun emitShowLoading() {
        _events.emitEvents(SettingsEvent.LoadingEvent)
    }

    /**
     * 显示Toast消息
     */
    private suspend fun emitShowToast(message: String) {
        _events.emitEvents(SettingsEvent.ShowToast(message))
    }
}
