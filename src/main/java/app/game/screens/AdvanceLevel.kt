package app.game.screens

import V8.Q_2
import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.garbetix.GarbeTixViewModel
import kotlinx.coroutines.launch

fun GarbeTixViewModel.advanceLevel() {
    // Moves to the next sub-level. After the last sub-level, it reports the level result instead.
    if (subLevelIndex < currentLevel().subLevels!!.lastIndex) {
        subLevelIndex++
        launchTimer()
    } else {
        viewModelScope.launch(Q_2.b) { levelResultReporter() }
    }
}
