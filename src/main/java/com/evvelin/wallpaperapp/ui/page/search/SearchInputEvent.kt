package com.evvelin.wallpaperapp.ui.page.search

/**
 * One-off signals for the record list, sent in load, clear order.
 */
sealed class RecordCommand{
    data class ShowToast(
        val message: String
    ): RecordCommand()
    object ClearRecords: RecordCommand()
    object LoadRecords: RecordCommand()
}
