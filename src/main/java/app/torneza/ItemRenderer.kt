package app.torneza

import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.result.ImageItem
import app.ui3.TileItem

object ItemRenderer : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val item = p2 as ImageItem
        val composer = p3 as Composer
        var changed = (p4 as Number).toInt()
        // Record whether the item changed since the last composition
        if ((changed and 0x70) == 0) {
            // 32 and 16 both lie inside 0x70, so this runs once per call.
            changed = changed or if (composer.changed(item)) 32 else 16
        }
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            runComposable(composer) { TileItem(null, item, false) }
        }
        return Unit
    }
}
