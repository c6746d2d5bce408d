/*
 * Dispatches on kind: kind 0 renders one options-list entry at a given index with a remembered
 * click callback, while kinds 1 and 2 render a SurveyQuestion inside an AnimatedContentScope
 * through showQuestion or renderContent. The Any-typed fields are cast differently per kind, so
 * callers must pass them in the order each branch expects.
 */
@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)
package testui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.quiz.OptionsStep
import app.quiz.OptionsStepOption as Option2
import app.flow.dispatch.ViewModelEventAdapter
import androidx.compose.animation.SharedTransitionScope as TransitionScope
import app.events6.QuestionScreen
import app.adhd.result.renderContent
import app.onboarding.state.UiState2 as StateUiState2
import onboarding.UiState2 as OnboardingUiState2
import app.compose.screen.EventsUiKt.showOptionButton
import app.survey.question.SurveyQuestion
import onboarding.OnboardingEvent

/**
 * Содержимое элемента списка вариантов (kind 0) и анимированных экранов вопросов (kind 1 и 2).
 */
class QuestionListLambda(val source: Any, val kind: Int, val answeredIds: Any, val onSelect: Any) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 reads p2 as the index, p3 as the Composer and p4 as change flags.
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // If the caller left the index bits (0x70) unset, the index is checked: 32 marks
                // it changed, 16 unchanged.
                if ((changed and 0x70) == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                // Пропуск перекомпоновки, если входные данные не изменились
                if ((changed and 0x2d1) == 144 && composer.skipping) {
                    // For example, flags 144 masked by 0x2d1 stay 144, so with skipping true the
                    // body is skipped.
                    composer.skipToGroupEnd()
                } else {
                    val option = (source as OptionsStep).options[index] as Option2
                    // The option shows as selected when answeredIds contains its index.
                    val contains = (answeredIds as List<*>).contains(index)
                    composer.startReplaceableGroup(-594519345)
                    val onEvent = onSelect as ViewModelEventAdapter
                    // Обработчик нажатия запоминается по onEvent и индексу
                    val invalid = composer.changed(onEvent) or ((changed and 0x70) == 32)
                    // A new EventCallback is cached only if onEvent changed, the index bits equal
                    // 32, or nothing is stored yet.
                    var function: Any? = composer.rememberedValue()
                    if (invalid || function === Composer.Empty) {
                        function = EventCallback(onEvent, index, 1)
                        composer.updateRememberedValue(function)
                    }
                    composer.endReplaceableGroup()
                    // Shifting by 3 and masking with 0xe moves the index bits into the
                    // first-argument slot, so 32 becomes 4.
                    showOptionButton(
                        index,
                        option,
                        contains,
                        function as () -> Unit,
                        composer,
                        (changed shr 3) and 0xe
                    )
                }
            }
            1 -> {
                // Here source is the UI state, answeredIds the event callback and onSelect the
                // transition scope.
                val scope = p1 as AnimatedContentScope
                val question = p2 as SurveyQuestion
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                QuestionScreen.showQuestion(
                    question,
                    source as OnboardingUiState2,
                    answeredIds as (OnboardingEvent) -> Unit,
                    onSelect as TransitionScope,
                    scope,
                    composer,
                    ((changed shr 3) and 0xe) or 0x8040
                )
            }
            else -> {
                val scope = p1 as AnimatedContentScope
                val question = p2 as SurveyQuestion
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Same mapping as kind 1, but source is the other UiState2 type.
                renderContent(
                    question,
                    source as StateUiState2,
                    answeredIds as (OnboardingEvent) -> Unit,
                    onSelect as TransitionScope,
                    scope,
                    composer,
                    ((changed shr 3) and 0xe) or 0x8040
                )
            }
        }
    }
}
