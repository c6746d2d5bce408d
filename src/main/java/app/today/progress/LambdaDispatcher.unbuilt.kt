package app.today.progress

// Branches 1 and else of LambdaDispatcher.invoke: Compose's typeface resolution (the font family
// resolver's typeface pool) and androidx.sqlite's cursor factory, library code merged into the
// class. The served Compose ui-text and androidx.sqlite are the copies that are built; left out of
// the build.

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface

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
