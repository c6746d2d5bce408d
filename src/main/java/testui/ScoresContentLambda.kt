/*
 * Keeps a showArchetypeBreakdown call's arguments so it can be repeated with a supplied Composer;
 * both kind branches make the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package testui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.screen.EventsUiKt.showArchetypeBreakdown

/**
 * Повторный вызов разбивки по архетипам с обновлёнными флагами изменений.
 */
class ScoresContentLambda(val content: Modifier, val scores: Map<*, *>, val flags: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The stored flags go in with bit 0 set, so 2 becomes 3, instead of the incoming
            // changed value.
            0 -> showArchetypeBreakdown(content, scores, composer, updateChangedFlags(flags or 1))
            else -> showArchetypeBreakdown(content, scores, composer, updateChangedFlags(flags or 1))
        }
    }
}
