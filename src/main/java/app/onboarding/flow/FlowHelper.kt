package app.onboarding.flow

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** One press of a button: awaitPressed() tells whether it ended in a release (true) or a cancel (false). */
class PressSource internal constructor(private val ended: CompletableDeferred<Boolean>) {
    suspend fun awaitPressed(): Boolean = ended.await()
}

object FlowHelper {
    /**
     * Runs block for each press the button's interactions report, each in its own coroutine, with
     * the press; its PressSource completes when that press is released or cancelled.
     */
    suspend fun collectWith(flow: Flow<Interaction>, block: suspend (PressSource, Interaction) -> Unit) = coroutineScope {
        val open = HashMap<PressInteraction.Press, CompletableDeferred<Boolean>>()
        flow.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    val ended = CompletableDeferred<Boolean>()
                    open[interaction] = ended
                    launch { block(PressSource(ended), interaction) }
                }
                is PressInteraction.Release -> open.remove(interaction.press)?.complete(true)
                is PressInteraction.Cancel -> open.remove(interaction.press)?.complete(false)
            }
        }
    }
}
