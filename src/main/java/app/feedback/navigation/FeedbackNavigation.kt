package app.feedback.navigation

import androidx.navigation.NavController
import app.feedback.ShowRateUsCoroutine
import app.feedback2.RateUsSubmitEvent
import app.navigation.NavigationEffectCollector
import com.norririx.selbevex.feedback.FeedbackViewModel
import com.norririx.selbevex.feedback.rate.RateUsViewModel
import com.norririx.selbevex.feedback.rate.UiEvent

/**
 * Handles the feedback screen's requests while it is shown (NavigationEffectCollector kind 1).
 */
suspend fun collectFeedbackNavigation(model: FeedbackViewModel, navigator: NavController) =
    model.eventFlow.collect(NavigationEffectCollector(navigator, navigator.context, 1))

/**
 * Handles the rate-us screen's requests while it is shown: marks the popup as shown when asked,
 * and closes the screen on RateUsSubmitEvent.
 */
suspend fun collectRateUsNavigation(model: RateUsViewModel, navigator: NavController) =
    model.eventFlow.collect { event ->
        when (event) {
            UiEvent.ShowRateUs -> ShowRateUsCoroutine(model).run()
            RateUsSubmitEvent -> navigator.popBackStack()
        }
    }
