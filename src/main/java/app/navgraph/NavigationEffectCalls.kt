package app.navgraph

import androidx.navigation.NavController
import seamlesspause.SeamlessPauseEvent
import seamlesstutorial.SeamlessTutorialEvent

/** Seamless Line's level choice and tutorial steps: NavigationEffectHandler feature 14. */
suspend fun handleNavigationEffect(event: SeamlessTutorialEvent, navController: NavController) =
    NavigationEffectHandler(14, navController).emit(event)

/** Seamless Line's tutorial end (a new game, back to the game, or out): NavigationEffectHandler feature 15. */
suspend fun handleNavigationEffect(event: SeamlessPauseEvent, navController: NavController) =
    NavigationEffectHandler(15, navController).emit(event)
