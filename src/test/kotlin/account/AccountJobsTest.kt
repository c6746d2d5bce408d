package account

import accountevents.Reauthenticate
import accountevents.WelcomeAuth
import android.os.Looper
import app.account.AccountEvent
import changepasswordui.ChangePasswordEvent
import com.norririx.selbevex.R
import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel
import com.norririx.selbevex.auth.login.LoginViewModel
import com.norririx.selbevex.auth.reauthenticate.ReauthenticateViewModel
import com.norririx.selbevex.auth.reset.ResetPasswordViewModel
import com.norririx.selbevex.auth.signup.SignupViewModel
import com.norririx.selbevex.auth.welcome.WelcomeAuthViewModel
import com.norririx.selbevex.data.model.UserModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import loginui.LoginEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reauthenticate.ui.ReauthenticateEvent as ReauthenticateEffect
import reauthui.ReauthenticateEvent
import resetui.ResetPasswordEvent
import signup.SignupEvent
import signup.ui.SignupEvent as SignupEffect
import java.util.UUID
import androidx.lifecycle.SavedStateHandle
import component.RetainedComponentImpl
import component.ViewModelComponentImpl
import viewmodels.factory.ProviderComponent
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.navigation.authGraph
import app.main.Destination
import app.settings2.AccountSettings
import com.norririx.selbevex.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import settings.Screen

/**
 * The account jobs, with view models built by the app's own components (the providers its view-model
 * factory uses), on the Auth and Database stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val app = ProviderComponent(RuntimeEnvironment.getApplication())
    private val email = "user-${UUID.randomUUID()}@example.com"

    private val viewModels = ViewModelComponentImpl(app, RetainedComponentImpl(app), SavedStateHandle())

    private fun login() = viewModels.loginViewModelProvider.get() as LoginViewModel

    // After a log out the app shows the welcome screen, which sets the login placement.
    private fun welcome() = viewModels.welcomeAuthViewModelProvider.get() as WelcomeAuthViewModel

    private fun signup() = viewModels.signupViewModelProvider.get() as SignupViewModel

    private fun reset() = viewModels.resetPasswordViewModelProvider.get() as ResetPasswordViewModel

    private fun changePassword() = viewModels.changePasswordViewModelProvider.get() as ChangePasswordViewModel

    private fun reauthenticate() = viewModels.reauthenticateViewModelProvider.get() as ReauthenticateViewModel

    private fun accountSettings() = viewModels.accountSettingsViewModelProvider.get() as AccountSettingsViewModel

    /** Runs the main looper until [check] gives a value, for up to 10 s. */
    private fun <T> await(check: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** Runs [action] while a collector waits on the screen's events, as the screen's own does. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <E> Flow<E>.after(action: () -> Unit): E {
        val event = CoroutineScope(Dispatchers.Unconfined).async(start = CoroutineStart.UNDISPATCHED) { first() }
        action()
        return await { if (event.isCompleted) event.getCompleted() else null }
    }

    // A guest with progress, signed up from account settings, so email and password are linked.
    private fun signUpGuest(password: String = "secret1"): SignupViewModel {
        val settings = accountSettings()
        settings.authRepository.auth.signOut()
        runBlocking {
            settings.authRepository.loginAnonymously()
            settings.userRepository.saveUser(UserModel().copy(name = "guest"))
        }
        settings.loadProfile()
        assertEquals(accountevents.CreateAccount, settings.events.after { settings.onEvent(AccountEvent.EventCreateAccount) })
        val signup = signup()
        assertEquals(SignupEffect.AccountSettings,
            signup.eventFlow.after { signup.onEvent(SignupEvent.SignupCredentials(email, password)) })
        return signup
    }

    @Test
    fun signUpKeepsTheGuestsProgress() {
        val signup = signUpGuest()
        val guestId = signup.uiState.value.oldUserId
        assertEquals(email, signup.authRepository.auth.currentUser?.email)
        assertEquals(guestId, signup.authRepository.getUserId())
        val user = runBlocking { signup.userRepository.fetchUser() }
        assertEquals("guest", user?.name)
        assertEquals(email, user?.email)
    }

    @Test
    fun signInWithEmailAndPassword() {
        signUpGuest().authRepository.logout()
        welcome()
        val login = login()
        login.eventFlow.after { login.onEvent(LoginEvent.LoginRequest(email, "secret1")) }
        assertEquals(email, login.authRepository.auth.currentUser?.email)
        assertNull(login.uiState.value.error)
    }

    @Test
    fun mistakesAreShown() {
        signUpGuest().authRepository.logout()
        welcome()
        val login = login()
        login.onEvent(LoginEvent.LoginRequest(email, "wrong-password"))
        assertTrue(await { login.uiState.value.error?.title }.contains("password is invalid"))
        assertNull(login.authRepository.auth.currentUser)

        val signup = signup()
        signup.onEvent(SignupEvent.SignupCredentials("not-an-email", "secret1"))
        assertTrue(await { signup.uiState.value.error?.title }.contains("badly formatted"))
        signup.onEvent(SignupEvent.ErrorDismissed)
        signup.onEvent(SignupEvent.SignupCredentials("new-$email", "12345"))
        assertTrue(await { signup.uiState.value.error?.title }.contains("at least 6 characters"))
    }

    @Test
    fun resetPassword() {
        signUpGuest()
        val reset = reset()
        reset.onEvent(ResetPasswordEvent.ResetRequest(email))
        await { reset.uiState.value.showSuccess.takeIf { it } }

        reset.onEvent(ResetPasswordEvent.ResetRequest("nobody-$email"))
        assertNotNull(await { reset.uiState.value.error })
    }

    @Test
    fun changePasswordAfterReauthentication() {
        signUpGuest()
        val change = changePassword()
        change.onEvent(ChangePasswordEvent.ChangePasswordRequest("secret1", "secret2", "other"))
        assertEquals(R.string.passwords_do_not_match, change.uiState.value.error?.message)
        change.onEvent(ChangePasswordEvent.ErrorDismissed)
        change.onEvent(ChangePasswordEvent.ChangePasswordRequest("wrong-password", "secret2", "secret2"))
        assertNotNull(await { change.uiState.value.error })
        assertEquals(changepassword.ui.ChangePasswordEvent.AccountSettings, change.eventFlow.after {
            change.onEvent(ChangePasswordEvent.ChangePasswordRequest("secret1", "secret2", "secret2"))
        })

        change.authRepository.logout()
        val login = login()
        login.eventFlow.after { login.onEvent(LoginEvent.LoginRequest(email, "secret2")) }
        assertEquals(email, login.authRepository.auth.currentUser?.email)
    }

    @Test
    fun accountSettingsShowsTheEmailAndDeletesAfterTwoSteps() {
        signUpGuest()
        val settings = accountSettings()
        assertEquals(email, settings.uiState.value.email)

        // Delete: the warning, the final step, then the password is asked again.
        settings.onEvent(AccountEvent.EventDeleteAccount)
        assertTrue(settings.uiState.value.showDeletePopup)
        assertTrue(settings.events.after { settings.onEvent(AccountEvent.EventDeleteConfirm) } is Reauthenticate)
        val reauth = reauthenticate()
        assertEquals(ReauthenticateEffect.AccountDeleted,
            reauth.eventFlow.after { reauth.onEvent(ReauthenticateEvent.ReauthenticateRequest(email, "secret1")) })
        assertNull(reauth.authRepository.auth.currentUser)
        val login = login()
        login.onEvent(LoginEvent.LoginRequest(email, "secret1"))
        assertNotNull(await { login.uiState.value.error })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun accountSettingsScreenShowsTheEmailAndOpensChangePassword() {
        signUpGuest()
        // The account settings destination as the main graph joins it (authGraph), over an empty home.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val handed = mutableListOf<Destination>()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = AccountSettings) {
                composable("home") {}
                authGraph(nav) { handed += it }
            }
        }
        val screen = Screen(activity)
        screen.waitFor { email in screen.texts() }
        screen.tap(activity.getString(R.string.change_password_title))
        screen.waitFor { handed.isNotEmpty() }
        assertEquals(listOf(Destination.ChangePassword), handed)
    }

    @Test
    fun logOut() {
        signUpGuest()
        val settings = accountSettings()
        settings.onEvent(AccountEvent.EventLogOut)
        assertTrue(settings.uiState.value.showLogoutPopup)
        assertEquals(WelcomeAuth, settings.events.after { settings.onEvent(AccountEvent.EventLogOutConfirm) })
        assertNull(settings.authRepository.auth.currentUser)
    }
}
