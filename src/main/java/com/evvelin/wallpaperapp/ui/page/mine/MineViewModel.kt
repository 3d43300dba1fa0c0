/*
 * Loads the current user for the mine page: a ViewAppear dispatch starts a fetch whose result is
 * saved, copied into the state flow and announced as a batch of events. State holds the latest
 * UserState, and events carries lists of one-shot MineEvents.
 */
package com.evvelin.wallpaperapp.ui.page.mine

import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import app.flow.createEventFlow
import app.flow.emitEvents
import app.flow.setState
import app.result.ErrorUtils
import app.util.UserManager
import com.talrozo.libs.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {

    private val _state = MutableStateFlow(UserState())
    /**
     * Each emission is a list, so one emission can carry several events.
     */
    private val _events: MutableSharedFlow<List<MineEvent>> = createEventFlow()

    val state = _state.asStateFlow()
    val events = _events.asSharedFlow()

    fun dispatch(viewAction: MineAction) {
        when (viewAction) {
            MineAction.ViewAppear -> getUserInfo()
        }
    }

    fun getUserInfo() {
        viewModelScope.launch {
            ApiRepository.getUserInfo()
                .onStart { }
                .catch { t ->
                    ErrorUtils.report(t)
                    // On failure the error is reported, the state is left as it was and no event
                    // is emitted.
                    ErrorUtils.message(t)
                }
                .collect {
                    UserManager.saveUser(it.data)
                    _state.setState { copy(userBean = it.data) }
                    _events.emitEvents(MineEvent.HideLoading, MineEvent.RefreshUser)
                }
        }
    }
}
