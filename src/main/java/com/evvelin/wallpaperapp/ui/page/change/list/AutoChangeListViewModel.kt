/*
 * Drives a list screen of subscribed images: loadImgList fetches the list into state, and delete
 * removes images by id. Both run a repository flow in rxLifeScope and wrap it in ShowLoading and
 * HideLoading events. A failure is reported and becomes a toast. Events go out as lists on a
 * shared flow, while the list itself lives in a state flow that the screen observes.
 */
package com.evvelin.wallpaperapp.ui.page.change.list

import androidx.lifecycle.rxLifeScope
import app.api.ApiRepository
import app.event.Placeholder
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils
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

    /**
     * Only loadImgList writes this; delete leaves it unchanged, so a removal reaches the screen
     * only through DelSuccess.
     */
    private val mutableState: MutableStateFlow<AutoChangeListState> = MutableStateFlow(AutoChangeListState())

    val state: StateFlow<AutoChangeListState> = mutableState.asStateFlow()

    private val eventChannel: MutableSharedFlow<List<AutoChangeListEvent>> = createEventFlow()

    val events: SharedFlow<List<AutoChangeListEvent>> = eventChannel.asSharedFlow()

    fun delete(ids: List<Int>) {
        // ShowLoading is emitted in onStart, before the request runs, and every outcome below
        // emits HideLoading afterwards.
        rxLifeScope.launch {
            ApiRepository.deleteSubscribeImages(ids)
                .onStart { sendShowLoading() }
                .catch {
                    val msg = ErrorUtils.message(it)
                    ErrorUtils.report(it)
                    // HideLoading goes out before the toast, so the failure message arrives after
                    // the loading is hidden.
                    sendHideLoading()

                    sendToast(msg)
                }
                .collect {
                    sendHideLoading()

                    // DelSuccess carries the ids that were passed in, not anything read from the
                    // response, so the screen learns which entries the request removed.
                    eventChannel.emitEvents(AutoChangeListEvent.DelSuccess(ids))
                    // notify other pages that the library changed, as the change times do
                    LiveEventBus.get<Placeholder>(Placeholder::class.java.name).post(Placeholder)
                }
        }
    }

    private suspend fun sendShowLoading() = eventChannel.emitEvents(AutoChangeListEvent.ShowLoading)

    private suspend fun sendHideLoading() = eventChannel.emitEvents(AutoChangeListEvent.HideLoading)

    private suspend fun sendToast(msg: String) = eventChannel.emitEvents(AutoChangeListEvent.ShowToast(msg))

    fun loadImgList() {
        rxLifeScope.launch {
            // Unlike delete, a successful load emits no event beyond HideLoading; the result
            // reaches the screen through state only.
            ApiRepository.getSubscribeImages()
                .onStart { sendShowLoading() }
                .catch {
                    val msg = ErrorUtils.message(it)
                    ErrorUtils.report(it)
                    sendHideLoading()

                    sendToast(msg)
                }
                .collect {
                    sendHideLoading()

                    mutableState.setState {
                        // If data or its lists is null, list becomes null instead of keeping the
                        // previous list.
                        copy(list = it.data?.lists)
                    }
                }
        }
    }
}
