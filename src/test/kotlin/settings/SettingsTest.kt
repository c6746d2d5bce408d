package settings

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import support.AppTest

/** The settings rows and links and the debug menu, from the Profile tab (contact support: svc/DebugLogTest). */
class SettingsTest : AppTest() {
    @Test
    fun rowsOpenTheirLinksAndScreens() {
        startAtHome()
        openSettings()
        screen.tap("Privacy Policy")
        assertEquals(listOf("android.intent.action.VIEW https://product.example/privacy_policy"), screen.startedIntents())
        screen.tap("Terms of Use")
        assertEquals(listOf("android.intent.action.VIEW https://product.example/terms"), screen.startedIntents())
        for ((row, page) in listOf(
            "Contact support" to "Email support", "Debug menu" to "Subscribed override",
            "Manage subscription" to "Get a refund", "Send feedback" to "Your feedback",
            "Weekly report" to "Levels played", "Account" to "Guest account",
        )) {
            screen.tap(row)
            waitFor(page)
            screen.back()
            waitFor("Privacy Policy")
        }
        // The back arrow (the first node labelled back) returns to Profile.
        screen.tap("back", 1)
        waitFor("Levels completed")
    }

    @Test
    fun debugMenuKeepsTheLevelAndItsOverrideGrantsNoPremium() {
        startAtHome()
        openSettings()
        screen.tap("Debug menu")
        waitFor("Fill level and subLevel in format: XX/YY")
        screen.type(null, "4/2")
        screen.tap("Subscribed override")
        val preferences = component.preferenceStoreProvider.get().storage
        waitUntil("the level kept") { runBlocking { preferences.getCustomLevelParts() } == Pair(4, 2) }
        waitUntil("the override kept") { runBlocking { preferences.isFreePremium() } }
        // The switch is stored and shown, but billing stays unpaid.
        assertFalse(component.billingRepositoryProvider.get().uiState.value)
        // A level typed as something else keeps only the numbers it can read.
        screen.type(null, "4/x")
        waitUntil("the level kept") { runBlocking { preferences.getCustomLevelParts() } == Pair(4, null) }
    }
}
