package settings

import android.content.Intent
import androidx.compose.ui.text.input.TextFieldValue
import app.navigation.ContactSupportRoute
import app.navigation.DebugRoute
import app.navigation.SettingsRoute
import app.debuglog.DebugLogUploader
import app.main.Destination
import app.profile.ProfileScreen
import com.google.firebase.storage.FirebaseStorage
import com.norririx.selbevex.data.model.UserModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** JOBS.md 18: the settings rows and links, contact support, the debug menu. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val host = SettingsHost()
    private val screen = host.screen

    private fun showManageRow(on: Boolean) =
        host.component.remoteConfigRepositoryProvider.get().remoteConfig.setDefaultsAsync(mapOf("show_manage_subscription" to on))

    @Test
    fun rowsOpenTheirLinksAndScreens() {
        showManageRow(true)
        // Profile's Settings button opens the settings rows.
        host.open("home") { ProfileScreen(it) }
        screen.tap("Settings")
        assertEquals("com.norririx.selbevex.settings.navigation.Settings", host.route)
        screen.tap("Privacy Policy")
        assertEquals("https://product.example/privacy_policy", host.nextStarted().data.toString())
        screen.tap("Terms of Use")
        assertEquals("https://product.example/terms", host.nextStarted().data.toString())
        for ((row, route) in listOf("Contact support" to "ContactSupport", "Debug menu" to "Debug", "Manage subscription" to "ManageSubscription")) {
            screen.tap(row)
            assertEquals("com.norririx.selbevex.settings.navigation.$route", host.route)
            host.nav.popBackStack()
            screen.idle()
        }
        screen.tap("Send feedback")
        screen.tap("Weekly report")
        screen.tap("Account")
        assertEquals(listOf(Destination.Feedback, Destination.WeeklyReport, Destination.AccountSettings), host.handed)
        screen.tap("back")
        assertEquals("home", host.route)
    }

    @Test
    fun manageSubscriptionRowFollowsTheRemoteFlag() {
        showManageRow(false)
        host.open(SettingsRoute.INSTANCE)
        assertFalse("Manage subscription" in screen.texts())
        assertTrue("Contact support" in screen.texts())
    }

    @Test
    fun contactSupportMailsTheAccountDetailsAndUploadsTheLogs() {
        val auth = host.component.authRepositoryProvider.get()
        runBlocking {
            auth.loginAnonymously()
            host.component.userSyncRepositoryProvider.get().saveUser(UserModel().copy(id = auth.getUserId(), email = "ann@example.com"))
        }
        DebugLogUploader.log("support opened")
        DebugLogUploader.executor.submit {}.get()
        host.open(ContactSupportRoute.INSTANCE)
        screen.tap("Email support")
        val mail = host.nextStarted()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.data.toString())
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("ID: ${auth.getUserId()}\nemail: ann@example.com\nDevice: "))
        val uploads = File(FirebaseStorage.localRoot, "storage-bucket.example/debug-logs/android/prod/${auth.getUserId()}")
        screen.waitFor { uploads.listFiles().orEmpty().any { it.name.endsWith("_debug_log.zip") } }
    }

    @Test
    fun debugMenuKeepsTheLevelAndItsOverrideGrantsNoPremium() {
        host.open(DebugRoute.INSTANCE)
        assertTrue("Fill level and subLevel in format: XX/YY" in screen.texts())
        screen.type("4/2")
        screen.tap("Subscribed override")
        val preferences = host.component.preferenceStoreProvider.get().storage
        screen.waitFor { runBlocking { preferences.getCustomLevelParts() } == Pair(4, 2) }
        screen.waitFor { runBlocking { preferences.isFreePremium() } }
        // The switch is stored and shown, but billing stays unpaid.
        assertFalse(host.component.billingRepositoryProvider.get().uiState.value)
        // A level typed as something else keeps only the numbers it can read.
        screen.type("4/x")
        screen.waitFor { runBlocking { preferences.getCustomLevelParts() } == Pair(4, null) }
        screen.tap("back")
        assertEquals("home", host.route)
    }
}
