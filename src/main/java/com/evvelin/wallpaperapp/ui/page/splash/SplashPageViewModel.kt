package com.evvelin.wallpaperapp.ui.page.splash

import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow as eventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import state.UiState

class SplashPageViewModel : BaseViewModel() {
    private val stateFlow = MutableStateFlow(UiState())

    val uiState = stateFlow.asStateFlow()

    /**
     * One-shot splash events. They are exposed read-only as items, which SplashPageActivity
     * collects.
     */
    private val itemsChannel = eventFlow<SplashPageEvent>()

    val items = itemsChannel.asSharedFlow()
}
