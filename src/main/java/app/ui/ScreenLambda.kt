/*
 * Packs many small one-argument callbacks into one class, picked by kind. They cover navigation
 * argument setup, animated-content transitions, view-model creation from a factory, offset
 * negation and string joining. Each branch first casts the argument to the type it expects, so
 * passing the wrong type for a kind throws ClassCastException. Branches that only cast return
 * Unit, and the transition branches return a ContentTransform.
 */
package app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.puzzle.state.PlanetTile
import app.priromex.board.PriroMexEvent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import app.events6.NavLambda
import com.norririx.selbevex.game.intro.IntroGameViewModel.Factory as ViewModelFactory
import app.onboarding.state.UiEvent
import game.grid.GarbeTixEvent
import java.util.LinkedList

class ScreenLambda(
  private val kind: Int
) : (Any) -> Any {
  override fun invoke(p: Any): Any = when (kind) {
    0 -> {
      val builder = p as UiEvent
    }

    1 -> {
      val builder = p as UiEvent
    }

    // New content slides in by NavLambda(0)'s offset while old content slides out through kind 3,
    // each combined with a fade. For a 400px-wide item, kind 3 returns -400, so the old content
    // leaves to the left.
    2 -> {
      val scope = p as AnimatedContentTransitionScope<*>
      (slideInHorizontally(initialOffsetX = NavLambda(0) as (Int) -> Int) + fadeIn())
        .togetherWith(slideOutHorizontally(targetOffsetX = ScreenLambda(3) as (Int) -> Int) + fadeOut())
    }

    3 -> {
      val i = p as Int
      -i
    }

    // Same as kind 2, except that its exit offset comes from kind 5, which also negates.
    4 -> {
      val scope = p as AnimatedContentTransitionScope<*>
      (slideInHorizontally(initialOffsetX = NavLambda(0) as (Int) -> Int) + fadeIn())
        .togetherWith(slideOutHorizontally(targetOffsetX = ScreenLambda(5) as (Int) -> Int) + fadeOut())
    }

    5 -> {
      val i = p as Int
      -i
    }

    6 -> {
      val builder = p as DrawScope
    }

    7 -> {
      // Declares an Int argument with a default of -1; kinds 12 to 16 are the same but default to
      // 0.
      val builder = p as NavArgumentBuilder
      builder.type = NavType.IntType
      builder.defaultValue = -1
    }

    8 -> {
      // Creates the view model from the factory with the string shown; kinds 19, 23 and 26 do the
      // same with other strings.
      val key = p as ViewModelFactory
      key.create("orbit-king")
    }

    9 -> {
      val scope = p as AnimatedContentTransitionScope<*>
      // A 600ms crossfade; kinds 21, 24 and 28 build the same transform.
      fadeIn(tween(600))
        .togetherWith(fadeOut(tween(600)))
    }

    10 -> {
      val order = p as PlanetTile
    }

    11 -> {
      // A String argument that may be null and has no default; kinds 18, 22 and 25 are strings
      // without the nullable flag.
      val builder = p as NavArgumentBuilder
      builder.type = NavType.StringType
      builder.nullable = true
    }

    12 -> {
      val builder = p as NavArgumentBuilder
      builder.type = NavType.IntType
      builder.defaultValue = 0
    }

    13 -> {
      val builder = p as NavArgumentBuilder
      builder.type = NavType.IntType
      builder.defaultValue = 0
    }

    14 -> {
      val builder = p as NavArgumentBuilder
      builder.type = NavType.IntType
      builder.defaultValue = 0
    }

    15 -> {
      val builder = p as NavArgumentBuilder
      builder.type = NavType.IntType
      builder.defaultValue = 0
    }

    16 -> {
      val builder = p as NavArgumentBuilder
      builder.type = NavType.IntType
      builder.defaultValue = 0
    }

    17 -> {
      // A Boolean argument that defaults to false.
      val builder = p as NavArgumentBuilder
      builder.type = NavType.BoolType
      builder.defaultValue = false
    }

    18 -> {
      val builder = p as NavArgumentBuilder
      builder.type = NavType.StringType
    }

    19 -> {
      val desc = p as ViewModelFactory
      desc.create("twin-food")
    }

    20 -> {
      val event = p as PriroMexEvent
    }

    21 -> {
      val scope = p as AnimatedContentTransitionScope<*>
      fadeIn(tween(600))
        .togetherWith(fadeOut(tween(600)))
    }

    22 -> {
      val builder = p as NavArgumentBuilder
      builder.type = NavType.StringType
    }

    23 -> {
      val key = p as ViewModelFactory
      key.create("hidden-panda")
    }

    24 -> {
      val scope = p as AnimatedContentTransitionScope<*>
      fadeIn(tween(600))
        .togetherWith(fadeOut(tween(600)))
    }

    25 -> {
      val builder = p as NavArgumentBuilder
      builder.type = NavType.StringType
    }

    26 -> {
      val key = p as ViewModelFactory
      key.create("twin-hunt")
    }

    27 -> {
      // Concatenates the elements with no separator, so a list of "a", 1 and null gives "a1null".
      val strings = p as LinkedList<*>
      strings.joinToString("")
    }

    28 -> {
      val scope = p as AnimatedContentTransitionScope<*>
      fadeIn(tween(600))
        .togetherWith(fadeOut(tween(600)))
    }

    else -> {
      // Catches kind 29 and every value outside 0–28, all of which must receive a GarbeTixEvent.
      val event = p as GarbeTixEvent
    }
  }
}
