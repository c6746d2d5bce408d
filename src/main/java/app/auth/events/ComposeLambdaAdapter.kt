/*
 * Wraps stored arguments as a composable lambda taking a Composer and an Int, so one class can
 * supply several screens' content. The primary constructor keeps five untyped arguments, the
 * changed flags and a kind. invoke picks the target composable by kind and casts each stored
 * argument back to that composable's parameter type. The secondary constructors take a target's
 * own parameter order and move the arguments into the primary slots with a fixed kind. A wrongly
 * typed argument may fail only when invoke casts it, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package app.auth.events

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import app.compose.runComposable
import app.adhd.result.renderContent
import app.compose.screen.showChoicePanel
import app.events6.QuestionScreen
import app.onboarding.state.UiState2 as OnboardingUiState2
import app.survey.question.SurveyQuestion
import errors.ErrorInfo
import forms.drawLoginForm
import onboarding.UiState2
import screens.drawInputForm
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope

class ComposeLambdaAdapter(
    private val first: Any?,
    private val fourth: Any?,
    private val fifth: Function<*>,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Kinds 3 and above pass changed with its lowest bit set through updateChangedFlags.
     */
    override fun invoke(m: Composer?, i: Int) = runComposable(m) {
        // Kinds 0 to 2 ignore changed; only kind 3 and the else branch (any other kind, negatives
        // included) forward it, together with the current composer.
        when (kind) {
            0 -> {

                drawLoginForm(
                    first as Function3<String, String, String, Unit>,
                    fourth as Function0<Unit>,
                    fifth as Function0<Unit>,
                    second as Function0<Unit>,
                    third as ErrorInfo?,
                )
            }

            1 -> {
                drawInputForm(
                    fourth as Function0<Unit>,
                    first as Function2<Any?, Any?, Unit>,
                    fifth as Function0<Unit>,
                    second as Function0<Unit>,
                    third as ErrorInfo?,
                )
            }

            2 -> {
                showChoicePanel(
                    first as MutableState<Boolean>,
                    second as MutableIntState,
                    third as MutableIntState,
                    fourth as Function0<Unit>,
                    fifth as Function0<Unit>,
                )
            }

            // For example, changed = 6 becomes 7 before updateChangedFlags. Kind 3 and the else
            // branch map arguments the same way but cast fourth to different UiState2 types.
            3 -> QuestionScreen.showQuestion(
                first as SurveyQuestion,
                fourth as UiState2,
                fifth as Function1<Any?, Unit>,
                second as SharedTransitionScope,
                third as AnimatedVisibilityScope,
                currentComposer,
                updateChangedFlags(changed or 1)
            )

            else -> renderContent(
                first as SurveyQuestion,
                fourth as OnboardingUiState2,
                fifth as Function1<Any?, Unit>,
                second as SharedTransitionScope,
                third as AnimatedVisibilityScope,
                currentComposer,
                updateChangedFlags(changed or 1)
            )
        }
    }

    /**
     * Takes arguments in showChoicePanel's order and stores them with kind 2, so invoke hands them
     * back in that order.
     */
    constructor(
        first: MutableState<Boolean>,
        second: MutableIntState,
        third: MutableIntState,
        fourth: Function0<Unit>,
        fifth: Function0<Unit>,
        changed: Int,
    ) : this(first, fourth, fifth, second, third, changed, 2)

    /**
     * Takes arguments in drawInputForm's order with kind 1; the star-projected first is later cast
     * to Function2<Any?, Any?, Unit>.
     */
    constructor(
        fourth: Function0<Unit>,
        first: Function2<*, *, *>,
        fifth: Function0<Unit>,
        second: Function0<Unit>,
        third: ErrorInfo?,
        changed: Int,
    ) : this(first, fourth, fifth, second, third, changed, 1)
}
