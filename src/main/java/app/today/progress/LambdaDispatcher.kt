package app.today.progress

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import app.auth2.ComposeUiUtils
import cards.GameCardUi
import kotlin.jvm.internal.Lambda

class LambdaDispatcher(
    private val owner: Any,
    private val kind: Int,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? {
        // Kind 0 renders a list card, 1 resolves a typeface, and any other value builds an SQLite
        // cursor.
        return when (kind) {
            0 -> {
                val index = (b as Number).toInt()
                val composer = c as R.m_2
                val changed = (d as Number).toInt()
                var dirty = changed
                // When the bits under mask 6 are empty, they are filled from the composer check on
                // a: 4 if it passes, otherwise 2.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as R.q_2).f(a)) 4 else 2) or changed
                }
                // Likewise the bits under 0x30 are filled from the check on index: 32 or 16.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as R.q_2).d(index)) 32 else 16)
                }
                // skip the item when nothing it reads has changed
                if ((dirty and 0x93) == 146 && (composer as R.q_2).B()) {
                    (composer as R.q_2).O()
                } else {
                    // owner must be a list of GameCardUi; an index past its end throws.
                    val item = (owner as List<*>)[index] as GameCardUi
                    val composerImpl = composer as R.q_2
                    composerImpl.U(1343080354)
                    // Flags are 0x30 plus dirty shifted left by 3 and masked to 0x380; e.g. dirty
                    // 0x24 gives 0x130.
                    ComposeUiUtils.ProductCard(
                        item,
                        false,
                        index,
                        false,
                        composerImpl,
                        0x30 or ((dirty and 0x7e) shl 3 and 0x380),
                        8
                    )
                    composerImpl.q(false)
                }
                Unit
            }

            1 -> {
                val fontFamily = a as Q0.p?
                val fontWeight = b as Q0.A_2
                val fontStyle = (c as Q0.w_2).a
                val fontSynthesis = (d as Q0.x_2).a

                val helper = owner as T0.c_2
                val result = (helper.e as Q0.q_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                // When the result is not an N_2, it replaces the pool in helper.o and the typeface
                // is read from the new pool.
                if (result !is Q0.N_2) {
                    val newPool = C0.v0_2(result, helper.o)
                    helper.o = newPool
                    newPool.d as Typeface
                } else {
                    result.a as Typeface
                }
            }

            else -> {
                val cursorDriver = b as SQLiteCursorDriver
                val table = c as String
                // A null query throws here, before the handler is called; a is never read.
                val sqliteQuery = d as SQLiteQuery?
                val query = w2.i_2(sqliteQuery!!)

                val handler = owner as v2.c_2
                // The handler receives the query before the cursor is built from the same driver,
                // table and query.
                handler.d(query)

                SQLiteCursor(cursorDriver, table, sqliteQuery)
            }
        }
    }
}
