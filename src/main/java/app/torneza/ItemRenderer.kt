package app.torneza

import app.result.ImageItem
import app.ui3.TileItem

object ItemRenderer : L8.d_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val item = p2 as ImageItem
        val composer = p3 as R.m_2
        var changed = (p4 as Number).toInt()
        // Record whether the item changed since the last composition
        if ((changed and 0x70) == 0) {
            // 32 and 16 both lie inside 0x70, so this runs once per call.
            changed = changed or if ((composer as R.q_2).f(item)) 32 else 16
        }
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x2d1) == 144 && (composer as R.q_2).B()) {
            (composer as R.q_2).O()
        } else {
            TileItem(null, item, false, composer, changed and 0x70, 5)
        }
        return Unit
    }
}
