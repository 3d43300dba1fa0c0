package com.evvelin.wallpaperapp.ui.page.mine.settings

/**
 * Events sent through eventsFlow. DismissLoadingEvent follows every language update, whether it succeeds or
 * fails.
 */
sealed class SettingsEvent {
    object DismissLoadingEvent : SettingsEvent()
    object LogoutEvent : SettingsEvent()

    /**
     * 显示加载弹窗
     */
    object LoadingEvent : SettingsEvent()

    /**
     * 显示Toast消息
     */
    data class ShowToast(
        val message: String
    ) : SettingsEvent()

    /**
     * 语言切换事件
     */
    object LanguageChangedEvent : SettingsEvent()
}
