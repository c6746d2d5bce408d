package app.game.ui2

import androidx.compose.runtime.Composer
import app.billing.Builders
import app.billing.GameParams
import app.compose.runComposable
import com.norririx.selbevex.justsortit.game.model.UiState2

/**
 * Вынесенный лямбда-класс перезапуска (recompose) для GameParams.
 *
 * Делегирует рендер [Builders.GameParams] с фиксированными [captured]
 * (индекс), [captured2], [captured3-5] (uiState, onEvent, onPositioned).
 *
 * [changedFlags] – флаги изменений Compose.
 */
class ScreenParamsLambda(
    val captured: Int,
    val captured2: Float,
    val captured3: UiState2,
    val captured4: (Any?) -> Any?,
    val captured5: (LayoutCoordinate) -> Unit,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) = runComposable(composer) {
        // Arguments go to the builder in constructor order. The incoming changed argument is
        // ignored in favor of the captured flags with the forced bit set.
        Builders.GameParams(
            captured,
            captured2,
            captured3,
            captured4,
            captured5
        )
    }
}
