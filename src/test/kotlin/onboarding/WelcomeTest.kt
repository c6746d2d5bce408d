/*
 * Walks the welcome page by resource strings, not literal text: from a signed-out first start it
 * opens the login form and backs out, then taps the guest button and waits until Firebase holds an
 * anonymous user.
 */
package onboarding

import com.google.firebase.auth.FirebaseAuth
import com.norririx.selbevex.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import support.AppTest

/** A first start shows the welcome screen; log in opens the login form, a guest goes on to onboarding. */
class WelcomeTest : AppTest() {
    @Test
    fun firstStartOffersLoginAndGuest() {
        // Signing out first makes the start open the welcome page, not a screen for a stored user.
        FirebaseAuth.getInstance().signOut()
        val app = RuntimeEnvironment.getApplication()
        start()
        val guest = app.getString(R.string.welcome_continue_as_guest)
        waitFor(guest)

        screen.tap(app.getString(R.string.already_registered))
        waitFor(app.getString(R.string.login_title))
        screen.back()
        waitFor(guest)

        screen.tap(guest)
        waitUntil("a guest signed in") { guest !in screen.text() && FirebaseAuth.getInstance().currentUser != null }
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertFalse(app.getString(R.string.welcome_title) in screen.text())
    }
}
