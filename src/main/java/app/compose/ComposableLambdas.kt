/*
 * Builds or reuses ComposableLambda objects and supplies the dirty-bit shift and the
 * scope-replacement test that those lambdas share. Both factories build a new tracked lambda only
 * when the composer's K() returns l_2.a, storing it with e0, and otherwise reuse the object
 * returned.
 */
package app.compose

import R.l_2
import R.m_2
import R.p0_2
import R.q_2
import Z.f_2
import kotlin.jvm.internal.r_2
import z8.g_2

object ComposableLambdas {
    @JvmStatic
    fun rememberComposableLambda(c: m_2, m: r_2): ComposableLambda {
        val KEY = -819894182
        // The rotated key goes to S, while the lambda itself keeps the unrotated KEY.
        val key = Integer.rotateLeft(KEY, 1)
        (c as q_2).S(key, LOCK)
        val current = c.K()
        val lambda: ComposableLambda
        if (current === l_2.a) {
            lambda = ComposableLambda(KEY, m, true)
            c.e0(lambda)
        } else {
            lambda = current as ComposableLambda
            lambda.updateBlock(m)
        }
        c.q(false)
        return lambda
    }

    @JvmStatic
    fun composableLambdaInstance(key: Int, block: g_2, c: m_2): ComposableLambda {
        val composer = c as q_2
        var current = composer.K()
        if (current === l_2.a) {
            current = ComposableLambda(key, block, true)
            composer.e0(current)
        }
        val lambda = current as ComposableLambda
        // On a newly built lambda this call does nothing, since its block is unchanged.
        lambda.updateBlock(block)
        return lambda
    }

    @JvmStatic
    fun encodeShift(dirty: Int, fnIndex: Int): Int = dirty shl (fnIndex % 10 * 3 + 1)

    @JvmStatic
    fun shouldRecord(scope: p0_2?, other: p0_2): Boolean {
        // True when there is no earlier scope, when its b() is false, when it equals other, or
        // when it shares other's c.
        return scope == null ||
            scope is p0_2 && (!scope.b() || scope == other || scope.c == other.c)
    }

    @JvmField
    val emptyHolder = f_2(0, LongArray(0), arrayOfNulls<Any>(0))

    @JvmField
    val LOCK = Any()
}
