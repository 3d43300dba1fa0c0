/*
 * Declares the actions the mine page sends to its view model.
 */
package com.evvelin.wallpaperapp.ui.page.mine

sealed class MineAction {
    object ViewAppear : MineAction()
}
