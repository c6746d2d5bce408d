/*
 * Keeps this session's placement choices in memory: auth, game, paywall and onboarding type, plus
 * the last product id. Each is changed through its setter, and resetSession restores the defaults
 * for the first three. Only incrementLaunchCount touches persistent storage.
 */
package app.sync

import app.settings.AppPreferences
import com.norririx.selbevex.data.model.AuthPlacement
import com.norririx.selbevex.data.model.GamePlacement
import com.norririx.selbevex.data.model.OnboardingType
import com.norririx.selbevex.data.model.PaywallPlacement
import logging.LoggerHolder

class PlacementStore(val storage: AppPreferences) {

    // -------------------------------------------------------------------------
    // State
    // -------------------------------------------------------------------------

    var authPlacement: AuthPlacement = AuthPlacement.Login
    var gamePlacement: GamePlacement = GamePlacement.Today
        private set
    var paywallPlacement: PaywallPlacement = PaywallPlacement.EMPTY
        private set
    var onboardingType: OnboardingType = OnboardingType.QUIZ_SHORT
        private set

    // -------------------------------------------------------------------------
    // Methods
    // -------------------------------------------------------------------------

    fun logEvent(name: String) {
        LoggerHolder.log(name)
    }

    suspend fun incrementLaunchCount() {
        LoggerHolder.log("incrementLaunchCount")
        // Reads the stored session counter and hands storage the next value, e.g. 4 becomes 5.
        val current = storage.getSessionCounterValue()
        storage.incrementSessionCounter(current + 1)
    }

    /** The test or game last opened from the tests list. */
    var productId: String = ""
        private set

    fun setProductId(productId: String) {
        this.productId = productId
    }

    fun setGamePlacement(placement: GamePlacement) {
        gamePlacement = placement
    }

    fun setPaywallPlacement(placement: PaywallPlacement) {
        paywallPlacement = placement
    }

    fun setOnboardingType(type: OnboardingType) {
        onboardingType = type
    }

    /** Back to the placements of a new session, as after a logout. */
    fun resetSession() {
        // onboardingType and productId are left as they are.
        authPlacement = AuthPlacement.Login
        gamePlacement = GamePlacement.Today
        paywallPlacement = PaywallPlacement.EMPTY
    }


}
