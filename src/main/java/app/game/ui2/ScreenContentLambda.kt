package app.game.ui2

import androidx.compose.runtime.Composer
import app.billing.Builders
import app.billing.GameBody
import app.billing.GameContent
import app.billing.GameFooter
import app.compose.runComposable
import com.norririx.selbevex.justsortit.game.model.UiState2

/**
 * Вынесенный лямбда-класс перезапуска (recompose) экранов игры.
 *
 * Держит ссылку на capture-объекты (uiState, onEvent), а в [invoke]
 * делегирует рендер соответствующему билдеру из [Builders].
 *
 * [changedFlags] – флаги изменений Compose, передаются билдеру через updateChangedFlags.
 * [variant] – тип контента:
 *   0 = GameContent, 1 = GameBody, 2 и прочие = GameFooter.
 */
class ScreenContentLambda(
    val captured: UiState2,
    val captured2: app.flow.dispatch.ViewModelEventAdapter,
    val changedFlags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) = runComposable(composer) {
        // Variant 2 and every other value render GameFooter, so an unexpected variant falls back
        // to the footer instead of failing. The incoming changed argument is ignored; only the
        // captured flags are used.
        when (variant) {
            // OR-ing 1 sets the lowest changed bit, which Compose reads as a forced restart, so
            // the builder re-runs even if its inputs look unchanged.
            0 -> Builders.GameContent(captured, captured2)
            1 -> Builders.GameBody(captured, captured2)
            2 -> Builders.GameFooter(captured, captured2)
            else -> Builders.GameFooter(captured, captured2)
        }
    }
}
