package com.evvelin.wallpaperapp.ui.page.mine.distribution

import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import com.evvelin.wallpaperapp.ui.page.mine.UiState

/**
 * Holds a state flow seeded with an empty UiState and a one-shot event stream for the
 * activity.
 */
class DistributionViewModel  : BaseViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Built by createEventFlow and exposed read-only as events.
     */
    private val _events: MutableSharedFlow<List<DistributionEvent>> = createEventFlow()
    val events = _events.asSharedFlow()

}
