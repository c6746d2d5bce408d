package app.main

/**
 * The screens a feature hands back to the main navigation, which knows their routes.
 */
enum class Destination {
    Onboarding,
    Paywall,
    Lobby,
    WelcomeAuth,
    AccountSettings,
    RateApp,
    Feedback,
    WeeklyReport,
    ChangePassword,
    Reauthenticate,
    Signup,
    TodayFlow,
}
