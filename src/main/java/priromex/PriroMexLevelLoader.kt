/*
 * Prepares a session: it sets up analytics timers and the product id, chooses the level and stage,
 * then starts the timer and generates the first board. A saved (level, stage) pair is stored
 * 1-based; for example, (3, 2) becomes level 2 and stage 1.
 */
package priromex

import com.norririx.selbevex.priromex.PriroMexViewModel

suspend fun PriroMexLevelLoader(viewModel: PriroMexViewModel)  {
        viewModel.analytic.createTimers("twin_food")

                viewModel.dailyRepository.setProductId("twin-food")

        val collect =
                 viewModel.firebaseGameRepository.getGameInfo("twin-food")

        val (level: Int, s: Int) = viewModel.prefsRepository.storage.getCustomLevelParts()
            .let {
                val level: Int
                // A saved position resumes there; otherwise play the level after the last completed one
                if (it.first != null) {
                    viewModel.stageIndex = (it.second!! - 1).coerceAtLeast(0)
                    level = (it.first!! - 1).coerceAtLeast(0)
                } else {
                    // With no saved position, the stage index keeps its current value, and a
                    // missing completedLevel yields level 0.
                    level = (collect?.completedLevel ?: -1) + 1
                }
                level to viewModel.stageIndex
            }

        viewModel.level = level
        viewModel.stageIndex = s

        viewModel.startTimer(null)
        viewModel.generateBoard(false)
}
