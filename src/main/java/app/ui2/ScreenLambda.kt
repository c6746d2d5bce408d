package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import app.flow.dispatch.ViewModelEventAdapter
import app.quiz.OptionsStep
import testui.QuestionListLambda
import app.ui2.events.ScreenEvent
import app.ui2.events.ResumeEvent
import app.ui2.events.LeaveEvent
import app.ui2.events.RestartEvent
import app.ui2.events.OpenTutorialEvent

/**
 * One Function1 whose behaviour is picked by kind; first, second and third are cast per branch, so
 * a mismatched kind throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val event = p1 as ScreenEvent
                val navController = this.first as NavController
                val onOpenTutorial = this.third as (() -> Unit)
                val currentEntry = navController.previousBackStackEntry
                val bundle = currentEntry?.savedStateHandle

                // Resume, Restart and Leave each store their name under "action" on the game's
                // entry below the pause page, skipped when there is none, then pop the pause page.
                if (event == ResumeEvent) {
                    bundle?.set("action", "resume")
                    navController.popBackStack()
                } else if (event == RestartEvent) {
                    bundle?.set("action", "restart")
                    navController.popBackStack()
                } else if (event == LeaveEvent) {
                    bundle?.set("action", "leave")
                    // second may be null; leaving then only records the action and pops.
                    val onLeave = this.second as (() -> Unit)?
                    onLeave?.invoke()
                    navController.popBackStack()
                } else if (event == OpenTutorialEvent) {
                    // OpenTutorial neither records an action nor pops.
                    onOpenTutorial.invoke()
                } else {
                    // Unknown event types fail loudly instead of being silently ignored.
                    throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val scope = p1 as LazyListScope
                val question = this.first as OptionsStep
                val answers = this.second as List<*>
                val onEvent = this.third as ViewModelEventAdapter

                // The item count follows the question's options, not the answers list, which is
                // only handed to each item.
                val itemsCount = question.options.size
                val itemContent = QuestionListLambda(question, 0, answers, onEvent)
                scope.items(itemsCount, itemContent = composableAs(composableLambdaInstance(-191380998, true, itemContent)))
            }
        }
    }
}

/**
 * The ComposableLambda as the composable function type the caller takes. Kotlin's `as` to a
 * function type checks the arity against the first FunctionN the object implements (Function2 for
 * a ComposableLambda) and throws; this unchecked cast leaves the JVM's plain check.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> composableAs(lambda: Any): T = lambda as T
