package svc

import org.junit.Assert.assertFalse
import org.junit.Test
import support.AppTest

/** The values a console holds (here a file, as the launcher's LAUNCH_CONFIG) change what the app shows. */
class RemoteConfigTest : AppTest() {
    private fun game(id: String, name: String, show: Boolean = true) =
        """{"coming_soon":false,"cover":{"landingImage":"","roundIcon":""},"id":"$id","name":"$name","position":1,"premium":false,"show":$show}"""

    @Test
    fun theCatalogueAndTheSettingsFlagComeFromTheConfig() {
        console("""{"show_manage_subscription": false, "games_and_tests": {"game_categories": [
            {"id":"memory","name":"Memory","position":1,"tests":[],"games":[${game("lost-order", "Lost Order")},${game("twin-hunt", "Twin Hunt", show = false)}]},
            {"id":"attention","name":"Attention","position":2,"tests":[],"games":[${game("num-order", "Num Order")}]}],
            "test_categories": [{"id":"general","name":"General","position":1,"games":[],"tests":[${game("iq-test", "IQ Test")}]}]}}""")
        signInPremium()
        start()
        waitFor("Today's training")
        screen.tap("Games")
        waitFor("Num Order")
        val games = screen.text()
        // Lost Order under Memory, Num Order under Attention; the hidden Twin Hunt and the
        // categories and games the config leaves out don't show.
        assert(games.contains("Memory\n[Lost Order]\nAttention\n[Num Order]")) { games }
        listOf("Twin Hunt", "Hidden Pandas", "Problem solving").forEach { assertFalse(it, games.contains(it)) }
        screen.tap("Profile")
        screen.tap("Settings")
        waitFor("Contact support")
        assertFalse(screen.text().contains("Manage subscription"))
    }

    @Test
    fun theWelcomePageFollowsItsFlags() {
        console("""{"welcome_button_text": {"text_id": "I already have a subscription"},
            "personalized_onboarding": {"enable": true, "famous_gender_mode": "female"}}""")
        start()
        waitFor("I already have a subscription")
        // The personalized onboarding asks a guest to log in rather than to continue as a guest.
        assert(screen.text().contains("Welcome\nLog in\n")) { screen.text() }
    }
}
