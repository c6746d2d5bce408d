package app.today.progress

import androidx.navigation.NavController
import app.flow.dispatch.EventRouter
import app.main.TransitionHandler
import com.norririx.selbevex.today.progress.TodayProgressViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The "navigation" effect of today's progress: its answers go through EventRouter kind 1 (the next
 * game, or back to the home tabs through [navigator]).
 */
class TodayProgressNavigationEffect(
    private val model: TodayProgressViewModel,
    private val navController: NavController,
    private val navigator: TransitionHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        model.eventFlow.collect(EventRouter(1, navController, navigator))
    }
}
