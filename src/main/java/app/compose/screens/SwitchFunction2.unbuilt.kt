/*
 * Lists the remaining branches of SwitchFunction2.invoke. Each branch is a restart block that
 * redraws one composable by casting the captured value to that composable's argument and passing
 * the composer p0 on.
 */
package app.compose.screens

import app.viewmodel.dispatch.EventDispatchAdapter
import app.adhd.screens.adhdItemGrid
import app.adhd.screens.quadBanner
import app.adhd.screens.scoresTable
import app.adhd.screens.scrollableText
import app.selbevex.dispatch.EventHandler
import app.captcha.ui.CaptchaScreen
import app.home.dailyTestsButton
import app.questions.ChoiceQuestion
import app.result.PuzzleQuestion
import app.questions.ui.AdhdQuestionContent
import app.questions.ui.ZoneAScreen
import app.recommendations.recommendationsContainer
import app.scores.GeneralScore
import app.scores.ui.scoresRow
import app.stats.StatsUiState
import app.ui.EventDispatchTask
import app.ui.OnboardingRouteLambda

// Variants 2-5, 7, 9-12 and 14 of SwitchFunction2.invoke (restart blocks of composables of other screens):
//
      2 -> adhdItemGrid((captured as StatsUiState), p0, updateChangedFlags(changed or 1))
      /**
       * "changed or 1" sets the lowest bit, Compose's force flag, before updateChangedFlags
       * adjusts the mask for the restarted call.
       */
      3 -> quadBanner((captured as EventDispatchTask), p0, updateChangedFlags(changed or 1))
      4 -> scrollableText((captured as Pair<*, *>), p0, updateChangedFlags(changed or 1))
      5 -> dailyTestsButton((captured as OnboardingRouteLambda), p0, updateChangedFlags(changed or 1))
      7 -> scoresRow((captured as GeneralScore), p0, updateChangedFlags(changed or 1))
      9 -> recommendationsContainer((captured as EventHandler), p0, updateChangedFlags(changed or 1))
      /**
       * The variant number alone decides the expected type of captured. A value of any other type
       * makes the cast throw ClassCastException.
       */
      10 -> ZoneAScreen((captured as ChoiceQuestion), p0, updateChangedFlags(changed or 1))
      11 -> AdhdQuestionContent((captured as PuzzleQuestion), p0, updateChangedFlags(changed or 1))
      12 -> scoresTable((captured as List<*>), p0, updateChangedFlags(changed or 1))
      14 -> CaptchaScreen((captured as EventDispatchAdapter), p0, updateChangedFlags(changed or 1))
