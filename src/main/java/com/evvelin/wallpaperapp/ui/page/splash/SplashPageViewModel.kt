/*
 * Splash view model holding a UiState in a MutableStateFlow, exposed read-only as uiState, and an
 * event flow exposed as events for the activity.
 */
package com.evvelin.wallpaperapp.ui.page.splash

import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import state.UiState

class SplashPageViewModel : BaseViewModel() {
    /**
     * Starts from a default UiState; only this class can write to it.
     */
    private val stateFlow = MutableStateFlow(UiState())

    val uiState = stateFlow.asStateFlow()

    /**
     * One-shot splash events. They are exposed read-only as events, which SplashPageActivity
     * collects.
     */
    private val eventsChannel = createEventFlow<SplashPageEvent>()

    val events = eventsChannel.asSharedFlow()
}
