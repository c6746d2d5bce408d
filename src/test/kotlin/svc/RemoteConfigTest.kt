package svc

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 36: remote config gives the catalogue, the paywall and the flags. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Test
    fun catalogueAndFlagsComeFromTheConfig() = onMain {
        val config = ServiceWiring().component.remoteConfigRepositoryProvider.get()
        config.fetch(forceFetch = true)
        val paywall = config.getPaywallConfig()
        assertEquals(listOf("premium_weekly", "premium_monthly", "premium_yearly"), paywall.products)
        assertEquals("premium_yearly", paywall.popularProduct)
        assertEquals(listOf("memory", "attention", "problemsolving", "creativethinking"), config.getGameCategories2().map { it.id })
        assertEquals(listOf("iq-test", "adhd-test", "archetype-test"),
            config.getGamesConfig().testCategories.flatMap { category -> category.tests.map { it.id } })
        assertTrue(config.remoteConfig.getBoolean("show_manage_subscription"))
        assertFalse(config.isGarbeTixEasterTheme())
    }
}
