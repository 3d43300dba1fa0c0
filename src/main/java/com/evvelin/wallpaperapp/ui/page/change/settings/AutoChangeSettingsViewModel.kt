package com.evvelin.wallpaperapp.ui.page.change.settings

import androidx.lifecycle.rxLifeScope
import com.talrozo.libs.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import app.api.ApiRepository
import app.event.Placeholder
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 类型: ViewModel
 * 用途: 自动更换设置相关 ViewModel
 */
class AutoChangeSettingsViewModel : BaseViewModel() {

    private val _state = MutableStateFlow(AutoChangeSettingsState())
    val state: StateFlow<AutoChangeSettingsState> = _state.asStateFlow()

    private val _events = createEventFlow<AutoChangeSettingsEvent>()
    val events: SharedFlow<List<AutoChangeSettingsEvent>> = _events.asSharedFlow()

    fun addTime(time: String) {
        rxLifeScope.launch {
            // ShowLoading is emitted from onStart, before the request runs, so it fires whether or
            // not the add succeeds.
            ApiRepository
                .addSubscribeSet(time)
                .onStart { emitShowLoading() }
                .catch {
                    val message = ErrorUtils.message(it)
                    // HideLoading is emitted on failure as well as on success, so the page gets
                    // it whichever way the request ends.
                    ErrorUtils.report(it);emitHideLoading();emitToast(message)
                }
                .collect {
                    emitHideLoading()
                    // loadTimeList starts its own coroutine and returns at once, so the
                    // change event below is posted before the reloaded list arrives.
                    loadTimeList()
                    // notify other pages that the subscription settings changed
                    LiveEventBus.get<Placeholder>(Placeholder::class.java.name).post(Placeholder)
                }
        }
    }

    fun deleteTime(id: Int?) {
        rxLifeScope.launch {
            // A null id is left out, so the repository receives an empty list.
            ApiRepository
                .deleteSubscribeSets(listOfNotNull(id))
                .onStart { emitShowLoading() }
                .catch {
                    val message = ErrorUtils.message(it)
                    ErrorUtils.report(it);emitHideLoading();emitToast(message)
                }
                .collect {
                    emitHideLoading()
                    loadTimeList()
                    // notify other pages that the subscription settings changed
                    LiveEventBus.get<Placeholder>(Placeholder::class.java.name).post(Placeholder)
                }
        }
    }

    fun loadTimeList() {
        rxLifeScope.launch {
            ApiRepository
                .getSubscribeSetList()
                .onStart { }
                .catch {
                    val message = ErrorUtils.message(it)
                    ErrorUtils.report(it);emitHideLoading();emitToast(message)
                }
                .collect {
                    emitHideLoading()
                    _state.setState {
                        // A missing data or lists field clears the list instead of keeping the
                        // previous items; on failure the state is left unchanged.
                        copy(list = it.data?.lists?.filterNotNull() ?: arrayListOf())
                    }
                }
        }
    }

    private suspend fun emitHideLoading() =
        _events.emitEvents(AutoChangeSettingsEvent.HideLoading)

    private suspend fun emitShowLoading() =
        _events.emitEvents(AutoChangeSettingsEvent.ShowLoading)

    private suspend fun emitToast(message: String) =
        _events.emitEvents(AutoChangeSettingsEvent.ShowToast(message = message))

}
