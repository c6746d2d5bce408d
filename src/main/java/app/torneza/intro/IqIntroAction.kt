package app.torneza.intro

import androidx.navigation.NavHostController
import iqintro.IntroEventOne
import iqintro.IntroEventTwo
import iqintro.IqIntroEvent

/**
 * The IQ test intro's events on the navigator: start opens the test, back leaves the intro.
 * kind 1 is the only form the intro uses.
 */
class IqIntroAction(private val kind: Int, private val navigator: NavHostController) : (IqIntroEvent) -> Unit {
    override fun invoke(event: IqIntroEvent) {
        when (event) {
            IntroEventOne -> navigator.navigate("iq-test-trial")
            IntroEventTwo -> navigator.popBackStack()
        }
    }
}
