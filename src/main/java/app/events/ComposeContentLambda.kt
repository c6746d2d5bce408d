@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.events

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.runComposableValue
import androidx.compose.ui.materialize

/**
 * The two-argument callback's behaviour is chosen by kind. callback, content and state mean
 * something different in each kind, and each branch casts them to its own types.
 */
class ComposeContentLambda(
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
    @JvmField val content: Any?,
    @JvmField val state: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * This constructor always selects kind 2. callback is the optional header, content is the
     * optional footer, and state holds the colors.
     */
    constructor(
        header: Function2<Any?, Any?, Any?>?,
        footer: Function2<Any?, Any?, Any?>?,
        colors: O.q0_2?,
    ) : this(header, 2, footer, colors) {
        Q5.c_2.a
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val m = Modifier
        val stateValue = state
        val contentValue = content
        val callbackValue = callback
        when (kind) {
            0 -> {
                val composer = p1
                // When the low two bits of p2 equal 2 and B() is true, O() runs in place of
                // emitting anything. For example, p2 = 6 gives 6 and 3 = 2, while p2 = 7 gives 3
                // and emits.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val view = callbackValue as D0.A_2
                    val children = stateValue as Z.a_2
                    D0.x0_2.a(view, contentValue as D0.m0_2, children, composer, 0)
                }
            }
            1 -> {
                val composer = p1
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val filled = m.fillMaxWidth(1.0f)
                    B.O0_2.a
                    val option = D0.p.g
                    val holder = callbackValue as B.I0_2
                    val rowModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c_2.f(
                            composed(filled, option, B.N0_2(holder, 1)),
                            Q.a_2.a,
                        ),
                        contentValue as B.t0_2,
                    )
                    // rowHash and rowLocals are read before Y() opens the node, so they describe
                    // the parent position rather than the new node.
                    val rowPolicy = runComposableValue(composer) { rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically) }
                    val composerImpl = composer
                    val rowHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    C0.k_2.h
                    val nodeFactory = ComposeUiNode.Constructor
                    // Y() opens a node that q(true) closes after the children. Every early exit or
                    // added branch must keep these calls paired.
                    composerImpl.startReusableNode()
                    // When O is true a new node is built from nodeFactory; otherwise h0() is
                    // called.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash setter runs only when O is true or K() differs from the hash
                    // captured before Y(). Unchanged positions therefore skip it.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                        composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                    val rowScope = RowScopeInstance
                    (stateValue as Z.a_2).invoke(rowScope, composer, 6)
                    composerImpl.endNode()
                }
            }
            2 -> {
                val composer = p1
                if ((3 and (p2 as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Q.l_2.a
                    // Three styles are looked up. The footer, header and body each get their own,
                    // keyed by 10, Q.l_2.c and Q.l_2.e.
                    val footerStyle = O.o1_2.a(composer, 10)
                    val headerStyle = O.o1_2.a(composer, Q.l_2.c)
                    val bodyStyle = O.o1_2.a(composer, Q.l_2.e)
                    val columnModifier = m.padding(horizontal = O.e1_2.f.dp)
                    val columnPolicy = runComposableValue(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val composerImpl = composer
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    C0.k_2.h
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    // This U() group is closed by the q(false) after the header block, whether or
                    // not a header exists.
                    composerImpl.startReplaceGroup(955016030)
                    val topStart = Alignment.TopStart
                    val colors = stateValue as O.q0_2
                    val header = callbackValue as Function2<Any?, Any?, Any?>?
                    if (header != null) {
                        val headerModifier = androidx.compose.foundation.layout.a_2.p(O.e1_2.g)
                        val headerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                        val headerHash = composerImpl.compoundKeyHash
                        val headerLocals = composerImpl.currentCompositionLocalMap
                        val headerMaterialized = composer.materialize(headerModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(headerPolicy, setPolicy)
                        Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != headerHash) {
                            composerImpl.updateRememberedValue(headerHash); composerImpl.apply(headerHash, setHash)
                        }
                        Updater<ComposeUiNode>(composer).set(headerMaterialized, setModifier)
                        // The header receives colors.c with headerStyle, the body receives
                        // colors.b, and the footer receives colors.d.
                        val headerValues = arrayOfNulls<R.o0_2>(2)
                        headerValues[0] = O.z.a.a(k0.x_2(colors.c))
                        headerValues[1] = O.X0_2.a.a(headerStyle)
                        R.d_2.b(headerValues, header, composer, 8)
                        composerImpl.endNode()
                    }
                    composerImpl.endReplaceGroup()
                    // The body padding depends on whether a header or footer is present. The first
                    // form applies only when both are absent.
                    val hasHeader = header != null
                    val footer = contentValue as Function2<Any?, Any?, Any?>?
                    val bodyModifier =
                        if (!hasHeader && footer == null) {
                            m.padding(vertical = O.e1_2.d.dp)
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
                    val bodyPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val bodyHash = composerImpl.compoundKeyHash
                    val bodyLocals = composerImpl.currentCompositionLocalMap
                    val bodyMaterialized = composer.materialize(bodyModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(bodyPolicy, setPolicy)
                    Updater<ComposeUiNode>(composer).set(bodyLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != bodyHash) {
                        composerImpl.updateRememberedValue(bodyHash); composerImpl.apply(bodyHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(bodyMaterialized, setModifier)
                    val bodyValues = arrayOfNulls<R.o0_2>(2)
                    val colorLocal = O.z.a
                    bodyValues[0] = colorLocal.a(k0.x_2(colors.b))
                    val styleLocal = O.X0_2.a
                    bodyValues[1] = styleLocal.a(bodyStyle)
                    // The body content is the same Q5.c_2.a that the kind 2 constructor reads, not
                    // the header or footer.
                    R.d_2.b(bodyValues, Q5.c_2.a, composer, 8)
                    composerImpl.endNode()
                    // This group is closed by the q(false) after the footer block. The following
                    // q(true) closes the column opened before the header.
                    composerImpl.startReplaceGroup(955039618)
                    if (footer != null) {
                        val footerModifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.h(O.e1_2.j),
                            0.0f,
                            0.0f,
                            0.0f,
                            O.e1_2.k,
                            7,
                        )
                        val footerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                        val footerHash = composerImpl.compoundKeyHash
                        val footerLocals = composerImpl.currentCompositionLocalMap
                        val footerMaterialized = composer.materialize(footerModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(footerPolicy, setPolicy)
                        Updater<ComposeUiNode>(composer).set(footerLocals, setLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != footerHash) {
                            composerImpl.updateRememberedValue(footerHash); composerImpl.apply(footerHash, setHash)
                        }
                        Updater<ComposeUiNode>(composer).set(footerMaterialized, setModifier)
                        R.d_2.b(
                            arrayOf(colorLocal.a(k0.x_2(colors.d)), styleLocal.a(footerStyle)),
                            footer,
                            composer,
                            8,
                        )
                        composerImpl.endNode()
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                }
            }
            3 -> {
                val composer = p1
                if ((3 and (p2 as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val container = androidx.compose.ui.layout.a_2.c(m, "Container")
                    val stateClass = R.a0_2::class.java
                    val target = callbackValue as R.a0_2
                    // The getter carries the R.a0_2 instance with the name and JVM signature of
                    // `value`, not a value read now.
                    val getter = D0.t_2(0, 1, stateClass, target, "value", "getValue()Ljava/lang/Object;")
                    O.Z_2.a
                    val padding = contentValue as B.t0_2
                    val drawnModifier = androidx.compose.ui.draw.a_2.c(container, B.K0_2(21, getter, padding))
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val composerImpl = composer
                    val boxHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(drawnModifier)
                    C0.k_2.h
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                        composerImpl.updateRememberedValue(boxHash); composerImpl.apply(boxHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                    (stateValue as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    composerImpl.endNode()
                }
            }
            4 -> {
                val floatValue = (p1 as Number).toFloat()
                val handle = stateValue as i2.m_2
                val spec = contentValue as v.d0_2
                // Each float builds a new j2.x_2 from the float, spec and handle, and passes it on
                // to V8.I_2.y with callback.
                val block = j2.x_2(floatValue, spec, handle, null)
                V8.I_2.y(callbackValue as V8.G_2, null, 0, block, 3)
            }
            5 -> {
                val composer = p1
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val slot = stateValue as B.K0_2
                    val target = callbackValue as x.b_2
                    val wrapped = Z.b_2.c(1156688164, I.D0_2(6, slot, target), composer)
                    x.n_2.a(target, contentValue as d0.o_2, wrapped, composer, 384)
                }
            }
            else -> {
                // p1 is treated as a running total. Only the part beyond consumed.a is handed to
                // logic. For example, with consumed.a = 10 and p1 = 25, delta is 15.
                val floatValue = (p1 as Number).toFloat()
                val consumed = callbackValue as kotlin.jvm.internal.F_2
                val delta = floatValue - consumed.a
                val logic = contentValue as y.s0_2
                val offset = logic.g(logic.c(delta))
                val inner = (stateValue as y.p0_2).a
                // consumed.a grows by the amount logic reports as applied, which can be less than
                // delta. The next call then offers the remainder again.
                val applied = logic.c(logic.f(y.s0_2.a(inner, inner.h, offset, 1)))
                consumed.a += applied
            }
        }
        return Unit
    }
}
