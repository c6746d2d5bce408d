/*
 * Abstract ConfigStore whose constructor chooses what value holds and records that choice in kind:
 * 0 for a list, 2 for an AppDatabase, 3 for the result of d_2.M. Only the list form is read here,
 * by values, isEmpty and toString.
 */
package app.state

import R.U_2
import R.d_2
import com.norririx.selbevex.database.AppDatabase
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean
import v.u0_2
import z8.n_2

abstract class ValueHolder : ConfigStore {
    @JvmField
    val kind: Int

    @JvmField
    var value: Any?

    constructor(list: List<*>) {
        kind = 0
        value = list
    }

    /**
     * Casts value to List, so this getter and isEmpty work only for kind 0 and throw
     * ClassCastException otherwise.
     */
    override val values: List<*>
        get() = value as List<*>

    override fun isEmpty(): Boolean {
        val list = value as List<*>
        // A single element whose c() returns true also counts as empty, and that element must be
        // an f3.a_2.
        return list.isEmpty() || (list.size == 1 && (list[0] as f3.a_2).c())
    }

    override fun toString(): String {
        when (kind) {
            0 -> {
                val builder = StringBuilder()
                val list = value as List<*>
                // An empty list prints as an empty string rather than values=[].
                if (list.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(list.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    constructor(database: AppDatabase) {
        kind = 2
        value = database
        AtomicBoolean(false)
        n_2.b(V0.b_2(this, 13))
    }

    constructor() {
        kind = 3
        value = d_2.M(false, U_2.f)
    }

    abstract fun getNetwork(): String

    abstract fun getVendor(): Any?

    abstract fun name(): Any?

    abstract fun addListener(p0: Any?)

    abstract fun addListener(p0: u0_2)

    abstract fun reset()
}
