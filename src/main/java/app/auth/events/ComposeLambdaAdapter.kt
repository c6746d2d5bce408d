package app.auth.events

import L8.c_2
import R.a0_2
import R.d_2
import R.e0_2
import R.m_2
import app.adhd.result.renderContent
import app.compose.screen.showChoicePanel
import app.events6.QuestionScreen
import app.onboarding.state.UiState2 as OnboardingUiState2
import app.survey.question.SurveyQuestion
import errors.ErrorInfo
import forms.drawLoginForm
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import onboarding.UiState2
import screens.drawInputForm
import app.ui.motion.i_2
import app.ui.motion.j0_2

/**
 * Fields are named by argument slot. Each kind casts them to the types its target expects, so
 * pairing a kind with the wrong argument types throws ClassCastException inside invoke, not at
 * construction.
 */
class ComposeLambdaAdapter(
    private val first: Any?,
    private val fourth: Any?,
    private val fifth: Function<*>,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<m_2, Int, Unit> {
    /**
     * Every branch passes changed with its lowest bit set through d_2.X.
     */
    override fun invoke(m: m_2, i: Int) {
        when (kind) {
            0 -> {

                drawLoginForm(
                    first as c_2<String, String, String, Unit>,
                    fourth as Function0<Unit>,
                    fifth as Function0<Unit>,
                    second as Function0<Unit>,
                    third as ErrorInfo?,
                    m,
                    d_2.X(changed or 1)
                )
            }

            1 -> {
                drawInputForm(
                    fourth as Function0<Unit>,
                    first as Function2<Any?, Any?, Unit>,
                    fifth as Function0<Unit>,
                    second as Function0<Unit>,
                    third as ErrorInfo?,
                    m,
                    d_2.X(changed or 1)
                )
            }

            2 -> {
                showChoicePanel(
                    first as a0_2<Boolean>,
                    second as e0_2,
                    third as e0_2,
                    fourth as Function0<Unit>,
                    fifth as Function0<Unit>,
                    m,
                    d_2.X(changed or 1),
                )
            }

            // Kind 3 and the fallback read the same slots and differ only in which UiState2 type
            // fourth is cast to.
            3 -> QuestionScreen.display(
                first as SurveyQuestion,
                fourth as UiState2,
                fifth as Function1<Any?, Unit>,
                second as j0_2,
                third as i_2,
                m,
                d_2.X(changed or 1)
            )

            else -> renderContent(
                first as SurveyQuestion,
                fourth as OnboardingUiState2,
                fifth as Function1<Any?, Unit>,
                second as j0_2,
                third as i_2,
                m,
                d_2.X(changed or 1)
            )
        }
    }

    /**
     * Builds kind 2. The parameter order differs from the primary constructor, so arguments are
     * reordered in the delegation.
     */
    constructor(
        first: a0_2<Boolean>,
        second: e0_2,
        third: e0_2,
        fourth: Function0<Unit>,
        fifth: Function0<Unit>,
        changed: Int,
    ) : this(first, fourth, fifth, second, third, changed, 2)

    /**
     * Builds kind 1. first is stored with star types and cast to Function2<Any?, Any?, Unit> in
     * invoke.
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
