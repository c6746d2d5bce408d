/*
 * Six unrelated two-argument callbacks share one class. The kind field picks the branch that
 * invoke runs, and callback, content and state hold that branch's captured values, cast to the
 * types that kind expects. Kinds 0, 1, 2, 3 and 5 treat the first argument as a composer and the
 * second as a number flag. Kinds 1, 2 and 3 build each group with the same sequence: save P and
 * m(), compute a materialized modifier, call Y(), write values through R.d_2.T, then end with
 * q(true). Kind 4 and the else branch read the first argument as a float instead, and invoke
 * always returns Unit.
 */
package app.events

import kotlin.jvm.internal.Lambda

/**
 * The fields are untyped, so a value of the wrong type for the chosen kind fails with
 * ClassCastException only when invoke reaches that cast, not when the object is constructed.
 */
class ComposeContentLambda(
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
    @JvmField val content: Any?,
    @JvmField val state: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * Fixes kind to 2 and maps header to callback, footer to content and colors to state, which
     * matches the casts in branch 2; header and footer may be null there and are then left out.
     */
    constructor(
        header: Function2<Any?, Any?, Any?>?,
        footer: Function2<Any?, Any?, Any?>?,
        colors: O.q0_2?,
    ) : this(header, 2, footer, colors) {
        Q5.c_2.a
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // m is read once before the branch and is the base modifier for kinds 1, 2 and 3; the
        // other kinds ignore it.
        val m = d0.l_2.a
        val stateValue = state
        val contentValue = content
        val callbackValue = callback
        when (kind) {
            0 -> {
                val composer = p1 as R.m_2
                // Only bits 0 and 1 of the flag are tested, and B() is called only when they equal
                // 2. For example, flag 6 gives 6 and 3 = 2, so if B() is also true only O() runs;
                // flag 7 gives 3, so the content is built without calling B().
                if (((p2 as Number).toInt() and 3) == 2 && (composer as R.q_2).B()) {
                    composer.O()
                } else {
                    val view = callbackValue as D0.A_2
                    val children = stateValue as Z.a_2
                    // Kind 0 forwards callback as the view and passes content and state through
                    // unchanged, with 0 as the last argument.
                    D0.x0_2.a(view, contentValue as D0.m0_2, children, composer, 0)
                }
            }
            1 -> {
                val composer = p1 as R.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as R.q_2).B()) {
                    composer.O()
                } else {
                    val filled = androidx.compose.foundation.layout.c_2.e(m, 1.0f)
                    B.O0_2.a
                    val option = D0.p.g
                    val holder = callbackValue as B.I0_2
                    // The chain is applied innermost first: filled, then d0.a_2.b with option and
                    // a B.N0_2 built from the holder, then c_2.f with Q.a_2.a, and last a_2.i with
                    // the content value as a B.t0_2.
                    val rowModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c_2.f(
                            d0.a_2.b(filled, option, B.N0_2(holder, 1)),
                            Q.a_2.a,
                        ),
                        contentValue as B.t0_2,
                    )
                    val rowPolicy = B.y0_2.b(B.l_2.a, d0.b_2.p, composer, 54)
                    val composerImpl = composer as R.q_2
                    // P is saved before Y() and compared with K() after the policy and locals
                    // writes; that comparison decides whether a_2.v runs.
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = d0.a_2.d(composer, rowModifier)
                    C0.k_2.h
                    val nodeFactory = C0.j.b
                    composerImpl.Y()
                    // When O is true, l(nodeFactory) runs, otherwise h0(); the same O flag later
                    // forces the a_2.v call whatever K() returns.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    // Each T write pairs a value with a C0.j setter: policy with f, locals with e
                    // and the materialized modifier with d. The modifier is written last, after
                    // the hash check, and every group in this class keeps that order.
                    R.d_2.T(composer, rowPolicy, C0.j.f)
                    R.d_2.T(composer, rowLocals, C0.j.e)
                    val setHash = C0.j.g
                    // a_2.v is skipped only when O is false and K() still equals the saved
                    // rowHash.
                    if (composerImpl.O || composerImpl.K() != rowHash) {
                        com.google.android.recaptcha.internal.a_2.v(rowHash, composerImpl, rowHash, setHash)
                    }
                    R.d_2.T(composer, rowMaterialized, C0.j.d)
                    val rowScope = B.C0_2.a
                    (stateValue as Z.a_2).invoke(rowScope, composer, 6)
                    composerImpl.q(true)
                }
            }
            2 -> {
                val composer = p1 as R.m_2
                if ((3 and (p2 as Number).toInt()) == 2 && (composer as R.q_2).B()) {
                    composer.O()
                } else {
                    Q.l_2.a
                    // All three styles are read even when header or footer is null: footerStyle
                    // comes from 10, headerStyle from Q.l_2.c and bodyStyle from Q.l_2.e.
                    val footerStyle = O.o1_2.a(composer, 10)
                    val headerStyle = O.o1_2.a(composer, Q.l_2.c)
                    val bodyStyle = O.o1_2.a(composer, Q.l_2.e)
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(m, O.e1_2.f, 0.0f, 2)
                    val columnPolicy = B.y_2.a(B.l_2.b, d0.b_2.w, composer, 0)
                    val composerImpl = composer as R.q_2
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = d0.a_2.d(composer, columnModifier)
                    C0.k_2.h
                    val nodeFactory = C0.j.b
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    // The setters are kept in locals because the header, body and footer groups
                    // reuse the column's setters and nodeFactory.
                    val setPolicy = C0.j.f
                    R.d_2.T(composer, columnPolicy, setPolicy)
                    val setLocals = C0.j.e
                    R.d_2.T(composer, columnLocals, setLocals)
                    val setHash = C0.j.g
                    if (composerImpl.O || composerImpl.K() != columnHash) {
                        com.google.android.recaptcha.internal.a_2.v(columnHash, composerImpl, columnHash, setHash)
                    }
                    val setModifier = C0.j.d
                    R.d_2.T(composer, columnMaterialized, setModifier)
                    // U(955016030) and the q(false) after the header block run whether or not
                    // header is null; only the inner header group depends on it.
                    composerImpl.U(955016030)
                    val topStart = d0.b_2.a
                    val colors = stateValue as O.q0_2
                    val header = callbackValue as Function2<Any?, Any?, Any?>?
                    if (header != null) {
                        val headerModifier = androidx.compose.foundation.layout.a_2.p(O.e1_2.g)
                        val headerPolicy = B.r_2.e(topStart, false)
                        val headerHash = composerImpl.P
                        val headerLocals = composerImpl.m()
                        val headerMaterialized = d0.a_2.d(composer, headerModifier)
                        composerImpl.Y()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.h0()
                        }
                        R.d_2.T(composer, headerPolicy, setPolicy)
                        R.d_2.T(composer, headerLocals, setLocals)
                        if (composerImpl.O || composerImpl.K() != headerHash) {
                            com.google.android.recaptcha.internal.a_2.v(headerHash, composerImpl, headerHash, setHash)
                        }
                        R.d_2.T(composer, headerMaterialized, setModifier)
                        // The header's two values are colors.c converted by k0.x_2 for O.z.a and
                        // headerStyle for O.X0_2.a, passed with the header content and 8 to
                        // R.d_2.b.
                        val headerValues = arrayOfNulls<R.o0_2>(2)
                        headerValues[0] = O.z.a.a(k0.x_2(colors.c))
                        headerValues[1] = O.X0_2.a.a(headerStyle)
                        R.d_2.b(headerValues, header, composer, 8)
                        composerImpl.q(true)
                    }
                    composerImpl.q(false)
                    val hasHeader = header != null
                    val footer = contentValue as Function2<Any?, Any?, Any?>?
                    val bodyModifier =
                        if (!hasHeader && footer == null) {
                            // When header and footer are both null, the body uses m with a_2.l,
                            // O.e1_2.d and 1. If either is present, for example a footer alone, it
                            // uses a_2.p(O.e1_2.h) followed by a_2.n with O.e1_2.i and 7.
                            androidx.compose.foundation.layout.a_2.l(m, 0.0f, O.e1_2.d, 1)
                        } else {
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.a_2.p(O.e1_2.h),
                                0.0f,
                                0.0f,
                                0.0f,
                                O.e1_2.i,
                                7,
                            )
                        }
                    val bodyPolicy = B.r_2.e(topStart, false)
                    val bodyHash = composerImpl.P
                    val bodyLocals = composerImpl.m()
                    val bodyMaterialized = d0.a_2.d(composer, bodyModifier)
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    R.d_2.T(composer, bodyPolicy, setPolicy)
                    R.d_2.T(composer, bodyLocals, setLocals)
                    if (composerImpl.O || composerImpl.K() != bodyHash) {
                        com.google.android.recaptcha.internal.a_2.v(bodyHash, composerImpl, bodyHash, setHash)
                    }
                    R.d_2.T(composer, bodyMaterialized, setModifier)
                    // The body uses colors.b and bodyStyle. colorLocal and styleLocal are kept in
                    // locals so the footer can build its values the same way.
                    val bodyValues = arrayOfNulls<R.o0_2>(2)
                    val colorLocal = O.z.a
                    bodyValues[0] = colorLocal.a(k0.x_2(colors.b))
                    val styleLocal = O.X0_2.a
                    bodyValues[1] = styleLocal.a(bodyStyle)
                    R.d_2.b(bodyValues, Q5.c_2.a, composer, 8)
                    composerImpl.q(true)
                    // The footer section is bracketed by U(955039618) and a q(false) whether or
                    // not footer is null. When present, it is built on c_2.h(O.e1_2.j) and gets
                    // colors.d and footerStyle.
                    composerImpl.U(955039618)
                    if (footer != null) {
                        val footerModifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.h(O.e1_2.j),
                            0.0f,
                            0.0f,
                            0.0f,
                            O.e1_2.k,
                            7,
                        )
                        val footerPolicy = B.r_2.e(topStart, false)
                        val footerHash = composerImpl.P
                        val footerLocals = composerImpl.m()
                        val footerMaterialized = d0.a_2.d(composer, footerModifier)
                        composerImpl.Y()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.h0()
                        }
                        R.d_2.T(composer, footerPolicy, setPolicy)
                        R.d_2.T(composer, footerLocals, setLocals)
                        if (composerImpl.O || composerImpl.K() != footerHash) {
                            com.google.android.recaptcha.internal.a_2.v(footerHash, composerImpl, footerHash, setHash)
                        }
                        R.d_2.T(composer, footerMaterialized, setModifier)
                        R.d_2.b(
                            arrayOf(colorLocal.a(k0.x_2(colors.d)), styleLocal.a(footerStyle)),
                            footer,
                            composer,
                            8,
                        )
                        composerImpl.q(true)
                    }
                    // q(false) ends the footer section, and the q(true) after it ends the column
                    // sequence begun by the first Y().
                    composerImpl.q(false)
                    composerImpl.q(true)
                }
            }
            3 -> {
                val composer = p1 as R.m_2
                if ((3 and (p2 as Number).toInt()) == 2 && (composer as R.q_2).B()) {
                    composer.O()
                } else {
                    val container = androidx.compose.ui.layout.a_2.c(m, "Container")
                    val stateClass = R.a0_2::class.java
                    val target = callbackValue as R.a0_2
                    // getter is built from R.a0_2's class, the target, the name "value" and the
                    // signature getValue()Ljava/lang/Object;. It is handed to B.K0_2(21, getter,
                    // padding) for the draw modifier, so this branch never reads target.value
                    // itself.
                    val getter = D0.t_2(0, 1, stateClass, target, "value", "getValue()Ljava/lang/Object;")
                    O.Z_2.a
                    val padding = contentValue as B.t0_2
                    val drawnModifier = androidx.compose.ui.draw.a_2.c(container, B.K0_2(21, getter, padding))
                    // The box passes true to B.r_2.e, where every group in kind 2 passes false.
                    val boxPolicy = B.r_2.e(d0.b_2.a, true)
                    val composerImpl = composer as R.q_2
                    val boxHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = d0.a_2.d(composer, drawnModifier)
                    C0.k_2.h
                    val nodeFactory = C0.j.b
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    R.d_2.T(composer, boxPolicy, C0.j.f)
                    R.d_2.T(composer, boxLocals, C0.j.e)
                    val setHash = C0.j.g
                    if (composerImpl.O || composerImpl.K() != boxHash) {
                        com.google.android.recaptcha.internal.a_2.v(boxHash, composerImpl, boxHash, setHash)
                    }
                    // The state content is invoked with composer and 0 after the modifier write
                    // and before q(true).
                    R.d_2.T(composer, boxMaterialized, C0.j.d)
                    (stateValue as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    composerImpl.q(true)
                }
            }
            4 -> {
                // Kind 4 ignores the second argument. It builds a j2.x_2 from the float, content
                // as v.d0_2 and state as i2.m_2, then hands that block to V8.I_2.y with callback,
                // null, 0 and 3.
                val floatValue = (p1 as Number).toFloat()
                val handle = stateValue as i2.m_2
                val spec = contentValue as v.d0_2
                val block = j2.x_2(floatValue, spec, handle, null)
                V8.I_2.y(callbackValue as V8.G_2, null, 0, block, 3)
            }
            5 -> {
                val composer = p1 as R.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as R.q_2).B()) {
                    composer.O()
                } else {
                    val slot = stateValue as B.K0_2
                    val target = callbackValue as x.b_2
                    // wrapped is built by Z.b_2.c from 1156688164 and an I.D0_2(6, slot, target),
                    // then passed with target, content and 384 to x.n_2.a.
                    val wrapped = Z.b_2.c(1156688164, I.D0_2(6, slot, target), composer)
                    x.n_2.a(target, contentValue as d0.o_2, wrapped, composer, 384)
                }
            }
            else -> {
                // consumed.a holds the total applied so far, so delta is only the new part. For
                // example, consumed.a 10 and p1 25 give delta 15.
                val floatValue = (p1 as Number).toFloat()
                val consumed = callbackValue as kotlin.jvm.internal.F_2
                val delta = floatValue - consumed.a
                val logic = contentValue as y.s0_2
                // delta goes through logic.c and logic.g to get offset. The s0_2.a result with
                // inner, inner.h and offset then goes through logic.f and logic.c to get applied.
                val offset = logic.g(logic.c(delta))
                val inner = (stateValue as y.p0_2).a
                val applied = logic.c(logic.f(y.s0_2.a(inner, inner.h, offset, 1)))
                // Adding applied instead of delta carries any unapplied part into the next call.
                // If only 12 of the 15 is applied, consumed.a becomes 22, and the next call with
                // 25 gives delta 3.
                consumed.a += applied
            }
        }
        return Unit
    }
}
