package settingsstate

/**
 * State of the settings screen; [active] shows the manage-subscription row.
 */
data class SettingsState(
    val active: Boolean = false,
)
