/*
 * Runs MatchSolverStep for each gesture in the given scope, starting over once a gesture ends.
 */
package game.autoplay

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun MatchSolver.MatchSolverLoop(input: PointerInputScope) {
    input.awaitEachGesture {
        MatchSolverStep(this@MatchSolverLoop)
    }
}
