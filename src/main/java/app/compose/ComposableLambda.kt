/*
 * Wraps a block in one object keyed by an int and callable with zero, one or two leading arguments
 * plus a composer and dirty bits. Each call path runs W(key), records the current scope, ORs a
 * flag into the dirty bits, runs the block, and then stores either this object or a wrapper
 * holding it and the arguments in the d field of whatever s() returns. When tracked, updateBlock
 * drains the recorded scopes after the block is swapped.
 */
package app.compose

import L8.c_2
import L8.d_2
import R.m_2
import R.p0_2
import R.q_2
import app.events.ComposeWrapperLambda
import app.ui.lambdas.SheetRecomposeAction
import z8.g_2

class ComposableLambda(
    @JvmField val key: Int,
    @JvmField var block: Any?,
    @JvmField val tracked: Boolean
) : Function2<Any?, Any?, Any?>, c_2, d_2, g_2 {
    @JvmField
    var scope: p0_2? = null

    @JvmField
    var scopes: ArrayList<p0_2>? = null

    /**
     * When the block changes, each recorded scope is handed, with null, to that scope's b, and
     * then forgotten. This is skipped on the first assignment over a null block and for untracked
     * lambdas.
     */
    fun updateBlock(c: g_2) {
        if (block != c) {
            val isNewComposableLambda = block == null
            block = c
            if (!isNewComposableLambda && tracked) {
                scope?.let { scope ->
                    scope.b?.p(scope, null)
                    this.scope = null
                }
                scopes?.let { scopes ->
                    for (index in scopes.indices) {
                        val scope = scopes[index]
                        scope.b?.p(scope, null)
                    }
                    scopes.clear()
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as m_2
        val i = (p2 as Number).toInt()
        val composer = c as q_2
        composer.W(key)
        recordScope(composer)
        // Example: if f(this) is true, this ORs encodeShift(2, 0) = 2 shl 1 = 4 into i; otherwise
        // it ORs 1 shl 1 = 2.
        val dirty = i or if (composer.f(this)) ComposableLambdas.encodeShift(2, 0)
            else ComposableLambdas.encodeShift(1, 0)
        @Suppress("UNCHECKED_CAST")
        val result = (block as Function2<m_2, Int, Any?>).invoke(composer, dirty)
        composer.s()?.let { scope ->
            @Suppress("UNCHECKED_CAST")
            scope.d = this as Function2<m_2, Int, Unit>
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return renderContent(p1, p2 as m_2, (p3 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return renderContentWithArgs(p1, p2, p3 as m_2, (p4 as Number).toInt())
    }

    fun renderContent(arg: Any?, c: m_2, nestedDirty: Int): Any? {
        val composer = c as q_2
        composer.W(key)
        recordScope(composer)
        val resolvedDirty = nestedDirty or
            // One leading argument moves the flag three bits up, giving 2 shl 4 = 32 or 1 shl 4 =
            // 16.
            if (composer.f(this)) ComposableLambdas.encodeShift(2, 1)
                else ComposableLambdas.encodeShift(1, 1)
        return (block as c_2).invoke(arg, composer, resolvedDirty)
            .also { composer.s()?.let { it.d = ComposeWrapperLambda(this, arg, nestedDirty) } }
    }

    fun renderContentWithArgs(arg0: Any?, arg1: Any?, c: m_2, nestedDirty: Int): Any? {
        val composer = c as q_2
        composer.W(key)
        recordScope(composer)
        val resolvedDirty = nestedDirty or
            // Two leading arguments give 2 shl 7 = 256 or 1 shl 7 = 128.
            if (composer.f(this)) ComposableLambdas.encodeShift(2, 2)
                else ComposableLambdas.encodeShift(1, 2)
        return (block as d_2).invoke(arg0, arg1, composer, resolvedDirty)
            .also { composer.s()?.let { it.d = SheetRecomposeAction(this, arg0, arg1, nestedDirty, 7, false) } }
    }

    // Remembers the scope currently being recomposed so that it can be invalidated when the block changes
    fun recordScope(c: m_2) {
        if (tracked) {
            (c as q_2).also { cc ->
                cc.z()?.let { scope ->
                    scope.a = scope.a or 0b00000000001
                    // The primary slot is reused when shouldRecord accepts it. Otherwise the first
                    // list entry that shouldRecord accepts is overwritten and the method returns,
                    // and the scope is appended only when no entry matches.
                    if (ComposableLambdas.shouldRecord(this.scope, scope)) {
                        this.scope = scope
                    } else {
                        val list = scopes ?: ArrayList<p0_2>().also { scopes = it }
                        for (index in list.indices) {
                            val ref = list[index]
                            if (ComposableLambdas.shouldRecord(ref, scope)) {
                                list[index] = scope
                                return
                            }
                        }
                        list.add(scope)
                    }
                }
            }
        }
    }
}
