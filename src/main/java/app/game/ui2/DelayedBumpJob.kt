/*
 * Waits 400 ms, increments currentLevel, then launches level setup for the new value on the IO
 * dispatcher.
 */
package app.game.ui2

import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.milliseconds

suspend fun DelayedBumpJob(viewModel: JustSortItViewModel) = with(viewModel) {
    delay(400.milliseconds)
    // Captured so the launch uses this value.
    val level = ++currentLevel
    viewModelScope.launch(Dispatchers.IO) {
        SetupLevelsCoroutine(viewModel, level, false)
    }
}
