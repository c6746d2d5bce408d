package app.tests

import app.cache.ScopeReceiver
import app.content.ContentSlot
import app.layout.SpacerComposables
import app.modifier.ModifierCompanion
import app.runtime.UiComposer
import app.runtime.UiComposerImpl

object ItemContentLambda : ContentSlot {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        scope as ScopeReceiver
        val uiComposer = composer as UiComposer
        // Recomposition flags arrive boxed and are unboxed to Int before masking.
        val changedFlags = (changed as Number).toInt()
        // Nothing changed and skipping is allowed: jump over the spacer group.
        if ((changedFlags and 0x51) == 16 && (uiComposer as UiComposerImpl).isSkipping()) {
            uiComposer.skipGroup()
        } else {
            // Otherwise emit one spacer whose modifier is built with the argument 12.
            SpacerComposables.spacer(uiComposer, androidx.compose.foundation.layout.c_2.f(ModifierCompanion.INSTANCE, 12))
        }
        // The slot signature returns Any, so Unit is returned explicitly.
        return Unit
    }
}
