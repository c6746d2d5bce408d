package app.torneza

import app.catalog.CacheStrategy
import app.catalog.GameInfo
import app.catalog.GameType
import com.norririx.selbevex.R
import i2.r_2

public object TorneZaDestination : GameInfo {
    override fun type() = GameType.Test
    override fun tag() = "iq"
    override fun level() = 0
    override fun iconRes() = R.drawable.ic_test_iq
    override fun name() = R.string.screen_iq_test
    /**
     * The route, the open target and the repository keys elsewhere all use "iq-test"; change them
     * together.
     */
    override fun route() = "iq-test"
    override fun timestamp() = 0L
    override fun sortOrder() = -1
    override fun cacheStrategy() = CacheStrategy.Test

    override fun open(navController: r_2) {
        // Navigates by the literal route string rather than calling route().
        r_2.s(navController, "iq-test", null, 6)
    }
}
