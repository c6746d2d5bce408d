package app.game.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.billing.Builders
import app.billing.GameActions
import app.compose.runComposable
import app.feedback.LikeDislikeRow
import app.rate.ui.Reaction as FeedbackItem
import com.norririx.selbevex.justsortit.game.model.UiState2

/**
 * Вынесенный лямбда-класс перезапуска (recompose) для кнопок действий.
 *
 * Совмещает два варианта по [variant]:
 *   0 – GameActions: кнопки действий игры с модификатором, состоянием UI,
 *       onEvent и onPositioned.
 *   иначе – LikeDislike: кнопки лайк/дизлайк для элемента с callback'ами
 *       onLike и onDislike.
 *
 * [changedFlags] – флаги изменений Compose, [index] – маска параметров
 * по умолчанию, передаётся в билдер без изменений.
 */
class ActionLambda(
    val captured: Modifier,
    val captured2: Any,
    val captured3: Any,
    val captured4: Any,
    val changedFlags: Int,
    val index: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) = runComposable(composer) {
        // The Any fields are cast according to variant. A mismatch throws ClassCastException when
        // invoked, not when constructed. Both branches receive the forced-restart bit, and index
        // is passed through unchanged.
        when (variant) {
            0 -> Builders.GameActions(
                captured,
                captured2 as UiState2,
                captured3 as app.flow.dispatch.ViewModelEventAdapter,
                captured4 as (Int, LayoutCoordinate) -> Unit
            )

            else -> LikeDislikeRow(
                captured,
                captured2 as FeedbackItem,
                captured3 as () -> Unit,
                captured4 as () -> Unit
            )
        }
    }
}
