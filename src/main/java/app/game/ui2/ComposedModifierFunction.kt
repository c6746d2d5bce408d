package app.game.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.ValueEventListener2

/**
 * Composed-модификатор (функция), добавляющий кликабельность без индикации.
 *
 * Запоминает [MutableInteractionSource] в composer и передаёт в clickable
 * обработчик [ValueEventListener2], созданный из [captured4] и [captured2].
 *
 * [captured] – разрешён ли клик, [captured2] – callback нажатия,
 * [captured4] – значение, передаваемое в [ValueEventListener2].
 */
class ComposedModifierFunction(
    val captured: Boolean,
    val captured2: (Int) -> Unit,
    val captured4: Int
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(
        modifier0: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // Group keys must stay fixed. The inner group's remembered slot is found by position, so
        // changing keys or order would create a fresh interaction source.
        composer.startReplaceableGroup(170242359)
        composer.startReplaceableGroup(458199525)
        var source = composer.rememberedValue()
        // Composer.Empty marks the first composition. The source is created once and reused on
        // later recompositions.
        if (source === Composer.Empty) {
            source = MutableInteractionSource()
            composer.updateRememberedValue(source)
        }
        composer.endReplaceableGroup()
        // A null indication means no ripple or press highlight. When captured is false the click
        // is disabled, but the modifier is still applied.
        val result = modifier0.clickable(
            interactionSource = source as MutableInteractionSource,
            indication = null,
            enabled = captured,
            onClick = ValueEventListener2(captured4, captured2),
        )
        composer.endReplaceableGroup()
        return result
    }
}
