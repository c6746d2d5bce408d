/*
 * Lists the events the account settings screen sends to its view model: going back or to another
 * screen, and opening, confirming or dismissing the log-out, delete and error pop-ups.
 */
package app.account

/**
 * What the account settings screen sends to AccountSettingsViewModel.onEvent.
 */
sealed interface AccountEvent {
    data object EventBack : AccountEvent
    data object EventCreateAccount : AccountEvent
    data object EventChangePassword : AccountEvent
    data object EventLogOut : AccountEvent
    data object EventLogOutDismiss : AccountEvent
    data object EventLogOutConfirm : AccountEvent
    data object EventDeleteAccount : AccountEvent
    data object EventDeleteConfirm : AccountEvent
    data object EventDeleteDismiss : AccountEvent
    data object EventErrorDismiss : AccountEvent
}
