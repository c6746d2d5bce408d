package app.tests

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope as ScopeReceiver
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable

/** The tests list's 12 dp spacer item (a LazyColumn item's content: scope, composer, changed). */
object ItemContentLambda : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        scope as ScopeReceiver
        val uiComposer = composer as UiComposer
        // Recomposition flags arrive boxed and are unboxed to Int before masking.
        val changedFlags = (changed as Number).toInt()
        // Nothing changed and skipping is allowed: jump over the spacer group.
        if ((changedFlags and 0x51) == 16 && uiComposer.skipping) {
            uiComposer.skipToGroupEnd()
        } else {
            // Otherwise emit one spacer whose modifier is built with the argument 12.
            runComposable(uiComposer) { Spacer(Modifier.height(12.dp)) }
        }
        // The slot signature returns Any, so Unit is returned explicitly.
        return Unit
    }
}
