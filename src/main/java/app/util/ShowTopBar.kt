package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.games.ui.showTopBarRestart
import common.TopBar

/**
 * The top bar of the decompiled pages (a back button and the title), called with the composer:
 * `ShowTopBar(null, title, onBack, composer, 0, 1)`. Bit 0 of defaults leaves the modifier at its
 * default; showTopBarRestart (app/games/ui/ComposeLambda.kt) is its restart block.
 */
fun ShowTopBar(modifier: Modifier?, title: String, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    val composerImpl = composer.startRestartGroup(-1322514409)
    val currentModifier = if ((defaults and 1) != 0) Modifier else modifier!!
    runComposable(composerImpl) { TopBar(title, onBack, currentModifier) }
    composerImpl.endRestartGroup()?.updateScope(showTopBarRestart(currentModifier, title, onBack, changed, defaults))
}
