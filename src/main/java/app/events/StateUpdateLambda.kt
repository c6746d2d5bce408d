/*
 * A one-argument callback built around one R.a0_2 holder: kind selects whether the argument, or
 * something derived from it, is stored into state.value or used to call or draw with state.value.
 * Only the else branch returns a value, the function result cast to Float?; every other kind
 * returns Unit.
 */
package app.events

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Lambda

class StateUpdateLambda(
    @JvmField val state: R.a0_2?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The incoming Configuration is copied, so later changes to the passed object do
                // not reach the stored value.
                val configuration = Configuration(p1 as Configuration)
                AndroidCompositionLocals_androidKt.a
                state!!.value = configuration
            }
            // Stores b when c is true, otherwise a.
            1 ->
                state!!.value =
                    (p1 as L.f_2).run { if (c) b else a }
            2 -> {
                val list = p1 as List<*>
                // Only this kind tolerates a null state, skipping the write; the others throw on
                // null through !!.
                state?.value = list
            }
            3 -> {
                // The a value is unwrapped and rewrapped into a new j0.c_2 before the function
                // held in state is called.
                val packed = (p1 as j0.c_2).a
                (state!!.value as Function1<Any?, Any?>).invoke(j0.c_2(packed))
            }
            4 -> {
                val s = p1 as C0.I_2
                s.b()
                val gap = s.g0((state!!.value as w.u_2).a)
                val drawScope = s.a
                // gapY is j0.f_2.b of drawScope.h() minus half of gap, for example 100 and 8 give
                // 96. Both points share it, spanning from 0 to j0.f_2.d of the same value.
                val gapY = j0.f_2.b(drawScope.h()) - gap / 2
                m0.d_2.F(
                    s,
                    (state.value as w.u_2).b,
                    U3.e_2.l(0.0f, gapY),
                    U3.e_2.l(j0.f_2.d(drawScope.h()), gapY),
                    gap,
                    0.0f,
                    496,
                )
            }
            5 -> state!!.value = p1 as A0.w_2
            else -> return (state!!.value as Function1<Any?, Any?>).invoke((p1 as Number).toFloat()) as Float?
        }
        return Unit
    }
}
