package app.util2

import A6.E_2
import A6.I_2
import A6.J_2
import A6.K_2
import A6.k_2
import A6.w0_2
import B.r_2
import B.u0_2
import B.y0_2
import B.y_2
import C0.j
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
import R.q_2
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
import d0.l_2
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
        fun CategoryCard(category: y6.a_2, onSelect: Function1<*, *>, m_: R.m_2, changed: Int) {
            val composer = m_ as q_2
            composer.W(-612000345)
            // Slot 0xe belongs to category and 0x70 to onSelect. A slot left at 0 by the caller is
            // filled from the composer's own comparison.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.f(category)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.h(onSelect)) 32 else 16)
            }
            // 0x5b covers the low two bits of both slots plus bit 3, and 18 is the "unchanged"
            // mark in both. Only then, and if skipping is allowed, is the body skipped.
            if ((dirty and 0x5b) == 18 && composer.B()) {
                composer.O()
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
                val base = l_2.a
                val squareModifier = androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.c_2.e(base, 1.0f), 1.0f, false
                )
                val cardColor = n5.a_2.t
                val shapes = D0_2.a
                val cardModifier = F3.a_2.z(
                    androidx.compose.foundation.a_2.b(squareModifier, cardColor, (composer.k(shapes) as C0_2).b),
                    (composer.k(shapes) as C0_2).b
                )
                composer.U(748087330)
                // The click lambda is rebuilt when either category (slot value 4) or onSelect
                // (slot value 32) reads as changed. Otherwise the cached one is reused.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var clickCache = composer.K()
                if (invalid || clickCache === R.l_2.a) {
                    clickCache = k_2(onSelect, category)
                    composer.e0(clickCache)
                }
                val onClick = clickCache as Function0<*>
                composer.q(false)
                val clickableModifier = androidx.compose.foundation.a_2.e(cardModifier, null, false, onClick, 7)
                val boxPolicy = r_2.e(d0.b_2.a, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = d0.a_2.d(composer, clickableModifier)
                val nodeFactory = j.b
                composer.Y()
                // When composer.O is set, a new node is created with j.b. Otherwise the current
                // node is reused, and the setters below update policy, locals and modifier. The
                // hash is written only on insert or when the stored value differs.
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                val setMeasurePolicy = j.f
                R.d_2.T(composer, boxPolicy, setMeasurePolicy)
                val setLocals = j.e
                R.d_2.T(composer, boxLocals, setLocals)
                val setHash = j.g
                if (composer.O || composer.K() != boxHash) {
                    com.google.android.recaptcha.internal.a_2.v(boxHash, composer, boxHash, setHash)
                }
                val setModifier = j.d
                R.d_2.T(composer, boxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                u0.h_2.a(
                    icon, label,
                    androidx.compose.foundation.layout.a_2.j(
                        boxScope.a(androidx.compose.foundation.layout.c_2.d(base, 1.0f), d0.b_2.b), 16f
                    ),
                    null, A0.o_2.a, 0.0f, null, composer, 24584, 104
                )
                val labelRowModifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.b(
                        boxScope.a(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.a_2.j(base, 4f), 1.0f
                            ),
                            d0.b_2.i
                        ),
                        n5.a_2.q, (composer.k(shapes) as C0_2).b
                    ),
                    12f
                )
                val verticalAlignment = d0.b_2.p
                val rowPolicy = y0_2.b(B.l_2.d, verticalAlignment, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = d0.a_2.d(composer, labelRowModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                R.d_2.T(composer, rowPolicy, setMeasurePolicy)
                R.d_2.T(composer, rowLocals, setLocals)
                if (composer.O || composer.K() != rowHash) {
                    com.google.android.recaptcha.internal.a_2.v(rowHash, composer, rowHash, setHash)
                }
                R.d_2.T(composer, rowModifier, setModifier)
                val labelColor = n5.a_2.b
                val labelStyle = (composer.k(o1_2.a) as n1_2).g
                X0_2.b(
                    label, androidx.compose.foundation.layout.a_2.n(base, 0.0f, 0.0f, 8f, 0.0f, 11), labelColor, 0L,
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
                composer.q(true)
                composer.q(true)
            }
            // The restart lambda captures the original arguments and changed, so a recomposition
            // of this scope reruns with the same values.
            val scope = composer.s()
            if (scope != null) {
                scope.d = A6.l_2(category, onSelect, changed, 1)
            }
        }

        @JvmStatic
        fun LifecycleButton(modifier: o_2, onClick: Function0<*>, m_: R.m_2, changed: Int) {
            val composer = m_ as q_2
            composer.W(-1075157775)
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 32 else 16)
            }
            var appliedModifier = modifier
            if ((dirty and 0x5b) == 18 && composer.B()) {
                composer.O()
            } else {
                appliedModifier = l_2.a
                val lifecycleOwner = composer.k(c2.b_2.a) as androidx.lifecycle.u_2
                s0_2.e(
                    w0_2(6, lifecycleOwner, onClick), appliedModifier, false, null, null, T7.c_2.a, composer,
                    dirty shl 3 and 0x70 or 0x30000, 28
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = F7.e_2(changed, 3, appliedModifier, onClick)
            }
        }

        @JvmStatic
        fun ProgressSection(onEvent: Function1<*, *>, m_: R.m_2, changed: Int) {
            val composer = m_ as q_2
            composer.W(-1124696073)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.h(onEvent)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composer.B()) {
                composer.O()
            } else {
                val base = l_2.a
                val columnModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val horizontalAlignment = d0.b_2.x
                val columnPolicy = y_2.a(B.l_2.b, horizontalAlignment, composer, 48)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val materialized = d0.a_2.d(composer, columnModifier)
                val nodeFactory = j.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                R.d_2.T(composer, columnPolicy, j.f)
                R.d_2.T(composer, columnLocals, j.e)
                val setHash = j.g
                if (composer.O || composer.K() != columnHash) {
                    com.google.android.recaptcha.internal.a_2.v(columnHash, composer, columnHash, setHash)
                }
                R.d_2.T(composer, materialized, j.d)
                val spacing = 24f
                B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, spacing))
                composer.U(-43819547)
                var targetCache = composer.K()
                val empty = R.l_2.a
                if (targetCache === empty) {
                    // The target progress state is created once at 0. The effect below, keyed on
                    // Unit, is started once per entry into the composition.
                    targetCache = R.d_2.K(0)
                    composer.e0(targetCache)
                }
                val targetProgress = targetCache as e0_2
                composer.q(false)
                val target = targetProgress.i()
                // The displayed value animates toward the target over 5000 ms. onFinished is
                // rebuilt whenever the onEvent slot reads as changed, that is 4.
                val animationSpec = v.d_2.m(5000, 0, v.A_2.c, 2)
                composer.U(-43811973)
                val invalid = (dirty and 0xe) == 4
                var finishedCache = composer.K()
                if (invalid || finishedCache === empty) {
                    finishedCache = A6.i_2(1, onEvent)
                    composer.e0(finishedCache)
                }
                val onFinished = finishedCache as Function1<*, *>
                composer.q(false)
                val progress = v.g_2.c(target, animationSpec, onFinished, composer)
                composer.U(-43810173)
                var effectCache = composer.K()
                if (effectCache === empty) {
                    effectCache = A6.L_2(targetProgress, null)
                    composer.e0(effectCache)
                }
                val effect = effectCache as Function2<*, *, *>
                composer.q(false)
                R.d_2.f(composer, Unit, effect)
                PercentIndicator((progress.value as Number).toInt(), composer, 0)
                val titleModifier = androidx.compose.foundation.layout.a_2.k(base, 16f, spacing)
                val title = U3.e_2.c0(composer, 2131820919)
                val titleStyle = (composer.k(o1_2.a) as n1_2).i
                X0_2.b(
                    title, titleModifier, n5.a_2.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 48, 0, 65528
                )
                val currentProgress = (progress.value as Number).toInt()
                composer.U(1320025897)
                composer.U(-1059639681)
                // The message list is built once and kept for the life of this composition. Only
                // indices 0 to 2 are ever read, so two of the five pairs are never shown. For
                // example, progress 0 to 32 shows the first, 33 to 65 the second, and 66 and above
                // the third.
                var messagesCache = composer.K()
                if (messagesCache === empty) {
                    val messagePairs = arrayOf(
                        Pair(2131822091, 2131822086),
                        Pair(2131822092, 2131822087),
                        Pair(2131822093, 2131822088),
                        Pair(2131822094, 2131822089),
                        Pair(2131822095, 2131822090),
                    )
                    messagesCache = B_2.c(kotlin.collections.C_2.h(messagePairs))
                    composer.e0(messagesCache)
                }
                val messages = messagesCache as List<*>
                composer.q(false)
                // A new message every 33 percent, capped at the third one
                val message = messages[Math.min(currentProgress / 33, 2)] as Pair<*, *>
                composer.q(false)
                u.g_2.a(message, null, A6.A_2(2), null, "Feedback", null, E_2.a, composer, 1597824, 42)
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = A6.j(changed, 1, onEvent)
            }
        }

        @JvmStatic
        fun InfoRow(icon: c_2, title: String, description: String, m_: R.m_2, changed: Int) {
            val composer = m_ as q_2
            composer.W(-1079856190)
            // This function has no skip test, so the body runs on every call.
            val base = l_2.a
            val padded = androidx.compose.foundation.layout.a_2.l(base, 24f, 0.0f, 2)
            val background = n5.a_2.o
            val shapes = D0_2.a
            val cardModifier = androidx.compose.foundation.layout.a_2.k(
                u.g_2.e(
                    androidx.compose.foundation.a_2.b(padded, background, (composer.k(shapes) as C0_2).c),
                    1f, n5.a_2.t0, (composer.k(shapes) as C0_2).c
                ),
                16f, 8f
            )
            val top = B.l_2.b
            val start = d0.b_2.w
            val columnPolicy = y_2.a(top, start, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = d0.a_2.d(composer, cardModifier)
            val nodeFactory = j.b
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = j.f
            R.d_2.T(composer, columnPolicy, setMeasurePolicy)
            val setLocals = j.e
            R.d_2.T(composer, columnLocals, setLocals)
            val setHash = j.g
            if (composer.O || composer.K() != columnHash) {
                com.google.android.recaptcha.internal.a_2.v(columnHash, composer, columnHash, setHash)
            }
            val setModifier = j.d
            R.d_2.T(composer, columnModifier, setModifier)
            val rowSizeModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
            val verticalAlignment = d0.b_2.p
            val rowPolicy = y0_2.b(B.l_2.a, verticalAlignment, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowModifier = d0.a_2.d(composer, rowSizeModifier)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            R.d_2.T(composer, rowPolicy, setMeasurePolicy)
            R.d_2.T(composer, rowLocals, setLocals)
            if (composer.O || composer.K() != rowHash) {
                com.google.android.recaptcha.internal.a_2.v(rowHash, composer, rowHash, setHash)
            }
            R.d_2.T(composer, rowModifier, setModifier)
            // Shifting changed right by 3 moves the title slot (0x70) to 0xe and the description
            // slot (0x380) to 0x70. The image below thus receives description's state as its
            // second parameter, and the title Text receives title's state as its first.
            val shiftedChanged = changed shr 3
            u0.h_2.a(icon, description, base, null, null, 0.0f, null, composer, shiftedChanged and 0x70 or 0x188, 120)
            val textColumnSizeModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.e(base, 1.0f), 12f, 0.0f, 0.0f, 0.0f, 14
            )
            val textColumnPolicy = y_2.a(top, start, composer, 0)
            val textColumnHash = composer.P
            val textColumnLocals = composer.m()
            val textColumnModifier = d0.a_2.d(composer, textColumnSizeModifier)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            R.d_2.T(composer, textColumnPolicy, setMeasurePolicy)
            R.d_2.T(composer, textColumnLocals, setLocals)
            if (composer.O || composer.K() != textColumnHash) {
                com.google.android.recaptcha.internal.a_2.v(textColumnHash, composer, textColumnHash, setHash)
            }
            R.d_2.T(composer, textColumnModifier, setModifier)
            val titleModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
            val typography = o1_2.a
            val titleStyle = L_2.a(
                (composer.k(typography) as n1_2).m, 0L, 0L, Q0.A_2.i, null, 0L, null, 0, 0L, null, null, 16777211
            )
            X0_2.b(
                title, titleModifier, n5.a_2.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, shiftedChanged and 0xe or 0x30, 0, 65528
            )
            val descriptionModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
            val descriptionStyle = L_2.a(
                (composer.k(typography) as n1_2).n, 0L, u0.e_2.b0(12), Q0.A_2.g, null, 0L, null, 0, 0L, null, null,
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
            composer.q(true)
            composer.q(true)
            composer.q(true)
            val scope = composer.s()
            if (scope != null) {
                scope.d = A6.y_2(icon, title, description, changed, 4)
            }
        }

        @JvmStatic
        fun ReviewCard(titleRes: Int, textRes: Int, changed: Int, m_: R.m_2) {
            val composer = m_ as q_2
            composer.W(-217166902)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.d(titleRes)) 4 else 2) or changed
            } else {
                changed
            }
            // The textRes slot is merged only for this skip test and is not kept. The body skips
            // only when both resource ids read as unchanged.
            if (((if ((changed and 0x70) == 0) dirty or (if (composer.d(textRes)) 32 else 16) else dirty) and 0x5b) == 18 &&
                composer.B()
            ) {
                composer.O()
            } else {
                val base = l_2.a
                val sizedModifier = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.e(base, 1.0f), 0.0f, 160f, 1
                )
                val spacing = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.l(sizedModifier, spacing, 0.0f, 2)
                val cardColor = n5.a_2.t
                val shapes = D0_2.a
                val cardModifier = androidx.compose.foundation.layout.a_2.j(
                    u.g_2.e(
                        androidx.compose.foundation.a_2.b(paddedModifier, cardColor, (composer.k(shapes) as C0_2).b),
                        1f, n5.a_2.h0, (composer.k(shapes) as C0_2).b
                    ),
                    spacing
                )
                val columnPolicy = y_2.a(B.l_2.b, d0.b_2.w, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = d0.a_2.d(composer, cardModifier)
                val nodeFactory = j.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                val setMeasurePolicy = j.f
                R.d_2.T(composer, columnPolicy, setMeasurePolicy)
                val setLocals = j.e
                R.d_2.T(composer, columnLocals, setLocals)
                val setHash = j.g
                if (composer.O || composer.K() != columnHash) {
                    com.google.android.recaptcha.internal.a_2.v(columnHash, composer, columnHash, setHash)
                }
                val setModifier = j.d
                R.d_2.T(composer, columnModifier, setModifier)
                val rowPolicy = y0_2.b(B.l_2.a, d0.b_2.o, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = d0.a_2.d(composer, base)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                R.d_2.T(composer, rowPolicy, setMeasurePolicy)
                R.d_2.T(composer, rowLocals, setLocals)
                if (composer.O || composer.K() != rowHash) {
                    com.google.android.recaptcha.internal.a_2.v(rowHash, composer, rowHash, setHash)
                }
                R.d_2.T(composer, rowModifier, setModifier)
                composer.U(805607103)
                // Five rating stars
                for (star in 0 until 5) {
                    val starModifier = androidx.compose.foundation.layout.a_2.n(base, 0.0f, 0.0f, 4f, 0.0f, 11)
                    u0.h_2.a(
                        w_2.n0(2131166909, composer, 0), null, starModifier, null, null, 0.0f, null, composer, 440,
                        120
                    )
                }
                composer.q(false)
                composer.q(true)
                B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, spacing))
                val title = U3.e_2.c0(composer, titleRes)
                val textColor = n5.a_2.a
                val typography = o1_2.a
                X0_2.b(
                    title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    L_2.a(
                        (composer.k(typography) as n1_2).m, 0L, 0L, Q0.A_2.j, null, 0L, null, 0, 0L, null, null,
                        16777211
                    ),
                    composer, 0, 0, 65530
                )
                X0_2.b(
                    R0.r_2.l(base, 8f, composer, textRes, composer), null, textColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null,
                    L_2.a(
                        (composer.k(typography) as n1_2).m, 0L, 0L, Q0.A_2.e, null, 0L, null, 0, 0L, null, null,
                        16777211
                    ),
                    composer, 0, 0, 65530
                )
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = I_2(titleRes, textRes, changed, 0)
            }
        }

        @JvmStatic
        fun GameScreen(uiState: L5.u_2, onEvent: A7.e_2, m_: R.m_2, changed: Int) {
            // There is no skip test here either. Only the back and dismiss lambdas are reused
            // between calls.
            val composer = m_ as q_2
            composer.W(-1900449419)
            composer.U(-868178123)
            val eventChanged = changed and 0x70
            // The slot for onEvent is changed and 0x70. XOR with 0x30 leaves more than 32 for slot
            // values 0x00 and 0x40 to 0x70, and only then is onEvent compared. A slot of 0x20 or
            // 0x60 forces a rebuild without comparing. A slot of 0x10 or 0x30 keeps the cached
            // lambda. The same rule is repeated for onDismiss below.
            val eventDiff = eventChanged xor 0x30
            val backInvalid = eventDiff > 32 && composer.f(onEvent) || (changed and 0x30) == 32
            var backCache = composer.K()
            val empty = R.l_2.a
            if (backInvalid || backCache === empty) {
                backCache = A5.c_2(onEvent, 7)
                composer.e0(backCache)
            }
            val onBack = backCache as Function1<*, *>
            composer.q(false)
            U3.e_2.m(onBack, composer, 0)
            composer.U(-868174729)
            val dismissInvalid = eventDiff > 32 && composer.f(onEvent) || (changed and 0x30) == 32
            var dismissCache = composer.K()
            if (dismissInvalid || dismissCache === empty) {
                dismissCache = J5.c_2(onEvent, 0)
                composer.e0(dismissCache)
            }
            val onDismiss = dismissCache as Function0<*>
            composer.q(false)
            I3.m_2.f(false, onDismiss, composer, 0)
            val base = l_2.a
            val backgroundModifier = androidx.compose.ui.draw.a_2.d(
                B.e_2.m(androidx.compose.foundation.layout.c_2.d(base, 1.0f)),
                w_2.n0(2131165746, composer, 0), null, A0.o_2.a, 0.0f, null, 54
            )
            val boxPolicy = r_2.e(d0.b_2.a, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = d0.a_2.d(composer, backgroundModifier)
            val nodeFactory = j.b
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = j.f
            R.d_2.T(composer, boxPolicy, setMeasurePolicy)
            val setLocals = j.e
            R.d_2.T(composer, boxLocals, setLocals)
            val setHash = j.g
            if (composer.O || composer.K() != boxHash) {
                com.google.android.recaptcha.internal.a_2.v(boxHash, composer, boxHash, setHash)
            }
            val setModifier = j.d
            R.d_2.T(composer, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The onEvent slot is passed through unchanged. OR-ing in 8 marks bit 3 of the uiState
            // slot, so GameTopBar receives uiState as changed.
            GameTopBar(uiState, onEvent, composer, eventChanged or 8)
            val status = uiState.b
            val messageState = status.b.c
            val topAlignment = d0.b_2.b
            w_2.D(
                androidx.compose.foundation.layout.a_2.n(boxScope.a(base, topAlignment), 0.0f, 120f, 0.0f, 0.0f, 13),
                messageState, composer, 0, 0
            )
            val gridAnchor = boxScope.a(base, topAlignment)
            val horizontalPadding = 40f
            val gridPaddingModifier = androidx.compose.foundation.layout.a_2.n(
                gridAnchor, horizontalPadding, 180f, horizontalPadding, 0.0f, 8
            )
            val columnPolicy = y_2.a(B.l_2.b, d0.b_2.w, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = d0.a_2.d(composer, gridPaddingModifier)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            R.d_2.T(composer, columnPolicy, setMeasurePolicy)
            R.d_2.T(composer, columnLocals, setLocals)
            if (composer.O || composer.K() != columnHash) {
                com.google.android.recaptcha.internal.a_2.v(columnHash, composer, columnHash, setHash)
            }
            R.d_2.T(composer, columnModifier, setModifier)
            val gridModifier = androidx.compose.foundation.layout.c_2.e(B.B_2.b(base), 1.0f)
            val board = uiState.c
            val cells = board.d
            val cellContent = Z.b_2.c(-1525581687, C7.b_2(4, uiState, onEvent), composer)
            I3.m_2.P(gridModifier, cells, 0.0f, board.a, null, null, cellContent, composer, 1572928, 52)
            composer.q(true)
            composer.U(1281708395)
            // The overlay from I3.h_2.m is drawn only while status.c is set, and after the grid so
            // it sits above it.
            if (status.c) {
                I3.h_2.m(0, 0, 1, composer)
            }
            val scope = m2.a_2.c(composer, false, true)
            if (scope != null) {
                scope.d = J5.d_2(uiState, onEvent, changed, 0)
            }
        }

        @JvmStatic
        fun BottomBanner(m_: R.m_2, changed: Int) {
            val composer = m_ as q_2
            composer.W(-2102392277)
            // With no parameters the only skip test is changed being 0 together with the composer
            // allowing skips.
            if (changed == 0 && composer.B()) {
                composer.O()
            } else {
                val base = l_2.a
                val wrapModifier = androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.c_2.e(base, 1.0f), null, 3
                )
                val spacing = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.j(wrapModifier, spacing)
                val topStart = d0.b_2.a
                val outerPolicy = r_2.e(topStart, false)
                val outerHash = composer.P
                val outerLocals = composer.m()
                val outerModifier = d0.a_2.d(composer, paddedModifier)
                val nodeFactory = j.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                val setMeasurePolicy = j.f
                R.d_2.T(composer, outerPolicy, setMeasurePolicy)
                val setLocals = j.e
                R.d_2.T(composer, outerLocals, setLocals)
                val setHash = j.g
                if (composer.O || composer.K() != outerHash) {
                    com.google.android.recaptcha.internal.a_2.v(outerHash, composer, outerHash, setHash)
                }
                val setModifier = j.d
                R.d_2.T(composer, outerModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val bannerModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.e(base, 1.0f), 0.0f, 64f, 0.0f, 0.0f, 13
                        ),
                        94f
                    ),
                    n5.a_2.t, (composer.k(D0_2.a) as C0_2).c
                )
                val innerPolicy = r_2.e(topStart, false)
                val innerHash = composer.P
                val innerLocals = composer.m()
                val innerModifier = d0.a_2.d(composer, bannerModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                R.d_2.T(composer, innerPolicy, setMeasurePolicy)
                R.d_2.T(composer, innerLocals, setLocals)
                if (composer.O || composer.K() != innerHash) {
                    com.google.android.recaptcha.internal.a_2.v(innerHash, composer, innerHash, setHash)
                }
                R.d_2.T(composer, innerModifier, setModifier)
                val textModifier = boxScope.a(
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.e(base, 1.0f), spacing
                    ),
                    d0.b_2.e
                )
                val message = U3.e_2.c0(composer, 2131822114)
                val messageStyle = L_2.a(
                    (composer.k(o1_2.a) as n1_2).m, 0L, u0.e_2.b0(16), null, null, 0L, null, 0, 0L, null, null,
                    16777213
                )
                X0_2.b(
                    message, textModifier, n5.a_2.H0, 0L, null, null, null, 0L, null, W0.i_2(3), 0L, 0, false, 0, 0,
                    null, messageStyle, composer, 0, 0, 65016
                )
                composer.q(true)
                val imageModifier = androidx.compose.foundation.layout.a_2.n(
                    boxScope.a(androidx.compose.foundation.layout.c_2.r(base, null, 3), d0.b_2.b),
                    0.0f, 0.0f, 0.0f, 60f, 7
                )
                u0.h_2.a(w_2.n0(2131165714, composer, 0), null, imageModifier, null, null, 0.0f, null, composer, 56, 120)
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = A6.b_2(changed, 7)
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
            m_: R.m_2,
            changed: Int,
            defaults: Int,
        ) {
            val composer = m_ as q_2
            composer.W(-150804546)
            // Each parameter owns a three-bit slot in changed, starting at 0xe for modifier and
            // going on through 0x70, 0x380, up to 0x1c00000 for onPlaced. Within a slot, 4 means
            // changed and 2 means unchanged, shifted to the slot's position. OR-ing in 6 makes
            // modifier never count as unchanged.
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(cell)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(isSelected)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.g(showIcon)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.g(isClickable)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.g(skipAnimation)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 1048576 else 524288)
            }
            // Bit 0x80 of defaults means onPlaced was not supplied. Its slot is then forced to
            // 0xc00000, which never equals the 0x800000 "changed" mark tested below.
            val defaultOnPlaced = defaults and 0x80
            var placedHandler = onPlaced
            if (defaultOnPlaced != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.h(onPlaced)) 8388608 else 4194304)
            }
            val appliedModifier: o_2
            // 0x16db6db keeps the low two bits of each three-bit slot for nine slots, and 0x492492
            // holds 2 in every one of them. The body is skipped only when every parameter reads as
            // unchanged and the composer allows skipping. Setting any slot to 4, or changing the
            // bit layout above, makes the body run.
            if ((0x16db6db and dirty) == 4793490 && composer.B()) {
                composer.O()
                appliedModifier = modifier
            } else {
                val base = l_2.a
                // A defaulted onPlaced is treated as null from here on, and that null is what the
                // restart lambda captures.
                placedHandler = if (defaultOnPlaced != 0) null else placedHandler
                composer.U(887477108)
                val emptyCell = n_2.a
                val isEmpty = cell == emptyCell
                val blockedCell = L5.o_2.a
                val targetColor: Long
                val icon: c_2?
                if (isEmpty) {
                    composer.U(1943841180)
                    composer.q(false)
                    targetColor = n5.a_2.d
                    icon = null
                } else if (cell == blockedCell) {
                    composer.U(1943915766)
                    targetColor = n5.a_2.k
                    icon = w_2.n0(2131166044, composer, 0)
                    composer.q(false)
                } else {
                    // The cell is always the empty cell, the blocked cell, or an L5.p. Any other
                    // type closes the open groups and then throws p(0).
                    if (cell !is L5.p) {
                        composer.U(-75843259)
                        composer.q(false)
                        throw p(0)
                    }
                    composer.U(1944038526)
                    if (isSelected) {
                        composer.U(1944065620)
                        icon = w_2.n0(cell.a, composer, 0)
                        targetColor = n5.a_2.e
                        composer.q(false)
                    } else {
                        if (!cell.b && !showIcon) {
                            composer.U(1944318704)
                            composer.q(false)
                            targetColor = n5.a_2.d
                            icon = null
                        } else {
                            composer.U(1944204624)
                            icon = w_2.n0(cell.a, composer, 0)
                            targetColor = n5.a_2.f
                            composer.q(false)
                        }
                    }
                    composer.q(false)
                }
                composer.q(false)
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
                val center = d0.b_2.e
                val squareModifier = androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.c_2.e(base, 1.0f), 1.0f, false
                )
                val backgroundColor = (background.value as x_2).a
                val shapes = D0_2.a
                val cellModifier = androidx.compose.foundation.a_2.e(
                    F3.a_2.z(
                        androidx.compose.foundation.a_2.b(squareModifier, backgroundColor, (composer.k(shapes) as C0_2).a),
                        (composer.k(shapes) as C0_2).a
                    ),
                    null, clickEnabled, onClick, 6
                )
                composer.U(1307024357)
                // The placement lambda is rebuilt only when the onPlaced slot reads exactly
                // 0x800000. If onPlaced was defaulted, the lambda built first, with a null
                // handler, is reused.
                val invalid = (dirty and 0x1c00000) == 8388608
                var placedCache = composer.K()
                if (invalid || placedCache === R.l_2.a) {
                    placedCache = A5.c_2(placedHandler, 8)
                    composer.e0(placedCache)
                }
                val onPositioned = placedCache as Function1<*, *>
                composer.q(false)
                val positionedModifier = androidx.compose.ui.layout.a_2.d(cellModifier, onPositioned)
                val boxPolicy = r_2.e(center, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = d0.a_2.d(composer, positionedModifier)
                val nodeFactory = j.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                R.d_2.T(composer, boxPolicy, j.f)
                R.d_2.T(composer, boxLocals, j.e)
                val setHash = j.g
                if (composer.O || composer.K() != boxHash) {
                    com.google.android.recaptcha.internal.a_2.v(boxHash, composer, boxHash, setHash)
                }
                R.d_2.T(composer, boxModifier, j.d)
                val hasIcon = icon != null
                androidx.compose.animation.a_2.c(
                    hasIcon, null, u.I_2.a(v.d_2.m(duration, 0, null, 6), 2),
                    u.I_2.b(v.d_2.m(duration, 0, null, 6), 2), null, Z.b_2.c(44778784, H6.d_2(icon, 1), composer),
                    composer, 196608, 18
                )
                composer.q(true)
                appliedModifier = base
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = J5.e_2(
                    appliedModifier, cell, isSelected, showIcon, isClickable, skipAnimation, onClick, placedHandler,
                    changed, defaults
                )
            }
        }

        @JvmStatic
        fun SizeSelection(onSelected: Function1<*, *>, m_: R.m_2, changed: Int) {
            val composer = m_ as q_2
            composer.W(-818371975)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.h(onSelected)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composer.B()) {
                composer.O()
            } else {
                val base = l_2.a
                val columnSizeModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val columnPolicy = y_2.a(B.l_2.b, d0.b_2.w, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = d0.a_2.d(composer, columnSizeModifier)
                val nodeFactory = j.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                R.d_2.T(composer, columnPolicy, j.f)
                R.d_2.T(composer, columnLocals, j.e)
                val setHash = j.g
                if (composer.O || composer.K() != columnHash) {
                    com.google.android.recaptcha.internal.a_2.v(columnHash, composer, columnHash, setHash)
                }
                R.d_2.T(composer, columnModifier, j.d)
                // The title comes first, then a 32-unit gap, then the grid with 16 padding and 8
                // gaps both ways, and the banner last.
                K3.c_2.D(0, 1, composer, null, U3.e_2.c0(composer, 2131820823))
                B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(base, 32f))
                val gridCells = D.a_2()
                val padding = 16f
                val contentPadding = u0_2(padding, padding, padding, padding)
                val gap = 8f
                val horizontalArrangement = B.l_2.g(gap)
                val verticalArrangement = B.l_2.g(gap)
                composer.U(1169908889)
                val invalid = (dirty and 0xe) == 4
                var selectCache = composer.K()
                // The selection lambda is rebuilt only when the onSelected slot reads 4.
                if (invalid || selectCache === R.l_2.a) {
                    selectCache = A6.i_2(2, onSelected)
                    composer.e0(selectCache)
                }
                val onItemSelected = selectCache as Function1<*, *>
                composer.q(false)
                u0.e_2.r(
                    gridCells, null, null, contentPadding, false, verticalArrangement, horizontalArrangement, null,
                    false, onItemSelected, composer, 1772544, 406
                )
                BottomBanner(composer, 0)
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = A6.j(changed, 3, onSelected)
            }
        }

        @JvmStatic
        fun PercentIndicator(progress: Int, m_: R.m_2, changed: Int) {
            val composer = m_ as q_2
            composer.W(-121260955)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.d(progress)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composer.B()) {
                composer.O()
            } else {
                val center = d0.b_2.e
                val base = l_2.a
                val boxSizeModifier = androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.c_2.e(base, 0.5f), 1.0f, false
                )
                val boxPolicy = r_2.e(center, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = d0.a_2.d(composer, boxSizeModifier)
                val nodeFactory = j.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                R.d_2.T(composer, boxPolicy, j.f)
                R.d_2.T(composer, boxLocals, j.e)
                val setHash = j.g
                if (composer.O || composer.K() != boxHash) {
                    com.google.android.recaptcha.internal.a_2.v(boxHash, composer, boxHash, setHash)
                }
                R.d_2.T(composer, boxModifier, j.d)
                val indicatorModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val strokeWidth = 8f
                val indicatorColor = n5.a_2.q
                val trackColor = n5.a_2.t
                composer.U(-1033989261)
                // The progress lambda is rebuilt only when the progress slot reads 4. For example,
                // progress 75 draws "75" at size 40 followed by "%" at size 24.
                val invalid = (dirty and 0xe) == 4
                var progressCache = composer.K()
                if (invalid || progressCache === R.l_2.a) {
                    progressCache = J_2(progress, 0)
                    composer.e0(progressCache)
                }
                val progressFraction = progressCache as Function0<*>
                composer.q(false)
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
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = K_2(progress, changed, 0)
            }
        }

        @JvmStatic
        fun GameTopBar(uiState: L5.u_2, onEvent: A7.e_2, m_: R.m_2, changed: Int) {
            val composer = m_ as q_2
            composer.W(1818143479)
            val base = l_2.a
            val barModifier = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.e(base, 1.0f), 24f),
                84f
            )
            val rowPolicy = y0_2.b(B.l_2.f, d0.b_2.o, composer, 6)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowModifier = d0.a_2.d(composer, barModifier)
            val nodeFactory = j.b
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            R.d_2.T(composer, rowPolicy, j.f)
            R.d_2.T(composer, rowLocals, j.e)
            val setHash = j.g
            if (composer.O || composer.K() != rowHash) {
                com.google.android.recaptcha.internal.a_2.v(rowHash, composer, rowHash, setHash)
            }
            R.d_2.T(composer, rowModifier, j.d)
            val topBar = T7.z.a_3
            composer.U(-1254717096)
            // This uses the same invalidation rule as GameScreen. With a slot of 0x10 or 0x30, all
            // three cached click lambdas are kept even if onEvent is a new instance.
            val eventDiff = changed and 0x70 xor 0x30
            val backInvalid = eventDiff > 32 && composer.f(onEvent) || (changed and 0x30) == 32
            var backCache = composer.K()
            val empty = R.l_2.a
            if (backInvalid || backCache === empty) {
                backCache = J5.c_2(onEvent, 1)
                composer.e0(backCache)
            }
            val onBack = backCache as Function0<*>
            composer.q(false)
            topBar.b(onBack, composer, 0)
            val levelLabel = U3.e_2.c0(composer, 2131821389)
            val status = uiState.b
            // The label reads as status.b.a over status.a, for example "3/20".
            topBar.a(null, null, levelLabel, "${status.b.a}/${status.a}", 0L, 0L, 0L, null, composer, 0, 243)
            val coins = uiState.a
            val amount = coins.a
            composer.U(-1254704583)
            val coinsInvalid = eventDiff > 32 && composer.f(onEvent) || (changed and 0x30) == 32
            var coinsCache = composer.K()
            if (coinsInvalid || coinsCache === empty) {
                coinsCache = J5.c_2(onEvent, 2)
                composer.e0(coinsCache)
            }
            val onCoinsClick = coinsCache as Function0<*>
            composer.q(false)
            topBar.c(androidx.compose.foundation.a_2.e(base, null, false, onCoinsClick, 6), amount, coins.b, composer, 0, 0)
            topBar.a(
                null, null, U3.e_2.c0(composer, 2131821736), uiState.b.b.b.toString(), 0L, 0L, 0L, null, composer, 0,
                243
            )
            composer.q(true)
            val scope = composer.s()
            if (scope != null) {
                scope.d = J5.d_2(uiState, onEvent, changed, 1)
            }
        }

        @JvmStatic
        fun TapHand(changed: Int, defaults: Int, m_: R.m_2, modifier: o_2, pressed: Boolean) {
            val composer = m_ as q_2
            composer.W(-900320631)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit 2 of defaults means pressed was not supplied. It then behaves as false, and its
            // slot is forced to 0x30.
            val pressedDefault = defaults and 2
            if (pressedDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(pressed)) 32 else 16)
            }
            var isPressed = pressed
            if ((dirty and 0x5b) == 18 && composer.B()) {
                composer.O()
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
                composer.U(1656852700)
                // The comparison is made on the state object, not on its value, so value changes
                // alone reuse the cached lambda.
                val invalid = composer.f(scale)
                var layerCache = composer.K()
                if (invalid || layerCache === R.l_2.a) {
                    layerCache = A5.c_2(scale, 16)
                    composer.e0(layerCache)
                }
                val layerBlock = layerCache as Function1<*, *>
                composer.q(false)
                val scaledModifier = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
                u0.h_2.a(w_2.n0(2131166168, composer, 0), "hand", scaledModifier, null, null, 0.0f, null, composer, 56, 120)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = T7.B_2(modifier, isPressed, changed, defaults)
            }
        }

        @JvmStatic
        fun PositionedTapHand(target: Pair<*, *>?, pressed: Boolean, m_: R.m_2, changed: Int) {
            val composer = m_ as q_2
            composer.W(-1477359156)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.f(target)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(pressed)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composer.B()) {
                composer.O()
            } else {
                val displayMetrics =
                    (composer.k(AndroidCompositionLocals_androidKt.b) as Context).resources.displayMetrics
                // Without a target the hand points at the far corner of the screen
                val anchor: Long = if (target != null) {
                    (target.second as j0.c_2).a
                } else {
                    U3.e_2.l(displayMetrics.widthPixels.toFloat(), displayMetrics.heightPixels.toFloat())
                }
                // In RTL the anchor's x is mirrored against the screen width before the hand is
                // offset.
                val isRtl = composer.k(x0_2.l) == X0.k_2.Rtl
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
                val base = l_2.a
                composer.U(1656838318)
                val invalid = composer.f(offsetState)
                var offsetCache = composer.K()
                if (invalid || offsetCache === R.l_2.a) {
                    offsetCache = T5.b_2(offsetState, 1)
                    composer.e0(offsetCache)
                }
                val offsetBlock = offsetCache as Function1<*, *>
                composer.q(false)
                // Only the pressed slot (0x70) is forwarded, because pressed is also TapHand's
                // second parameter. The modifier slot is left at 0, so TapHand compares the
                // modifier itself.
                TapHand(
                    dirty and 0x70, 0, composer, androidx.compose.foundation.layout.a_2.g(base, offsetBlock), pressed
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = T7.A_2(target, pressed, changed)
            }
        }
    }
}
