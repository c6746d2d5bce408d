package app.game.ui2

import androidx.compose.runtime.Composer
import app.billing.Builders
import app.billing.GameLayout
import app.compose.runComposable
import com.norririx.selbevex.justsortit.game.model.UiState2

/**
 * Вынесенный лямбда-класс перезапуска (recompose) для GameLayout.
 *
 * Делегирует рендер [Builders.GameLayout] с фиксированными [captured],
 * [captured2] и [captured3] (onPositioned).
 *
 * [changedFlags] – флаги изменений Compose, [variant] на результат не влияет.
 */
class PositionedScreenLambda(
    val captured: UiState2,
    val captured2: app.flow.dispatch.ViewModelEventAdapter,
    val captured3: (Int, LayoutCoordinate) -> Unit,
    val changedFlags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) = runComposable(composer) {
        // The incoming changed argument is ignored, and variant is never read. Only the captured
        // flags, with the forced-restart bit set, reach the builder.
        Builders.GameLayout(captured, captured2, captured3)
    }
}
