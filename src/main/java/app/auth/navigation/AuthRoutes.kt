package app.auth.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The auth graph's routes: objects with a fixed name and hash code (their decompiled Java form is
// in the *Route.java files beside this one).

/** The welcome screen of the auth graph: guest, log in or sign up. */
@Serializable
@SerialName("com.norririx.selbevex.auth.navigation.AuthWelcome")
object WelcomeRoute {
    override fun equals(other: Any?) = other is WelcomeRoute

    override fun hashCode() = -1699793855

    override fun toString() = "AuthWelcome"
}

/** The sign-up screen. */
@Serializable
@SerialName("com.norririx.selbevex.auth.navigation.Signup")
object SignupRoute {
    override fun equals(other: Any?) = other is SignupRoute

    override fun hashCode() = 543586577

    override fun toString() = "Signup"
}

/** The login screen. */
@Serializable
@SerialName("com.norririx.selbevex.auth.navigation.Login")
object LoginRoute {
    override fun equals(other: Any?) = other is LoginRoute

    override fun hashCode() = -265845680

    override fun toString() = "Login"
}

/** The reset-password screen. */
@Serializable
@SerialName("com.norririx.selbevex.auth.navigation.Reset")
object ResetPasswordRoute {
    override fun equals(other: Any?) = other is ResetPasswordRoute

    override fun hashCode() = -260591050

    override fun toString() = "Reset"
}

/** The change-password screen. */
@Serializable
@SerialName("com.norririx.selbevex.auth.navigation.ChangePassword")
object ChangePasswordRoute {
    override fun equals(other: Any?) = other is ChangePasswordRoute

    override fun hashCode() = -498171548

    override fun toString() = "ChangePassword"
}

/** The re-authentication screen (before the account is deleted). */
@Serializable
@SerialName("com.norririx.selbevex.auth.navigation.Reauthenticate")
object ReauthenticateRoute {
    override fun equals(other: Any?) = other is ReauthenticateRoute

    override fun hashCode() = -1076527231

    override fun toString() = "Reauthenticate"
}
