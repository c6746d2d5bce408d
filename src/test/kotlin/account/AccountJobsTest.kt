/*
 * Drives the account pages through the running app's UI. Each test signs up a guest with a fresh
 * email, then checks logout, login, password reset, password change or deletion against the screen
 * text and the FirebaseAuth current user. The helpers depend on screen state: logIn and the
 * "Already registered? Log in" tap expect the page that logOut leaves.
 */
package account

import com.google.firebase.auth.FirebaseAuth
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import support.AppTest

/** The account pages, reached from Profile, Settings and Account as a user does. */
class AccountJobsTest : AppTest() {
    /**
     * A random UUID gives each test instance its own account, so a sign-up never meets an address
     * registered by an earlier run.
     */
    private val email = "user-${UUID.randomUUID()}@example.com"
    private val auth get() = FirebaseAuth.getInstance()

    /** A guest at home signs up from the account page, which then shows the email. */
    private fun signUp(): String {
        startAtHome()
        // The guest's uid is read before sign-up so a test can check that signing up keeps that
        // same user.
        val guest = auth.currentUser!!.uid
        openSettings()
        screen.tap("Account")
        screen.tap("Create account")
        // The form takes no malformed email and no password under six characters.
        screen.type("Email", "not-an-email")
        screen.type("Password", "secret1")
        waitFor("Sign up (disabled)")
        screen.type("Email", email)
        // The email is now valid, but "12345" has five characters, one short of the six the form
        // needs, so the button stays disabled.
        screen.type("Password", "12345")
        waitFor("Sign up (disabled)")
        screen.type("Password", "secret1")
        screen.tap("Sign up")
        waitFor(email)
        return guest
    }

    private fun logOut() {
        screen.tap("Log out")
        screen.tap("Log out", 2)
        waitFor("Continue as a guest")
    }

    /** Types the account's email and [password] into a form and sends it with [button]. */
    private fun logIn(password: String, button: String = "Log in") {
        screen.type("Email", email)
        screen.type("Password", password)
        screen.tap(button)
    }

    @Test
    fun signUpKeepsTheGuestsProgress() {
        val guest = signUp()
        assertEquals(email, auth.currentUser?.email)
        // A uid equal to the guest's shows the guest account was upgraded in place rather than
        // replaced.
        assertEquals(guest, auth.currentUser?.uid)
        // Also checks the synced user record from the repository, not only the auth user, for the
        // new email.
        assertEquals(email, runBlocking { component.userSyncRepositoryProvider.get().fetchUser() }?.email)
    }

    @Test
    fun logOutAndSignInWithEmailAndPassword() {
        signUp()
        logOut()
        assertNull(auth.currentUser)
        screen.tap("Already registered? Log in")
        logIn("wrong-password")
        waitFor("password is invalid")
        assertNull(auth.currentUser)
        screen.tap("OK")
        logIn("secret1")
        // Polls the auth state rather than screen text, since sign-in completes asynchronously.
        waitUntil("signed in") { auth.currentUser?.email == email }
        waitFor("Today's training", 20_000)
    }

    @Test
    fun resetPassword() {
        signUp()
        logOut()
        screen.tap("Already registered? Log in")
        screen.tap("Forgot password?")
        // The prefix makes an address with no account, so the first send must fail with "no user
        // record".
        screen.type("Email", "nobody-$email")
        screen.tap("Send")
        waitFor("no user record")
        screen.tap("OK")
        screen.type("Email", email)
        screen.tap("Send")
        waitFor("Check your email for a link to reset your password")
    }

    @Test
    fun changePasswordAfterReauthentication() {
        signUp()
        screen.tap("Change password")
        screen.type("Current password", "secret1")
        screen.type("New password", "secret2")
        screen.type("Repeat new password", "secret3")
        screen.tap("Change password", 2)
        waitFor("Passwords do not match")
        screen.tap("OK")
        screen.type("Current password", "wrong-password")
        // The repeat now matches but the current password is wrong, so reauthentication alone
        // causes this failure.
        screen.type("Repeat new password", "secret2")
        screen.tap("Change password", 2)
        waitFor("password is invalid")
        screen.tap("OK")
        screen.type("Current password", "secret1")
        screen.tap("Change password", 2)
        waitFor("Delete account")
        logOut()
        screen.tap("Already registered? Log in")
        logIn("secret2")
        waitUntil("signed in") { auth.currentUser?.email == email }
    }

    @Test
    fun deleteAccountAfterTwoStepsAndThePasswordAgain() {
        signUp()
        screen.tap("Delete account")
        screen.tap("Delete account", 2)
        screen.tap("Delete and log out")
        waitFor("Enter your email and password again to delete your account")
        logIn("secret1", button = "Confirm")
        waitFor("Continue as a guest")
        assertNull(auth.currentUser)
        screen.tap("Already registered? Log in")
        logIn("secret1")
        // The deleted account's old email and password must no longer find a user record.
        waitFor("no user record")
    }
}
