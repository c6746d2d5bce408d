package accountevents

/**
 * Where the account settings screen asks to go next (EventRouter kind 25).
 */
sealed interface AccountAction

/** Back: pops the account settings screen. */
data object Login : AccountAction

data object CreateAccount : AccountAction

data object ChangePassword : AccountAction

/** After logging out or deleting the account. */
data object WelcomeAuth : AccountAction

/** A registered account is deleted only after the password is asked again. */
data class Reauthenticate(val reason: String) : AccountAction
