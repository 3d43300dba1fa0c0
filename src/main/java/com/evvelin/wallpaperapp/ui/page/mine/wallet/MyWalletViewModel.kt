/*
 * Holds a state flow that starts from a default UiState and an event flow of WalletEvent, both
 * exposed read-only; nothing in this class writes to either.
 */
package com.evvelin.wallpaperapp.ui.page.mine.wallet

import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import com.evvelin.wallpaperapp.ui.page.mine.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class MyWalletViewModel : BaseViewModel() {

    private val _state = MutableStateFlow(UiState())
    val state = _state.asStateFlow()

    private val _events = createEventFlow<WalletEvent>()
    val events = _events.asSharedFlow()

}
