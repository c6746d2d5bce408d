package navactions

import androidx.navigation.NavController
import app.archetype.ArchetypeTestSpec
import app.archetype.IntroSpec
import app.archetype.TestSpec

/**
 * The archetype report's two actions on the navController: kind 4 returns home (leaves the test),
 * kind 5 takes the test again from its questions.
 */
class NavigationAction(private val kind: Int, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> navController.popBackStack<ArchetypeTestSpec>(inclusive = true)
            else -> navController.navigate(TestSpec) { popUpTo<IntroSpec>() }
        }
    }
}
