/*
 * Moves to the next sub-level and restarts the timer, or after the last sub-level reports the
 * level result on the IO dispatcher.
 */
package app.game.screens

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.garbetix.GarbeTixViewModel
import kotlinx.coroutines.launch

fun GarbeTixViewModel.advanceLevel() {
    if (subLevelIndex < currentLevel().subLevels!!.lastIndex) {
        subLevelIndex++
        GarbeTixViewModel.launchTimer(this)
    } else {
        viewModelScope.launch(Dispatchers.IO) { levelResultReporter() }
    }
}
