package com.evvelin.wallpaperapp.ui.page.change.list

import androidx.lifecycle.rxLifeScope
import app.api.ApiRepository
import app.event.Placeholder as SubscribeSetChangedEvent
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils.message as errorMessage
import app.result.ErrorUtils.report as log
import app.state.AutoChangeListState
import com.talrozo.libs.base.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class AutoChangeListViewModel : BaseViewModel() {

    private val mutableState: MutableStateFlow<AutoChangeListState> = MutableStateFlow(AutoChangeListState())

    val state: StateFlow<AutoChangeListState> = mutableState.asStateFlow()

    private val eventChannel: MutableSharedFlow<List<UiEvent>> = createEventFlow()

    val events: SharedFlow<List<UiEvent>> = eventChannel.asSharedFlow()

    fun del(ids: List<Int>) {
        // Dismiss is emitted in onStart, before the request runs, and every outcome below emits
        // Reset afterwards.
        rxLifeScope.launch {
            ApiRepository.deleteSubscribeImages(ids)
                .onStart { sendDismiss() }
                .catch {
                    val msg = errorMessage(it)
                    log(it)
                    // Reset goes out before the toast, so the failure message arrives after the
                    // reset.
                    sendReset()

                    sendToast(msg)
                }
                .collect {
                    sendReset()

                    // The ids are echoed from the request, not read from the response.
                    emitEvents(eventChannel, UiEvent.DelSuccess(ids))
                    // notify other pages that the library changed, as the change times do
                    LiveEventBus.get<SubscribeSetChangedEvent>(SubscribeSetChangedEvent::class.java.name).post(SubscribeSetChangedEvent)
                }
        }
    }

    private suspend fun sendDismiss() = emitEvents(eventChannel, UiEvent.Dismiss)

    private suspend fun sendReset() = emitEvents(eventChannel, UiEvent.Reset)

    private suspend fun sendToast(msg: String) = emitEvents(eventChannel, UiEvent.ShowToast(msg))

    /** The fragment's names for del (ids the wallpapers lack are left out) and getImgList. */
    fun delete(ids: List<Int?>) = del(ids.filterNotNull())

    fun loadImgList() = getImgList()

    fun getImgList() {
        rxLifeScope.launch {
            ApiRepository.getSubscribeImages()
                .onStart { sendDismiss() }
                .catch {
                    val msg = errorMessage(it)
                    log(it)
                    sendReset()

                    sendToast(msg)
                }
                .collect {
                    sendReset()

                    // If data is null, list becomes null and replaces the previously loaded list.
                    updateState(mutableState) { state ->
                        state.copy(list = it.data?.lists)
                    }
                }
        }
    }
}

/** The function forms of app.flow's emitEvents and setState that this file calls. */
private suspend fun <E> emitEvents(flow: MutableSharedFlow<List<E>>, vararg events: E) = flow.emitEvents(*events)

private fun <S> updateState(flow: MutableStateFlow<S>, reducer: (S) -> S) = flow.setState { reducer(this) }
