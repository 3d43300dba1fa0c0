/*
 * Exposes the preview page's state as a read-only StateFlow that starts from a default
 * PreviewUiState. Its one-time events are a read-only SharedFlow, which the activity collects in
 * startObserve.
 */
package com.evvelin.wallpaperapp.ui.page.preview

import com.talrozo.libs.base.BaseViewModel
import app.flow.createEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * @desc 壁纸预览页面ViewModel
 */
class WallpaperPreviewViewModel : BaseViewModel() {

    private val _uiState = MutableStateFlow(PreviewUiState())
    val uiState = _uiState.asStateFlow()

    private val eventChannel = createEventFlow<PreviewEvent>()
    val events = eventChannel.asSharedFlow()

}
