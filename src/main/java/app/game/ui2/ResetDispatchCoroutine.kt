/*
 * Lets a coroutine show the wrapped tooltip: run suspends on TooltipState.show with the default
 * mutate priority.
 */
package app.game.ui2

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

// Shows the tooltip
@OptIn(ExperimentalMaterial3Api::class)
class ResetDispatchCoroutine(private val worker: TooltipState) {
    suspend fun run() {
        worker.show(MutatePriority.Default)
    }
}
