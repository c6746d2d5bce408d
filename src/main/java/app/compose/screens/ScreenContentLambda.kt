/*
 * Stores up to four arguments as Any? together with a saved changed mask and a branch number, and
 * on each invoke casts the slots back and calls the composable that index selects, passing the
 * given Composer along. The slot order differs from branch to branch, so whoever builds an
 * instance must place each argument where its branch reads it. Every branch forwards realChanged
 * with bit 0 set, passed through updateChangedFlags, and never the int given to invoke.
 */
package app.compose.screens

import B.j
import R.a0_2
import R.e0_2
import app.auth2.ComposeUiUtils
import app.compose.screen.ArchetypeScreens
import app.compose.screen.ClosableDialog
import app.compose.screen.TutorialScreen
import app.compose.screen.showAnimatedPanel
import app.content.ContentSlot
import app.intro.UiState
import app.intro.screen.AnimatedToggleButton
import app.onboarding.state.UiState2
import app.quiz.screens.drawSharedQuestion
import app.result.ImageItem
import app.survey.question.CloudOptionQuestion
import app.survey.question.IqLevelQuestion
import app.survey.question.MultiOptionQuestion
import app.billing.Builders
import app.ui.form.FormTextField
import app.ui.option.AgeRange
import app.ui.option.Gender2
import app.ui.screens2.CalculatorScreens
import app.ui3.UiUtils
import d0.o_2
import onboarding.ContinueScreenModel
import app.ui.motion.i_2
import app.ui.motion.j0_2
import app.ui.motion.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Recomposition callback that redraws one of several screens, chosen by [index]. */
class ScreenContentLambda(
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?,
    val realChanged: Int,
    val index: Int
): Function2<Composer, Int, Unit> {

    // Variant that takes the click callback last; it still fills the second slot.
    constructor(p1: Any?, p3: Any?, p4: Any?, p2: () -> Unit, realChanged: Int, index: Int) :
        this(p1, p2, p3, p4, realChanged, index)

    /**
     * The int argument is not read. A cast to a concrete class throws ClassCastException, and
     * casting a null slot to a non-null type throws, whenever the stored values do not match the
     * branch.
     */
    override fun invoke(composer: Composer, i: Int) {
        when(index) {
            // Slots hold the description, then the back, tutorial and start callbacks in that
            // order.
            0 -> {
                val description = p1 as UiDescription
                val onBackClick = p2 as () -> Unit
                val onTutorialClick = p3 as () -> Unit
                val onStartClick = p4 as () -> Unit

                // realChanged or 1 sets bit 0 of the Compose changed mask, which asks the callee
                // to recompose even if its parameters look unchanged.
                TutorialScreen(description, onBackClick, onTutorialClick, onStartClick, composer, updateChangedFlags(realChanged or 1))
            }
            // Branches 1, 3 and 4 keep the two scopes in p2 and p3 and the event callback in p4.
            1 -> {
                val state = p1 as UiState2
                val sharedTransitionScope = p2 as j0_2
                val animatedVisibilityScope = p3 as i_2
                val onEvent = p4 as (Any?) -> Unit

                ArchetypeScreens.ContentLayout(state, sharedTransitionScope, animatedVisibilityScope, onEvent, composer, updateChangedFlags(realChanged or 1))
            }
            // Branches 2, 5 and 6 use the opposite layout, with the event callback in p2 and the
            // scopes in p3 and p4.
            2 -> {
                val question = p1 as CloudOptionQuestion
                val onEvent = p2 as (Any?) -> Unit
                val sharedTransitionScope = p3 as j0_2
                val animatedVisibilityScope = p4 as i_2

                UiUtils.QuestionCard(question, onEvent, sharedTransitionScope, animatedVisibilityScope, composer, updateChangedFlags(realChanged or 1))
            }
            3 -> {
                val question = p1 as IqLevelQuestion
                val sharedTransitionScope = p2 as j0_2
                val animatedVisibilityScope = p3 as i_2
                val onEvent = p4 as (Any?) -> Unit

                question.drawSharedQuestion(sharedTransitionScope, animatedVisibilityScope, onEvent, composer, updateChangedFlags(realChanged or 1))
            }
            4 -> {
                val selected = p1 as Gender2
                val sharedTransitionScope = p2 as j0_2
                // Unlike the other scope branches, the third slot here is read as t_2 instead of
                // i_2.
                val animatedVisibilityScope = p3 as t_2
                val onEvent = p4 as (Any?) -> Unit

                CalculatorScreens.GenderPicker(selected, sharedTransitionScope, animatedVisibilityScope, onEvent, composer, updateChangedFlags(realChanged or 1))
            }
            5 -> {
                val question = p1 as MultiOptionQuestion
                val onEvent = p2 as (Any?) -> Unit
                val sharedTransitionScope = p3 as j0_2
                val animatedVisibilityScope = p4 as i_2

                Builders.MultiOptionQuestionScreen(question, onEvent, sharedTransitionScope, animatedVisibilityScope, composer, updateChangedFlags(realChanged or 1))
            }
            6 -> {
                val age = p1 as AgeRange
                val onEvent = p2 as (Any?) -> Unit
                val sharedTransitionScope = p3 as j0_2
                val animatedVisibilityScope = p4 as i_2

                UiUtils.AgeScreen(age, onEvent, sharedTransitionScope, animatedVisibilityScope, composer, updateChangedFlags(realChanged or 1))
            }
            // Branches 7 and 8 put the continue callback in p2 and the scopes in p3 and p4;
            // goalDate must not be null.
            7 -> {
                val goalDate = p1 as String
                val onContinue = p2 as () -> Unit
                val sharedTransitionScope = p3 as j0_2
                val animatedVisibilityScope = p4 as i_2

                android.support.v4.media.session.a_2.n(goalDate, onContinue, sharedTransitionScope, animatedVisibilityScope, composer, updateChangedFlags(realChanged or 1))
            }
            8 -> {
                val model = p1 as ContinueScreenModel
                val onContinue = p2 as () -> Unit
                val sharedTransitionScope = p3 as j0_2
                val animatedVisibilityScope = p4 as i_2

                ComposeUiUtils.ContinueScreen(model, onContinue, sharedTransitionScope, animatedVisibilityScope, composer, updateChangedFlags(realChanged or 1))
            }
            // p1, title and message are all cast to nullable types here, so empty slots are
            // allowed.
            9 -> {
                val onCloseClick = p2 as () -> Unit
                val changed = updateChangedFlags(realChanged or 1)
                val title = p3 as String?
                val message = p4 as Int?

                ClosableDialog(p1 as o_2?, title, message, onCloseClick, composer, changed)
            }
            // All four slots hold a0_2 values, read in the order email, password, invalidEmail,
            // invalidPass.
            10 -> {
                val email = p1 as a0_2<String>
                val password = p2 as a0_2<String>
                val invalidEmail = p3 as a0_2<Boolean>
                val invalidPass = p4 as a0_2<Boolean>

                ArchetypeScreens.showLoginForm(email, password, invalidEmail, invalidPass, composer, updateChangedFlags(realChanged or 1))
            }
            // The click callback sits in p2 even though it is passed last, which matches the
            // argument order of the secondary constructor.
            11 -> {
                val showActions = p1 as a0_2<Boolean>
                val title = p3 as e0_2
                val desc = p4 as e0_2
                val emailClick = p2 as () -> Unit

                showAnimatedPanel(showActions, title, desc, emailClick, composer, updateChangedFlags(realChanged or 1))
            }
            12 -> {
                val uiState = p1 as UiState
                val onBackClick = p2 as () -> Unit
                val onStartClick = p3 as () -> Unit
                val changed = updateChangedFlags(realChanged or 1)

                // p4 is cast to a nullable ContentSlot, so it may be empty.
                AnimatedToggleButton(uiState, onBackClick, onStartClick, p4 as ContentSlot?, composer, changed)
            }
            // p1 is a two-dimensional array of ImageItem, and selected is read as a list of
            // unknown element type.
            13 -> {
                val answers = p1 as Array<Array<ImageItem>>
                val arrangement = p2 as j
                val selected = p3 as List<*>
                val onEvent = p4 as (Any?) -> Unit

                UiUtils.puzzleBoard(answers, arrangement, selected, onEvent, composer, updateChangedFlags(realChanged or 1))
            }
            else -> {
                // Any index outside 0 to 13, including negative ones, lands here and is read as a
                // form field: nullable p1, then the value, the change callback and the hint.
                val value = p2 as String
                val onValueChange = p3 as (String) -> Unit
                val hint = p4 as String
                val changed = updateChangedFlags(realChanged or 1)

                FormTextField(p1 as o_2?, value, onValueChange, hint, composer, changed)
            }
        }
    }
}
