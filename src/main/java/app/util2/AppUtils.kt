@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util2

import A6.E_2
import A6.I_2
import A6.J_2
import A6.K_2
import A6.k_2
import A6.w0_2
import B.u0_2
import D0.x0_2
import E.F_2
import H3.A_2
import H3.C_2
import L0.H_2
import L0.L_2
import L0.d_2
import L0.f_2
import L0.g_2
import L0.m_2
import L5.n_2
import O.C0_2
import O.D0_2
import O.X0_2
import O.m0_2
import O.n1_2
import O.o1_2
import O.s0_2
import R.e0_2
import S3.w_2
import W0.h_2
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.view.Window
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.view.n0_2
import b1.i_2
import c4.O_2
import d0.o_2
import j0.e_2
import java.io.File
import java.io.FileNotFoundException
import k0.T_2
import k0.x_2
import kotlin.collections.B_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import p0.c_2
import z8.p
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.compose.runComposableValue
import androidx.compose.ui.materialize

@Suppress("ALL")
abstract class AppUtils {
    companion object {
        // The create*Gradient helpers differ only in the first colour. start and end are passed
        // through unchanged.
        @JvmStatic
        fun createGreenGradient(start: Pair<*, *>, end: Pair<*, *>): o5.a_2 =
            o5.a_2(
                T_2.d(0xFF74FF89L), // green
                start,
                end
            )

        @JvmStatic
        fun createYellowGradient(start: Pair<*, *>, end: Pair<*, *>): o5.a_2 =
            o5.a_2(
                T_2.d(0xFFFFD000L), // yellow
                start,
                end
            )

        // enabled is passed as a key, so toggling it yields a different element. All three
        // callbacks reach the handler through Z7.d_2.
        @JvmStatic
        fun o_2.pointerTouchModifier(
            enabled: Boolean,
            onTouch: Function1<*, *>,
            onStart: Function1<*, *>,
            onRelease: Function1<*, *>,
        ): o_2 {
            return this.l(
                SuspendPointerInputElement(enabled, Unit, Z7.d_2(enabled, onStart, onRelease, onTouch, null), 4)
            )
        }

        @JvmStatic
        fun createOrangeGradient(start: Pair<*, *>, end: Pair<*, *>): o5.a_2 =
            o5.a_2(
                T_2.d(0xFFFF730EL), // orange
                start,
                end
            )

        @JvmStatic
        fun createPinkGradient(start: Pair<*, *>, end: Pair<*, *>): o5.a_2 =
            o5.a_2(
                T_2.d(0xFFEF65DDL), // pink
                start,
                end
            )

        @JvmStatic
        fun createRedGradient(start: Pair<*, *>, end: Pair<*, *>): o5.a_2 =
            o5.a_2(
                T_2.d(0xFFFF4D64L), // red
                start,
                end
            )

        @JvmStatic
        fun createCyanGradient(start: Pair<*, *>, end: Pair<*, *>): o5.a_2 =
            o5.a_2(
                T_2.d(0xFF00F6FFL), // cyan
                start,
                end
            )

        @JvmStatic
        fun createBlueGradient(start: Pair<*, *>, end: Pair<*, *>): o5.a_2 =
            o5.a_2(
                T_2.d(0xFF0095FFL), // blue
                start,
                end
            )

        @JvmStatic
        fun CategoryCard(category: y6.a_2, onSelect: Function1<*, *>, m_: Composer, changed: Int) {
            val composer = m_
            composer.startRestartGroup(-612000345)
            // Slot 0xe belongs to category and 0x70 to onSelect. A slot left at 0 by the caller is
            // filled from the composer's own comparison.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(category)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSelect)) 32 else 16)
            }
            // 0x5b covers the low two bits of both slots plus bit 3, and 18 is the "unchanged"
            // mark in both. Only then, and if skipping is allowed, is the body skipped.
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val iconRes = when (category.ordinal) {
                    0 -> 2131165715
                    1 -> 2131165716
                    2 -> 2131165717
                    3 -> 2131165718
                    else -> throw p(0)
                }
                val icon = w_2.n0(iconRes, composer, 0)
                val labelRes = when (category.ordinal) {
                    0 -> 2131820596
                    1 -> 2131820597
                    2 -> 2131820598
                    3 -> 2131820599
                    else -> throw p(0)
                }
                val label = U3.e_2.c0(composer, labelRes)
                val base = Modifier
                val squareModifier = androidx.compose.foundation.layout.a_2.c(
                    base.fillMaxWidth(1.0f), 1.0f, false
                )
                val cardColor = n5.a_2.t
                val shapes = D0_2.a
                val cardModifier = F3.a_2.z(
                    androidx.compose.foundation.a_2.b(squareModifier, cardColor, (composer.consume(shapes) as C0_2).b),
                    (composer.consume(shapes) as C0_2).b
                )
                composer.startReplaceGroup(748087330)
                // The click lambda is rebuilt when either category (slot value 4) or onSelect
                // (slot value 32) reads as changed. Otherwise the cached one is reused.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var clickCache = composer.rememberedValue()
                if (invalid || clickCache === Composer.Empty) {
                    clickCache = k_2(onSelect, category)
                    composer.updateRememberedValue(clickCache)
                }
                val onClick = clickCache as Function0<*>
                composer.endReplaceGroup()
                val clickableModifier = androidx.compose.foundation.a_2.e(cardModifier, null, false, onClick, 7)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(clickableModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // When composer.inserting is set, a new node is created with ComposeUiNode.Constructor. Otherwise the current
                // node is reused, and the setters below update policy, locals and modifier. The
                // hash is written only on insert or when the stored value differs.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.updateRememberedValue(boxHash); composer.apply(boxHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                val boxScope = BoxScopeInstance
                u0.h_2.a(
                    icon, label,
                    androidx.compose.foundation.layout.a_2.j(
                        boxScope.a(base.fillMaxSize(1.0f), Alignment.TopCenter), 16f
                    ),
                    null, A0.o_2.a, 0.0f, null, composer, 24584, 104
                )
                val labelRowModifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.b(
                        boxScope.a(
                            androidx.compose.foundation.layout.c_2.e(
                                base.padding(4f.dp), 1.0f
                            ),
                            Alignment.BottomEnd
                        ),
                        n5.a_2.q, (composer.consume(shapes) as C0_2).b
                    ),
                    12f
                )
                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy = runComposableValue(composer) { rowMeasurePolicy(Arrangement.Center, verticalAlignment) }
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(labelRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                val labelColor = n5.a_2.b
                val labelStyle = (composer.consume(o1_2.a) as n1_2).g
                X0_2.b(
                    label, base.padding(end = 8f.dp), labelColor, 0L,
                    null, null, null, 0L, null, W0.i_2(3), 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0,
                    65016
                )
                val arrow = w_2.n0(2131165802, composer, 0)
                val filter: ColorFilter
                // Both paths apply the same colour with mode 5. API 29 and above take the k0.p.a
                // route, and older versions build a PorterDuffColorFilter directly.
                if (Build.VERSION.SDK_INT >= 29) {
                    filter = k0.p.a.a(labelColor, 5)
                } else {
                    val argb = T_2.I(labelColor)
                    val mode = T_2.L(5)
                    filter = PorterDuffColorFilter(argb, mode)
                }
                u0.h_2.a(arrow, null, null, null, null, 0.0f, k0.o_2(labelColor, 5, filter), composer, 56, 60)
                composer.endNode()
                composer.endNode()
            }
            // The restart lambda captures the original arguments and changed, so a recomposition
            // of this scope reruns with the same values.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> CategoryCard(category, onSelect, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun LifecycleButton(modifier: o_2, onClick: Function0<*>, m_: Composer, changed: Int) {
            val composer = m_
            composer.startRestartGroup(-1075157775)
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            var appliedModifier = modifier
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                appliedModifier = Modifier
                val lifecycleOwner = composer.consume(c2.b_2.a) as androidx.lifecycle.u_2
                s0_2.e(
                    w0_2(6, lifecycleOwner, onClick), appliedModifier, false, null, null, T7.c_2.a, composer,
                    dirty shl 3 and 0x70 or 0x30000, 28
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> LifecycleButton(appliedModifier, onClick, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun ProgressSection(onEvent: Function1<*, *>, m_: Composer, changed: Int) {
            val composer = m_
            composer.startRestartGroup(-1124696073)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(onEvent)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                val columnModifier = base.fillMaxSize(1.0f)
                val horizontalAlignment = Alignment.CenterHorizontally
                val columnPolicy = runComposableValue(composer) { columnMeasurePolicy(Arrangement.Top, horizontalAlignment) }
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val spacing = 24f
                runComposable(composer) { Spacer(base.height(spacing.dp)) }
                composer.startReplaceGroup(-43819547)
                var targetCache = composer.rememberedValue()
                val empty = Composer.Empty
                if (targetCache === empty) {
                    // The target progress state is created once at 0. The effect below, keyed on
                    // Unit, is started once per entry into the composition.
                    targetCache = mutableIntStateOf(0)
                    composer.updateRememberedValue(targetCache)
                }
                val targetProgress = targetCache as e0_2
                composer.endReplaceGroup()
                val target = targetProgress.i()
                // The displayed value animates toward the target over 5000 ms. onFinished is
                // rebuilt whenever the onEvent slot reads as changed, that is 4.
                val animationSpec = v.d_2.m(5000, 0, v.A_2.c, 2)
                composer.startReplaceGroup(-43811973)
                val invalid = (dirty and 0xe) == 4
                var finishedCache = composer.rememberedValue()
                if (invalid || finishedCache === empty) {
                    finishedCache = A6.i_2(1, onEvent)
                    composer.updateRememberedValue(finishedCache)
                }
                val onFinished = finishedCache as Function1<*, *>
                composer.endReplaceGroup()
                val progress = v.g_2.c(target, animationSpec, onFinished, composer)
                composer.startReplaceGroup(-43810173)
                var effectCache = composer.rememberedValue()
                if (effectCache === empty) {
                    effectCache = A6.L_2(targetProgress, null)
                    composer.updateRememberedValue(effectCache)
                }
                val effect = effectCache as Function2<*, *, *>
                composer.endReplaceGroup()
                R.d_2.f(composer, Unit, effect)
                PercentIndicator((progress.value as Number).toInt(), composer, 0)
                val titleModifier = base.padding(16f.dp, spacing.dp)
                val title = U3.e_2.c0(composer, 2131820919)
                val titleStyle = (composer.consume(o1_2.a) as n1_2).i
                X0_2.b(
                    title, titleModifier, n5.a_2.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 48, 0, 65528
                )
                val currentProgress = (progress.value as Number).toInt()
                composer.startReplaceGroup(1320025897)
                composer.startReplaceGroup(-1059639681)
                // The message list is built once and kept for the life of this composition. Only
                // indices 0 to 2 are ever read, so two of the five pairs are never shown. For
                // example, progress 0 to 32 shows the first, 33 to 65 the second, and 66 and above
                // the third.
                var messagesCache = composer.rememberedValue()
                if (messagesCache === empty) {
                    val messagePairs = arrayOf(
                        Pair(2131822091, 2131822086),
                        Pair(2131822092, 2131822087),
                        Pair(2131822093, 2131822088),
                        Pair(2131822094, 2131822089),
                        Pair(2131822095, 2131822090),
                    )
                    messagesCache = B_2.c(kotlin.collections.C_2.h(messagePairs))
                    composer.updateRememberedValue(messagesCache)
                }
                val messages = messagesCache as List<*>
                composer.endReplaceGroup()
                // A new message every 33 percent, capped at the third one
                val message = messages[Math.min(currentProgress / 33, 2)] as Pair<*, *>
                composer.endReplaceGroup()
                u.g_2.a(message, null, A6.A_2(2), null, "Feedback", null, E_2.a, composer, 1597824, 42)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ProgressSection(onEvent, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun InfoRow(icon: c_2, title: String, description: String, m_: Composer, changed: Int) {
            val composer = m_
            composer.startRestartGroup(-1079856190)
            // This function has no skip test, so the body runs on every call.
            val base = Modifier
            val padded = base.padding(horizontal = 24f.dp)
            val background = n5.a_2.o
            val shapes = D0_2.a
            val cardModifier = androidx.compose.foundation.layout.a_2.k(
                u.g_2.e(
                    androidx.compose.foundation.a_2.b(padded, background, (composer.consume(shapes) as C0_2).c),
                    1f, n5.a_2.t0, (composer.consume(shapes) as C0_2).c
                ),
                16f, 8f
            )
            val top = Arrangement.Top
            val start = Alignment.Start
            val columnPolicy = runComposableValue(composer) { columnMeasurePolicy(top, start) }
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(cardModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            val rowSizeModifier = base.fillMaxWidth(1.0f)
            val verticalAlignment = Alignment.CenterVertically
            val rowPolicy = runComposableValue(composer) { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(rowSizeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
            // Shifting changed right by 3 moves the title slot (0x70) to 0xe and the description
            // slot (0x380) to 0x70. The image below thus receives description's state as its
            // second parameter, and the title Text receives title's state as its first.
            val shiftedChanged = changed shr 3
            u0.h_2.a(icon, description, base, null, null, 0.0f, null, composer, shiftedChanged and 0x70 or 0x188, 120)
            val textColumnSizeModifier = androidx.compose.foundation.layout.a_2.n(
                base.fillMaxWidth(1.0f), 12f, 0.0f, 0.0f, 0.0f, 14
            )
            val textColumnPolicy = runComposableValue(composer) { columnMeasurePolicy(top, start) }
            val textColumnHash = composer.compoundKeyHash
            val textColumnLocals = composer.currentCompositionLocalMap
            val textColumnModifier = composer.materialize(textColumnSizeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(textColumnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(textColumnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                composer.updateRememberedValue(textColumnHash); composer.apply(textColumnHash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(textColumnModifier, setModifier)
            val titleModifier = base.fillMaxWidth(1.0f)
            val typography = o1_2.a
            val titleStyle = L_2.a(
                (composer.consume(typography) as n1_2).m, 0L, 0L, Q0.A_2.i, null, 0L, null, 0, 0L, null, null, 16777211
            )
            X0_2.b(
                title, titleModifier, n5.a_2.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, shiftedChanged and 0xe or 0x30, 0, 65528
            )
            val descriptionModifier = base.fillMaxWidth(1.0f)
            val descriptionStyle = L_2.a(
                (composer.consume(typography) as n1_2).n, 0L, u0.e_2.b0(12), Q0.A_2.g, null, 0L, null, 0, 0L, null, null,
                16777209
            )
            // Here changed is shifted right by 6, which moves the description slot 0x380 down to
            // 0xe for the description Text.
            X0_2.b(
                description, descriptionModifier, n5.a_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, descriptionStyle, composer, changed shr 6 and 0xe or 0x30, 0, 65528
            )
            // The three q(true) calls close the text column, the row and the card column,
            // innermost first.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> InfoRow(icon, title, description, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun ReviewCard(titleRes: Int, textRes: Int, changed: Int, m_: Composer) {
            val composer = m_
            composer.startRestartGroup(-217166902)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(titleRes)) 4 else 2) or changed
            } else {
                changed
            }
            // The textRes slot is merged only for this skip test and is not kept. The body skips
            // only when both resource ids read as unchanged.
            if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(textRes)) 32 else 16) else dirty) and 0x5b) == 18 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                val sizedModifier = androidx.compose.foundation.layout.c_2.b(
                    base.fillMaxWidth(1.0f), 0.0f, 160f, 1
                )
                val spacing = 16f
                val paddedModifier = sizedModifier.padding(horizontal = spacing.dp)
                val cardColor = n5.a_2.t
                val shapes = D0_2.a
                val cardModifier = androidx.compose.foundation.layout.a_2.j(
                    u.g_2.e(
                        androidx.compose.foundation.a_2.b(paddedModifier, cardColor, (composer.consume(shapes) as C0_2).b),
                        1f, n5.a_2.h0, (composer.consume(shapes) as C0_2).b
                    ),
                    spacing
                )
                val columnPolicy = runComposableValue(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(cardModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                val rowPolicy = runComposableValue(composer) { rowMeasurePolicy(Arrangement.Start, d0.b_2.o) }
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                composer.startReplaceGroup(805607103)
                // Five rating stars
                for (star in 0 until 5) {
                    val starModifier = base.padding(end = 4f.dp)
                    u0.h_2.a(
                        w_2.n0(2131166909, composer, 0), null, starModifier, null, null, 0.0f, null, composer, 440,
                        120
                    )
                }
                composer.endReplaceGroup()
                composer.endNode()
                runComposable(composer) { Spacer(base.height(spacing.dp)) }
                val title = U3.e_2.c0(composer, titleRes)
                val textColor = n5.a_2.a
                val typography = o1_2.a
                X0_2.b(
                    title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    L_2.a(
                        (composer.consume(typography) as n1_2).m, 0L, 0L, Q0.A_2.j, null, 0L, null, 0, 0L, null, null,
                        16777211
                    ),
                    composer, 0, 0, 65530
                )
                X0_2.b(
                    R0.r_2.l(base, 8f, composer, textRes, composer), null, textColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null,
                    L_2.a(
                        (composer.consume(typography) as n1_2).m, 0L, 0L, Q0.A_2.e, null, 0L, null, 0, 0L, null, null,
                        16777211
                    ),
                    composer, 0, 0, 65530
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ReviewCard(titleRes, textRes, updateChangedFlags(changed or 1), c) }
            }
        }

        @JvmStatic
        fun GameScreen(uiState: L5.u_2, onEvent: A7.e_2, m_: Composer, changed: Int) {
            // There is no skip test here either. Only the back and dismiss lambdas are reused
            // between calls.
            val composer = m_
            composer.startRestartGroup(-1900449419)
            composer.startReplaceGroup(-868178123)
            val eventChanged = changed and 0x70
            // The slot for onEvent is changed and 0x70. XOR with 0x30 leaves more than 32 for slot
            // values 0x00 and 0x40 to 0x70, and only then is onEvent compared. A slot of 0x20 or
            // 0x60 forces a rebuild without comparing. A slot of 0x10 or 0x30 keeps the cached
            // lambda. The same rule is repeated for onDismiss below.
            val eventDiff = eventChanged xor 0x30
            val backInvalid = eventDiff > 32 && composer.changed(onEvent) || (changed and 0x30) == 32
            var backCache = composer.rememberedValue()
            val empty = Composer.Empty
            if (backInvalid || backCache === empty) {
                backCache = A5.c_2(onEvent, 7)
                composer.updateRememberedValue(backCache)
            }
            val onBack = backCache as Function1<*, *>
            composer.endReplaceGroup()
            U3.e_2.m(onBack, composer, 0)
            composer.startReplaceGroup(-868174729)
            val dismissInvalid = eventDiff > 32 && composer.changed(onEvent) || (changed and 0x30) == 32
            var dismissCache = composer.rememberedValue()
            if (dismissInvalid || dismissCache === empty) {
                dismissCache = J5.c_2(onEvent, 0)
                composer.updateRememberedValue(dismissCache)
            }
            val onDismiss = dismissCache as Function0<*>
            composer.endReplaceGroup()
            I3.m_2.f(false, onDismiss, composer, 0)
            val base = Modifier
            val backgroundModifier = androidx.compose.ui.draw.a_2.d(
                B.e_2.m(base.fillMaxSize(1.0f)),
                w_2.n0(2131165746, composer, 0), null, A0.o_2.a, 0.0f, null, 54
            )
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(backgroundModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                composer.updateRememberedValue(boxHash); composer.apply(boxHash, setHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            val boxScope = BoxScopeInstance
            // The onEvent slot is passed through unchanged. OR-ing in 8 marks bit 3 of the uiState
            // slot, so GameTopBar receives uiState as changed.
            GameTopBar(uiState, onEvent, composer, eventChanged or 8)
            val status = uiState.b
            val messageState = status.b.c
            val topAlignment = Alignment.TopCenter
            w_2.D(
                boxScope.a(base, topAlignment).padding(top = 120f.dp),
                messageState, composer, 0, 0
            )
            val gridAnchor = boxScope.a(base, topAlignment)
            val horizontalPadding = 40f
            val gridPaddingModifier = androidx.compose.foundation.layout.a_2.n(
                gridAnchor, horizontalPadding, 180f, horizontalPadding, 0.0f, 8
            )
            val columnPolicy = runComposableValue(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(gridPaddingModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            val gridModifier = B.B_2.b(base).fillMaxWidth(1.0f)
            val board = uiState.c
            val cells = board.d
            val cellContent = Z.b_2.c(-1525581687, C7.b_2(4, uiState, onEvent), composer)
            I3.m_2.P(gridModifier, cells, 0.0f, board.a, null, null, cellContent, composer, 1572928, 52)
            composer.endNode()
            composer.startReplaceGroup(1281708395)
            // The overlay from I3.h_2.m is drawn only while status.c is set, and after the grid so
            // it sits above it.
            if (status.c) {
                I3.h_2.m(0, 0, 1, composer)
            }
            val scope = m2.a_2.c(composer, false, true)
            if (scope != null) {
                scope.updateScope { c, _ -> GameScreen(uiState, onEvent, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun BottomBanner(m_: Composer, changed: Int) {
            val composer = m_
            composer.startRestartGroup(-2102392277)
            // With no parameters the only skip test is changed being 0 together with the composer
            // allowing skips.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                val wrapModifier = androidx.compose.foundation.layout.c_2.q(
                    base.fillMaxWidth(1.0f), null, 3
                )
                val spacing = 16f
                val paddedModifier = wrapModifier.padding(spacing.dp)
                val topStart = Alignment.TopStart
                val outerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val outerHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerModifier = composer.materialize(paddedModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != outerHash) {
                    composer.updateRememberedValue(outerHash); composer.apply(outerHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)
                val boxScope = BoxScopeInstance
                val bannerModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.a_2.n(
                            base.fillMaxWidth(1.0f), 0.0f, 64f, 0.0f, 0.0f, 13
                        ),
                        94f
                    ),
                    n5.a_2.t, (composer.consume(D0_2.a) as C0_2).c
                )
                val innerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val innerHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerModifier = composer.materialize(bannerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerHash) {
                    composer.updateRememberedValue(innerHash); composer.apply(innerHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
                val textModifier = boxScope.a(
                    androidx.compose.foundation.layout.a_2.j(
                        base.fillMaxWidth(1.0f), spacing
                    ),
                    Alignment.Center
                )
                val message = U3.e_2.c0(composer, 2131822114)
                val messageStyle = L_2.a(
                    (composer.consume(o1_2.a) as n1_2).m, 0L, u0.e_2.b0(16), null, null, 0L, null, 0, 0L, null, null,
                    16777213
                )
                X0_2.b(
                    message, textModifier, n5.a_2.H0, 0L, null, null, null, 0L, null, W0.i_2(3), 0L, 0, false, 0, 0,
                    null, messageStyle, composer, 0, 0, 65016
                )
                composer.endNode()
                val imageModifier = androidx.compose.foundation.layout.a_2.n(
                    boxScope.a(androidx.compose.foundation.layout.c_2.r(base, null, 3), Alignment.TopCenter),
                    0.0f, 0.0f, 0.0f, 60f, 7
                )
                u0.h_2.a(w_2.n0(2131165714, composer, 0), null, imageModifier, null, null, 0.0f, null, composer, 56, 120)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> BottomBanner(c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun GridCell(
            modifier: o_2,
            cell: L5.q_2,
            isSelected: Boolean,
            showIcon: Boolean,
            isClickable: Boolean,
            skipAnimation: Boolean,
            onClick: Function0<*>,
            onPlaced: Function2<*, *, *>?,
            m_: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composer = m_
            composer.startRestartGroup(-150804546)
            // Each parameter owns a three-bit slot in changed, starting at 0xe for modifier and
            // going on through 0x70, 0x380, up to 0x1c00000 for onPlaced. Within a slot, 4 means
            // changed and 2 means unchanged, shifted to the slot's position. OR-ing in 6 makes
            // modifier never count as unchanged.
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(cell)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(isSelected)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(showIcon)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(isClickable)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(skipAnimation)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 1048576 else 524288)
            }
            // Bit 0x80 of defaults means onPlaced was not supplied. Its slot is then forced to
            // 0xc00000, which never equals the 0x800000 "changed" mark tested below.
            val defaultOnPlaced = defaults and 0x80
            var placedHandler = onPlaced
            if (defaultOnPlaced != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlaced)) 8388608 else 4194304)
            }
            val appliedModifier: o_2
            // 0x16db6db keeps the low two bits of each three-bit slot for nine slots, and 0x492492
            // holds 2 in every one of them. The body is skipped only when every parameter reads as
            // unchanged and the composer allows skipping. Setting any slot to 4, or changing the
            // bit layout above, makes the body run.
            if ((0x16db6db and dirty) == 4793490 && composer.skipping) {
                composer.skipToGroupEnd()
                appliedModifier = modifier
            } else {
                val base = Modifier
                // A defaulted onPlaced is treated as null from here on, and that null is what the
                // restart lambda captures.
                placedHandler = if (defaultOnPlaced != 0) null else placedHandler
                composer.startReplaceGroup(887477108)
                val emptyCell = n_2.a
                val isEmpty = cell == emptyCell
                val blockedCell = L5.o_2.a
                val targetColor: Long
                val icon: c_2?
                if (isEmpty) {
                    composer.startReplaceGroup(1943841180)
                    composer.endReplaceGroup()
                    targetColor = n5.a_2.d
                    icon = null
                } else if (cell == blockedCell) {
                    composer.startReplaceGroup(1943915766)
                    targetColor = n5.a_2.k
                    icon = w_2.n0(2131166044, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    // The cell is always the empty cell, the blocked cell, or an L5.p. Any other
                    // type closes the open groups and then throws p(0).
                    if (cell !is L5.p) {
                        composer.startReplaceGroup(-75843259)
                        composer.endReplaceGroup()
                        throw p(0)
                    }
                    composer.startReplaceGroup(1944038526)
                    if (isSelected) {
                        composer.startReplaceGroup(1944065620)
                        icon = w_2.n0(cell.a, composer, 0)
                        targetColor = n5.a_2.e
                        composer.endReplaceGroup()
                    } else {
                        if (!cell.b && !showIcon) {
                            composer.startReplaceGroup(1944318704)
                            composer.endReplaceGroup()
                            targetColor = n5.a_2.d
                            icon = null
                        } else {
                            composer.startReplaceGroup(1944204624)
                            icon = w_2.n0(cell.a, composer, 0)
                            targetColor = n5.a_2.f
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                // A duration of 0 makes both the colour change and the icon fade jump straight to
                // the new state. Otherwise both run for 400 ms.
                val duration = if (skipAnimation) 0 else 400
                val background = u.n0_2.a(
                    targetColor, v.d_2.m(duration, 0, v.A_2.a, 2), "cell background", composer, 384, 8
                )
                val isLocked: Boolean
                if (cell == emptyCell) {
                    isLocked = false
                } else if (cell == blockedCell) {
                    isLocked = true
                } else {
                    if (cell !is L5.p) {
                        throw p(0)
                    }
                    isLocked = cell.b
                }
                // A blocked cell and an L5.p with b set both count as locked. An empty cell never
                // does. So a cell is clickable only when the caller allows it and it is neither
                // locked nor selected.
                val clickEnabled = isClickable && !isLocked && !isSelected
                val center = Alignment.Center
                val squareModifier = androidx.compose.foundation.layout.a_2.c(
                    base.fillMaxWidth(1.0f), 1.0f, false
                )
                val backgroundColor = (background.value as x_2).a
                val shapes = D0_2.a
                val cellModifier = androidx.compose.foundation.a_2.e(
                    F3.a_2.z(
                        androidx.compose.foundation.a_2.b(squareModifier, backgroundColor, (composer.consume(shapes) as C0_2).a),
                        (composer.consume(shapes) as C0_2).a
                    ),
                    null, clickEnabled, onClick, 6
                )
                composer.startReplaceGroup(1307024357)
                // The placement lambda is rebuilt only when the onPlaced slot reads exactly
                // 0x800000. If onPlaced was defaulted, the lambda built first, with a null
                // handler, is reused.
                val invalid = (dirty and 0x1c00000) == 8388608
                var placedCache = composer.rememberedValue()
                if (invalid || placedCache === Composer.Empty) {
                    placedCache = A5.c_2(placedHandler, 8)
                    composer.updateRememberedValue(placedCache)
                }
                val onPositioned = placedCache as Function1<*, *>
                composer.endReplaceGroup()
                val positionedModifier = androidx.compose.ui.layout.a_2.d(cellModifier, onPositioned)
                val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(positionedModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.updateRememberedValue(boxHash); composer.apply(boxHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                val hasIcon = icon != null
                androidx.compose.animation.a_2.c(
                    hasIcon, null, u.I_2.a(v.d_2.m(duration, 0, null, 6), 2),
                    u.I_2.b(v.d_2.m(duration, 0, null, 6), 2), null, Z.b_2.c(44778784, H6.d_2(icon, 1), composer),
                    composer, 196608, 18
                )
                composer.endNode()
                appliedModifier = base
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = J5.e_2(
                    appliedModifier, cell, isSelected, showIcon, isClickable, skipAnimation, onClick, placedHandler,
                    changed, defaults
                )
            }
        }

        @JvmStatic
        fun SizeSelection(onSelected: Function1<*, *>, m_: Composer, changed: Int) {
            val composer = m_
            composer.startRestartGroup(-818371975)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(onSelected)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                val columnSizeModifier = base.fillMaxSize(1.0f)
                val columnPolicy = runComposableValue(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(columnSizeModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                // The title comes first, then a 32-unit gap, then the grid with 16 padding and 8
                // gaps both ways, and the banner last.
                K3.c_2.D(0, 1, composer, null, U3.e_2.c0(composer, 2131820823))
                runComposable(composer) { Spacer(base.height(32f.dp)) }
                val gridCells = D.a_2()
                val padding = 16f
                val contentPadding = u0_2(padding, padding, padding, padding)
                val gap = 8f
                val horizontalArrangement = Arrangement.spacedBy(gap.dp)
                val verticalArrangement = Arrangement.spacedBy(gap.dp)
                composer.startReplaceGroup(1169908889)
                val invalid = (dirty and 0xe) == 4
                var selectCache = composer.rememberedValue()
                // The selection lambda is rebuilt only when the onSelected slot reads 4.
                if (invalid || selectCache === Composer.Empty) {
                    selectCache = A6.i_2(2, onSelected)
                    composer.updateRememberedValue(selectCache)
                }
                val onItemSelected = selectCache as Function1<*, *>
                composer.endReplaceGroup()
                u0.e_2.r(
                    gridCells, null, null, contentPadding, false, verticalArrangement, horizontalArrangement, null,
                    false, onItemSelected, composer, 1772544, 406
                )
                BottomBanner(composer, 0)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SizeSelection(onSelected, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun PercentIndicator(progress: Int, m_: Composer, changed: Int) {
            val composer = m_
            composer.startRestartGroup(-121260955)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(progress)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val center = Alignment.Center
                val base = Modifier
                val boxSizeModifier = androidx.compose.foundation.layout.a_2.c(
                    base.fillMaxWidth(0.5f), 1.0f, false
                )
                val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(boxSizeModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.updateRememberedValue(boxHash); composer.apply(boxHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                val indicatorModifier = base.fillMaxSize(1.0f)
                val strokeWidth = 8f
                val indicatorColor = n5.a_2.q
                val trackColor = n5.a_2.t
                composer.startReplaceGroup(-1033989261)
                // The progress lambda is rebuilt only when the progress slot reads 4. For example,
                // progress 75 draws "75" at size 40 followed by "%" at size 24.
                val invalid = (dirty and 0xe) == 4
                var progressCache = composer.rememberedValue()
                if (invalid || progressCache === Composer.Empty) {
                    progressCache = J_2(progress, 0)
                    composer.updateRememberedValue(progressCache)
                }
                val progressFraction = progressCache as Function0<*>
                composer.endReplaceGroup()
                m0_2.a(progressFraction, indicatorModifier, indicatorColor, strokeWidth, trackColor, 1, 0.0f, composer, 3120)
                val builder = L0.c_2()
                builder.d(progress.toString())
                val numberSize = u0.e_2.b0(40)
                val bold = Q0.A_2.j
                val numberStyle = L0.C_2(
                    0L, numberSize, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529
                )
                val text = builder.a
                builder.b(numberStyle, 0, text.length)
                builder.d("%")
                val percentSize = u0.e_2.b0(24)
                builder.b(
                    L0.C_2(0L, percentSize, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529),
                    text.length - 1, text.length
                )
                val annotated = builder.f()
                val textColor = n5.a_2.a
                X0_2.c(
                    annotated, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    null, composer, 0, 0, 262138
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> PercentIndicator(progress, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun GameTopBar(uiState: L5.u_2, onEvent: A7.e_2, m_: Composer, changed: Int) {
            val composer = m_
            composer.startRestartGroup(1818143479)
            val base = Modifier
            val barModifier = androidx.compose.foundation.layout.c_2.f(
                base.fillMaxWidth(1.0f).padding(24f.dp),
                84f
            )
            val rowPolicy = runComposableValue(composer) { rowMeasurePolicy(Arrangement.SpaceBetween, d0.b_2.o) }
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(barModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
            val topBar = T7.z.a_3
            composer.startReplaceGroup(-1254717096)
            // This uses the same invalidation rule as GameScreen. With a slot of 0x10 or 0x30, all
            // three cached click lambdas are kept even if onEvent is a new instance.
            val eventDiff = changed and 0x70 xor 0x30
            val backInvalid = eventDiff > 32 && composer.changed(onEvent) || (changed and 0x30) == 32
            var backCache = composer.rememberedValue()
            val empty = Composer.Empty
            if (backInvalid || backCache === empty) {
                backCache = J5.c_2(onEvent, 1)
                composer.updateRememberedValue(backCache)
            }
            val onBack = backCache as Function0<*>
            composer.endReplaceGroup()
            topBar.b(onBack, composer, 0)
            val levelLabel = U3.e_2.c0(composer, 2131821389)
            val status = uiState.b
            // The label reads as status.b.a over status.a, for example "3/20".
            topBar.a(null, null, levelLabel, "${status.b.a}/${status.a}", 0L, 0L, 0L, null, composer, 0, 243)
            val coins = uiState.a
            val amount = coins.a
            composer.startReplaceGroup(-1254704583)
            val coinsInvalid = eventDiff > 32 && composer.changed(onEvent) || (changed and 0x30) == 32
            var coinsCache = composer.rememberedValue()
            if (coinsInvalid || coinsCache === empty) {
                coinsCache = J5.c_2(onEvent, 2)
                composer.updateRememberedValue(coinsCache)
            }
            val onCoinsClick = coinsCache as Function0<*>
            composer.endReplaceGroup()
            topBar.c(androidx.compose.foundation.a_2.e(base, null, false, onCoinsClick, 6), amount, coins.b, composer, 0, 0)
            topBar.a(
                null, null, U3.e_2.c0(composer, 2131821736), uiState.b.b.b.toString(), 0L, 0L, 0L, null, composer, 0,
                243
            )
            composer.endNode()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> GameTopBar(uiState, onEvent, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun TapHand(changed: Int, defaults: Int, m_: Composer, modifier: o_2, pressed: Boolean) {
            val composer = m_
            composer.startRestartGroup(-900320631)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit 2 of defaults means pressed was not supplied. It then behaves as false, and its
            // slot is forced to 0x30.
            val pressedDefault = defaults and 2
            if (pressedDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(pressed)) 32 else 16)
            }
            var isPressed = pressed
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (pressedDefault != 0) {
                    isPressed = false
                }
                // The hand scales to 0.8 while pressed and back to 1.0 over 400 ms. The layer
                // lambda is rebuilt whenever a different scale state object is returned.
                val scale = v.d_2.d(
                    v.d_2.k("click animation", composer, 0), 1.0f, if (isPressed) 0.8f else 1.0f,
                    v.d_2.j(v.d_2.m(400, 0, null, 6), 2, 4), "scale", composer, 28728, 0
                )
                composer.startReplaceGroup(1656852700)
                // The comparison is made on the state object, not on its value, so value changes
                // alone reuse the cached lambda.
                val invalid = composer.changed(scale)
                var layerCache = composer.rememberedValue()
                if (invalid || layerCache === Composer.Empty) {
                    layerCache = A5.c_2(scale, 16)
                    composer.updateRememberedValue(layerCache)
                }
                val layerBlock = layerCache as Function1<*, *>
                composer.endReplaceGroup()
                val scaledModifier = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
                u0.h_2.a(w_2.n0(2131166168, composer, 0), "hand", scaledModifier, null, null, 0.0f, null, composer, 56, 120)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> TapHand(updateChangedFlags(changed or 1), defaults, c, modifier, isPressed) }
            }
        }

        @JvmStatic
        fun PositionedTapHand(target: Pair<*, *>?, pressed: Boolean, m_: Composer, changed: Int) {
            val composer = m_
            composer.startRestartGroup(-1477359156)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(target)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(pressed)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val displayMetrics =
                    (composer.consume(AndroidCompositionLocals_androidKt.b) as Context).resources.displayMetrics
                // Without a target the hand points at the far corner of the screen
                val anchor: Long = if (target != null) {
                    (target.second as j0.c_2).a
                } else {
                    U3.e_2.l(displayMetrics.widthPixels.toFloat(), displayMetrics.heightPixels.toFloat())
                }
                // In RTL the anchor's x is mirrored against the screen width before the hand is
                // offset.
                val isRtl = composer.consume(x0_2.l) == X0.k_2.Rtl
                val position = U3.e_2.l(
                    if (isRtl) displayMetrics.widthPixels - j0.c_2.d(anchor) else j0.c_2.d(anchor),
                    j0.c_2.e(anchor)
                )
                val size: Long = if (target != null) {
                    (target.first as X0.j).a
                } else {
                    j4.b_2.k(0, 0)
                }
                val x = j0.c_2.d(position).toInt()
                // Sizes are packed as width in the high 32 bits and height in the low 32. For
                // example, with LTR, anchor (100, 200) and size 80x40, the offset is (140, 220).
                // With RTL and a 1080-pixel-wide screen, x becomes 1080 - 100 - 80 = 900. In both
                // directions y gains half the height.
                val offsetX = if (isRtl) x - (size shr 32).toInt() else x + (size shr 32).toInt() / 2
                val y = j0.c_2.e(position).toInt()
                val offsetState = v.g_2.d(a.a_2.j(offsetX, (0xffffffffL and size).toInt() / 2 + y), composer)
                val base = Modifier
                composer.startReplaceGroup(1656838318)
                val invalid = composer.changed(offsetState)
                var offsetCache = composer.rememberedValue()
                if (invalid || offsetCache === Composer.Empty) {
                    offsetCache = T5.b_2(offsetState, 1)
                    composer.updateRememberedValue(offsetCache)
                }
                val offsetBlock = offsetCache as Function1<*, *>
                composer.endReplaceGroup()
                // Only the pressed slot (0x70) is forwarded, because pressed is also TapHand's
                // second parameter. The modifier slot is left at 0, so TapHand compares the
                // modifier itself.
                TapHand(
                    dirty and 0x70, 0, composer, androidx.compose.foundation.layout.a_2.g(base, offsetBlock), pressed
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> PositionedTapHand(target, pressed, c, updateChangedFlags(changed or 1)) }
            }
        }
    }
}
