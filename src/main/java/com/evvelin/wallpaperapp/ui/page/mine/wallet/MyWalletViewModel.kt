package com.evvelin.wallpaperapp.ui.page.mine.wallet

import com.talrozo.libs.base.BaseViewModel
import flows.FlowObserveExtensions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import state.UiState

class MyWalletViewModel : BaseViewModel() {

    /**
     * The state starts as a default UiState until the view model replaces it.
     */
    private val _state = MutableStateFlow(UiState())
    val state = _state.asStateFlow()

    private val events = FlowObserveExtensions.eventFlow<List<WalletEvent>>()
    /**
     * Read-only view, so only this view model can emit events.
     */
    val records = events.asSharedFlow()

}
