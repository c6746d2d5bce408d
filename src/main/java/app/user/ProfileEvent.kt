/*
 * Defines four profile events as data objects that carry no payload.
 */
package app.user

sealed interface ProfileEvent {
    data object DismissEvent : ProfileEvent
    data object RefreshEvent : ProfileEvent
    data object BackEvent : ProfileEvent
    data object SettingsEvent : ProfileEvent
}
