/*
 * Builds a click handler that maps an integer code to a game event and passes it to onEvent;
 * nothing is sent until it is called.
 */
package app.game.ui2

import app.flow.dispatch.ViewModelEventAdapter
import com.norririx.selbevex.justsortit.game.model.DismissEvent
import com.norririx.selbevex.justsortit.game.model.Restart
import com.norririx.selbevex.justsortit.game.model.ExitEvent
import com.norririx.selbevex.justsortit.game.model.ResetEvent
import com.norririx.selbevex.justsortit.game.model.UndoEvent

fun GameEventCallback(eventType: Int, onEvent: ViewModelEventAdapter): () -> Unit = {
    when (eventType) {
        0 -> onEvent(DismissEvent)
        1 -> onEvent(ExitEvent)
        // Codes 0 and 2 both dismiss; any code outside 0 to 4 undoes.
        2 -> onEvent(DismissEvent)
        3 -> onEvent(Restart("out_of_moves"))
        4 -> onEvent(ResetEvent)
        else -> onEvent(UndoEvent)
    }
}
