/*
 * Thirteen branches, kinds 0 to 11 plus else, each forward receiver, content and the composer to a
 * different function. Most pass R.d_2.X(changedFlags or 1) as the last argument; kind 7 passes
 * X(changedFlags) or 1. Kind 1 instead tests the second argument's low two bits and B(), calling
 * only O() on a match. Otherwise it passes changedFlags unchanged and 0. invoke always returns
 * Unit.
 */
package app.events

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Lambda

class ComposeWrapperLambda(
    @JvmField val receiver: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
    @JvmField val content: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * Fixes kind 1 and reorders its arguments into the primary constructor's receiver,
     * changedFlags order.
     */
    constructor(changedFlags: Int, receiver: E.w_2?, content: Any?) : this(receiver, changedFlags, 1, content)
    /**
     * Fixes kind 7. Content comes first here, so the two secondary constructors differ in
     * parameter order as well as types.
     */
    constructor(content: Z.a_2?, receiver: Any?, changedFlags: Int) : this(receiver, changedFlags, 7, content)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as R.m_2
                // Or-ing 1 sets bit 0 before X sees the value: 6 becomes 7, and 7 stays 7.
                val flags = R.d_2.X(changedFlags or 1)
                AndroidCompositionLocals_androidKt.a(receiver as D0.A_2, this.content as Z.a_2, composer, flags)
            }
            1 -> {
                val composer = p1 as R.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as R.q_2).B()) {
                    composer.O()
                } else {
                    (receiver as E.w_2).d(changedFlags, this.content, composer, 0)
                }
            }
            2 -> {
                val composer = p1 as R.m_2
                val flags = R.d_2.X(changedFlags or 1)
                I.g_2.a(receiver as L0.f_2, this.content as List<*>, composer, flags)
            }
            3 -> {
                val composer = p1 as R.m_2
                val flags = R.d_2.X(changedFlags or 1)
                I.b0_2.d(receiver as M.O_2, this.content as Z.a_2, composer, flags)
            }
            4 -> {
                val composer = p1 as R.m_2
                val flags = R.d_2.X(changedFlags or 1)
                val wrapped = this.content as Z.a_2
                O.X0_2.a(receiver as L0.L_2, wrapped, composer, flags)
            }
            5 -> {
                val composer = p1 as R.m_2
                val values = receiver as Array<R.o0_2>
                // R.d_2.b receives a fresh array of the same size, so it never gets the captured
                // receiver array itself.
                val copied = values.copyOf(values.size)
                val flags = R.d_2.X(changedFlags or 1)
                R.d_2.b(copied, this.content as Function2<Any?, Any?, Any?>, composer, flags)
            }
            6 -> {
                val composer = p1 as R.m_2
                val flags = R.d_2.X(changedFlags or 1)
                R.d_2.a(receiver as R.o0_2, this.content as Function2<Any?, Any?, Any?>, composer, flags)
            }
            7 -> {
                val composer = p1 as R.m_2
                // Here X gets changedFlags unchanged and 1 is or-ed onto its result, so bit 0 of
                // the passed value is set whatever X returns.
                val flags = R.d_2.X(changedFlags) or 1
                (this.content as Z.a_2).a(receiver, composer, flags)
            }
            8 -> {
                val composer = p1 as R.m_2
                val flags = R.d_2.X(changedFlags or 1)
                android.support.v4.media.session.a_2.o(receiver as b0.q_2, this.content as Collection<*>, composer, flags)
            }
            9 -> {
                val composer = p1 as R.m_2
                val flags = R.d_2.X(changedFlags or 1)
                val wrapped = this.content as Z.a_2
                j4.b_2.x(receiver as a0.h_2, wrapped, composer, flags)
            }
            10 -> {
                val composer = p1 as R.m_2
                val flags = R.d_2.X(changedFlags or 1)
                (receiver as v.u0_2).a(this.content, composer, flags)
            }
            11 -> {
                val composer = p1 as R.m_2
                val flags = R.d_2.X(changedFlags or 1)
                app.ui.motion.C_2.a(receiver as d0.o_2, this.content as Function1<Any?, Any?>, composer, flags)
            }
            else -> {
                val composer = p1 as R.m_2
                val flags = R.d_2.X(changedFlags or 1)
                (receiver as x.h_2).a(this.content as x.b_2, composer, flags)
            }
        }
        return Unit
    }
}
