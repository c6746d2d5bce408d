package app.events

/**
 * Clicks on the settings screen rows; EventHandler index 11 turns each into a navigation request.
 */
sealed interface SettingsEvent {
    data object EventStart : SettingsEvent
    data object EventNext : SettingsEvent
    data object EventOpen : SettingsEvent
    data object EventRetry : SettingsEvent
    data object EventSkip : SettingsEvent
    data object EventDismiss : SettingsEvent
    data object EventClose : SettingsEvent
    data object EventHelp : SettingsEvent
    data object EventNone : SettingsEvent
}
