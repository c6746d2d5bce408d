package profileui

/** Navigation the profile answers with. */
sealed interface ProfileAction

data object ProfileDismissAction : ProfileAction

data object ProfileBackAction : ProfileAction

data object ProfileSettingsAction : ProfileAction
