package settings.ui

/**
 * Navigation requests of the settings screen, sent by SettingsViewModel and handled by
 * SettingsEventsCollector.
 */
enum class SettingsEvent {
    Back,
    PrivacyPolicy,
    Terms,
    ContactSupport,
    Debug,
    Feedback,
    WeeklyReport,
    AccountSettings,
    ManageSubscription,
}
