package app.game.ui2

import androidx.compose.runtime.Composer
import app.billing.Builders
import app.billing.GameCoordinates
import app.compose.runComposable
import com.norririx.selbevex.justsortit.game.model.UiState2

/**
 * Вынесенный лямбда-класс перезапуска (recompose) для GameCoordinates.
 *
 * Делегирует рендер [Builders.GameCoordinates] с фиксированными [captured]
 * (uiState) и [captured2] (coordinates).
 *
 * [changedFlags] – флаги изменений Compose, [variant] на результат не влияет.
 */
class CoordinatesLambda(
    val captured: UiState2,
    val captured2: MutableMap<Int, LayoutCoordinate>,
    val changedFlags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) = runComposable(composer) {
        // The same map instance held here is handed to the builder. Entries it writes are visible
        // to whoever holds this map, and variant is unused.
        Builders.GameCoordinates(captured, captured2)
    }
}
