/*
 * Composable body that fills the whole screen with a Material 3 Surface and composes
 * OnboardingContent inside it. It passes the activity, the shared navigated flag, the nav
 * controller and the connectivity value through unchanged.
 */
package app.host

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.runComposable
import com.norririx.selbevex.ui.MainActivity
import kotlin.jvm.internal.Ref

class ScaffoldContent(
    private val activity: MainActivity,
    private val navigated: Ref.BooleanRef,
    private val navController: NavHostController,
    private val hasInternet: Boolean,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) = runComposable(composer) {
        Surface(
            modifier = Modifier.fillMaxSize(1f),
        ) {
            // Invoked at once with the current composer, so the onboarding content composes as
            // part of this Surface's content.
            OnboardingContent(activity, navigated, navController, hasInternet)(currentComposer, 0)
        }
    }
}
