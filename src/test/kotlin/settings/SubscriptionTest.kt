/*
 * Taps through Manage subscription's cancel and refund pages with events recorded, then checks the
 * survey answer each page sent, the help link that was started, and the order of the click events.
 */
package settings

import org.junit.Assert.assertEquals
import org.junit.Test
import support.AppTest

/** Manage subscription, with the cancel, refund and web-subscription pages and surveys. */
class SubscriptionTest : AppTest() {
    @Test
    fun manageLeadsToEachPageWithItsSurvey() {
        startAtHome()
        // Recording starts before Settings opens, so every click event from Manage subscription
        // onwards is captured.
        val events = recordEvents()
        openSettings()
        screen.tap("Manage subscription")
        screen.tap("Cancel subscription")
        screen.tap("Yes")
        waitFor("Thanks for your answer")
        screen.back()
        screen.tap("Get a refund")
        screen.tap("No")
        // How it works opens the Play help page.
        screen.tap("How refunds work")
        assertEquals(listOf("android.intent.action.VIEW https://support.google.com/googleplay/answer/2479637"), screen.startedIntents())
        assertEquals(
            listOf(
                mapOf("answer" to "yes", "placement" to "cancel_subscription"),
                mapOf("answer" to "no", "placement" to "get_a_refund"),
            ),
            events.filter { it.name == "manage_subscription_survey_answered" }.map { it.params },
        )
        // Only names ending in _clicked are compared, so other events sent in between do not
        // affect the order check.
        assertEquals(
            listOf("manage_subscription_clicked", "cancel_subscription_clicked", "get_a_refund_clicked"),
            events.map { it.name }.filter { it.endsWith("_clicked") },
        )
    }
}
