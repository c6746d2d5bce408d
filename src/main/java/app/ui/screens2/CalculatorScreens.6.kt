package app.ui.screens2

import B.B_2
import B.r_2
import B.y_2

import L0.L_2

import O.C0_2
import O.D0_2
import O.X0_2
import O.n1_2
import O.o1_2
import O.s0_2

import R.m_2
import R.q_2

import S3.w_2

import android.content.Context

import app.products.ClickCallbackAction
import d0.o_2
import defaults.InstructionsDefaults
import devices.DeviceIds
import app.selbevex.dispatch.EventHandler
import instructions.EventLambda
import instructions.RecomposeBlock
import app.puzzle.state.PlanetTile
import app.ui.ActionButtonLambda
import app.ui.ComposableWrapperLambda
import app.ui.ModifierContentRecomposer
import recompose.StyledTextRecomposer
import res.stringResource
import steps.CalendarItem
import steps.showLabeledText
import app.theme.ColorPalette
import topbar.showTopBar
import transitions.ContentTransitionDefaults
import app.screens.ContentTransitionSpec

import k0.J_2
import k0.T_2
import k0.x_2

fun createHighlighted(full: String, highlight: String, highlightColor: Long, emphasize: Boolean): L0.f_2 =
    highlightText(L0.f_2(6, full, null), highlight, highlightColor, emphasize)

fun instructionsContent(onEvent: EventHandler, composer: m_2?, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(1070424357)
    // Bits 0xe carry onEvent's state. When they are zero, h() decides between 4 and 2, and later
    // steps compare against 4.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.h(onEvent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val modifierCompanion = d0.l_2.a
        val paddedModifier = u1.a_2.e(
            B.e_2.k(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F),
                    ColorPalette.backgroundColor,
                    T_2.a_3
                )
            ),
            u1.a_2.d(composerImpl)
        )
        val arrangement = B.l_2.b
        val horizontalAlignment = d0.b_2.w
        val columnPolicy = y_2.a(arrangement, horizontalAlignment, composerImpl, 0)
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val composedModifier = d0.a_2.d(composerImpl, paddedModifier)
        val nodeFactory = C0.j.b
        composerImpl.Y()
        // When O is set a new node is made from nodeFactory; otherwise h0() reuses the existing
        // one. The setters below run in both cases.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = C0.j.f
        R.d_2.T(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = C0.j.e
        R.d_2.T(composerImpl, localMap, setLocalMap)
        val setCompoundKeyHash = C0.j.g
        // The compound key hash is written only on creation or when the stored value differs.
        if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
            com.google.android.recaptcha.internal.a_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        val setModifier = C0.j.d
        R.d_2.T(composerImpl, composedModifier, setModifier)
        val title = stringResource(composerImpl, 2131821540)
        composerImpl.U(844826291)
        val eventBits = dirty and 0xe
        val emptyValue = R.l_2.a
        var rememberedValue = composerImpl.K()
        // Each remembered lambda is rebuilt only when onEvent's bits read 4 or the slot holds
        // R.l_2.a. A stable onEvent therefore keeps the same instance. The same rule repeats for
        // the three CalendarItem actions with indexes 1 to 3.
        if (eventBits == 4 || rememberedValue === emptyValue) {
            rememberedValue = EventLambda(onEvent, 0)
            composerImpl.e0(rememberedValue)
        }
        val onBack = rememberedValue as () -> Unit
        // Closes the group opened by U(844826291). Each U() below is paired with a q(false) in the
        // same way.
        composerImpl.q(false)
        showTopBar(null, title, onBack, composerImpl, 0, 1)
        val scrollModifier = u1.a_2.e(
            androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F),
            u1.a_2.d(composerImpl)
        )
        val spacing = 16f
        // 16 units of horizontal padding apply to the inner column only; the top bar above it
        // spans the full width.
        val paddingModifier = B_2.b(androidx.compose.foundation.layout.a_2.l(scrollModifier, spacing, 0.0F, 2))
        val innerColumnPolicy = y_2.a(arrangement, horizontalAlignment, composerImpl, 6)
        val innerKeyHash = composerImpl.P
        val innerLocalMap = composerImpl.m()
        val innerModifier = d0.a_2.d(composerImpl, paddingModifier)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        R.d_2.T(composerImpl, innerColumnPolicy, setMeasurePolicy)
        R.d_2.T(composerImpl, innerLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.K() != innerKeyHash) {
            com.google.android.recaptcha.internal.a_2.v(innerKeyHash, composerImpl, innerKeyHash, setCompoundKeyHash)
        }
        R.d_2.T(composerImpl, innerModifier, setModifier)
        X0_2.b(stringResource(composerImpl, 2131821142), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            L_2.a((composerImpl.k(o1_2.a) as n1_2).f, ColorPalette.contentColor, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214),
            composerImpl, 0, 0, 65534)
        showLabeledText(R0.r_2.l(modifierCompanion, spacing, composerImpl, 2131820761, composerImpl), null, 0.0F, composerImpl, 0, 6)
        val stepSpacing = 8f
        val firstStep = R0.r_2.l(modifierCompanion, stepSpacing, composerImpl, 2131820762, composerImpl)
        val labelWidth = 12f
        // Steps share a 12-unit label width so the text of "1." to "6." lines up. Their string ids
        // run consecutively.
        showLabeledText("1.", firstStep, labelWidth, composerImpl, 390, 0)
        showLabeledText("2.", R0.r_2.l(modifierCompanion, stepSpacing, composerImpl, 2131820763, composerImpl), labelWidth, composerImpl, 390, 0)
        showLabeledText("3.", R0.r_2.l(modifierCompanion, stepSpacing, composerImpl, 2131820764, composerImpl), labelWidth, composerImpl, 390, 0)
        showLabeledText("4.", R0.r_2.l(modifierCompanion, stepSpacing, composerImpl, 2131820765, composerImpl), labelWidth, composerImpl, 390, 0)
        showLabeledText("5.", R0.r_2.l(modifierCompanion, stepSpacing, composerImpl, 2131820766, composerImpl), labelWidth, composerImpl, 390, 0)
        showLabeledText("6.", R0.r_2.l(modifierCompanion, stepSpacing, composerImpl, 2131820767, composerImpl), labelWidth, composerImpl, 390, 0)
        // Spacers of 16, 16 and 24 units separate the steps, the highlighted text, the divider and
        // the calendar actions.
        B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifierCompanion, spacing))
        showHighlightedText(composerImpl, 0)
        B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifierCompanion, spacing))
        s0_2.d(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F), 1, InstructionsDefaults.divider, composerImpl, 438, 0)
        B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifierCompanion, 24f))
        composerImpl.U(-2079178570)
        var rememberedValue2 = composerImpl.K()
        if (eventBits == 4 || rememberedValue2 === emptyValue) {
            rememberedValue2 = EventLambda(onEvent, 1)
            composerImpl.e0(rememberedValue2)
        }
        val firstAction = rememberedValue2 as () -> Unit
        composerImpl.q(false)
        composerImpl.U(-2079177065)
        var rememberedValue3 = composerImpl.K()
        if (eventBits == 4 || rememberedValue3 === emptyValue) {
            rememberedValue3 = EventLambda(onEvent, 2)
            composerImpl.e0(rememberedValue3)
        }
        val secondAction = rememberedValue3 as () -> Unit
        composerImpl.q(false)
        composerImpl.U(-2079175304)
        var rememberedValue4 = composerImpl.K()
        if (eventBits == 4 || rememberedValue4 === emptyValue) {
            rememberedValue4 = EventLambda(onEvent, 3)
            composerImpl.e0(rememberedValue4)
        }
        val thirdAction = rememberedValue4 as () -> Unit
        composerImpl.q(false)
        CalendarItem(firstAction, secondAction, thirdAction, composerImpl, 0)
        B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifierCompanion, spacing))
        // These two q(true) calls close the inner and outer columns opened by the two Y() calls,
        // innermost first.
        composerImpl.q(true)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // The original changed value is captured, not dirty, so the next pass rechecks onEvent
        // itself.
        scope.d = RecomposeBlock(onEvent, changed, 1)
    }
}

/**
 * Removes only the first equal element, mutating the list in place. A list left empty comes back
 * as null, so callers can treat null and empty alike. A null list stays null.
 */
fun removeFromList(item: Any?, list: ArrayList<Any?>?): ArrayList<Any?>? {
    if (list != null) {
        list.remove(item)
        if (list.isEmpty()) return null
    }
    return list
}

fun instructionsScreen(onEvent: EventHandler, composer: m_2?, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(-1000642904)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.h(onEvent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.O()
    } else {
        // Only onEvent's bits are passed on, so the inner function does not call h() on it again.
        instructionsContent(onEvent, composerImpl, dirty and 0xe)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = RecomposeBlock(onEvent, changed, 0)
    }
}

/** Accepts non-empty ids that are not in the excluded set. */
fun isValidDeviceId(deviceId: String): Boolean {
    return deviceId.isNotEmpty() && deviceId !in DeviceIds.excludedIds
}

fun styledText(textRes: Int, composer: m_2?, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(71909743)
    // textRes is compared with d(). The "same" code 2 lets the body be skipped when B() also
    // holds.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.d(textRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val paddedModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.layout.c_2.e(d0.l_2.a, 1.0F),
            24f, 0.0F, 2
        )
        val text = stringResource(composerImpl, textRes)
        val color = ColorPalette.labelColor
        val textStyle = L_2.a((composerImpl.k(o1_2.a) as n1_2).m, 0L, 0L, Q0.A_2.f, null, 0L, null, 0, 0L, null, null, 16777211)
        X0_2.b(text, paddedModifier, color, 0L, null, null, null, 0L, null, W0.i_2(3), 0L, 0, false, 0, 0, null,
            textStyle, composerImpl, 48, 0, 65016)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = StyledTextRecomposer(textRes, changed, 2)
    }
}

/** Shows the planet's number with an animated content transition. */
fun planetNumber(modifier: o_2?, planet: PlanetTile, animateUp: Boolean, composer: m_2?, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(1979384143)
    // The modifier slot is always marked with 6 and is never compared. Only planet (mask 0x70) and
    // animateUp (mask 0x380) are checked.
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(planet)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.g(animateUp)) 256 else 128)
    }
    val usedModifier: o_2?
    if ((dirty and 0x2db) == 146 && composerImpl.B()) {
        composerImpl.O()
        usedModifier = modifier
    } else {
        val modifierCompanion = d0.l_2.a
        val contentAlignment = d0.b_2.e
        val boxModifier = androidx.compose.foundation.layout.a_2.c(
            androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F),
            1.0F,
            false
        )
        val boxPolicy = r_2.e(contentAlignment, false)
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val composedModifier = d0.a_2.d(composerImpl, boxModifier)
        val nodeFactory = C0.j.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        R.d_2.T(composerImpl, boxPolicy, C0.j.f)
        R.d_2.T(composerImpl, localMap, C0.j.e)
        val setCompoundKeyHash = C0.j.g
        if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
            com.google.android.recaptcha.internal.a_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        R.d_2.T(composerImpl, composedModifier, C0.j.d)
        val image = planet.image
        composerImpl.U(1631192355)
        var rememberedValue = composerImpl.K()
        // The transition spec is rebuilt only when animateUp's bits read 256 or nothing is stored
        // yet. Otherwise the stored instance is reused.
        if ((dirty and 0x380) == 256 || rememberedValue === R.l_2.a) {
            rememberedValue = ContentTransitionSpec(animateUp, 0)
            composerImpl.e0(rememberedValue)
        }
        val transitionSpec = rememberedValue as Function1<*, *>
        composerImpl.q(false)
        u.g_2.a(image, null, transitionSpec, null, "number", null, ContentTransitionDefaults.numberContent, composerImpl, 1597440, 42)
        composerImpl.q(true)
        // Once the body has run, the recompose block receives modifierCompanion rather than the
        // caller's modifier.
        usedModifier = modifierCompanion
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = ComposableWrapperLambda(usedModifier, planet, animateUp, changed, 4)
    }
}

// Chooses the channel implementation for the requested capacity and overflow mode.
fun createChannel(
    capacity: Int = 0,
    onBufferOverflow: Int = 1
): X8.f_2 {
    val channel: X8.f_2
    // Capacity -2 takes the capacity held in X8.i_2.b; with a non-default overflow mode it becomes
    // a one-slot X8.r_2 like the other non-default cases.
    if (capacity != -2) {
        // Capacity -1 is the conflated mode, which only accepts the default overflow mode and is
        // built as a one-slot X8.r_2 with mode 2.
        if (capacity != -1) {
            channel = if (capacity != 0) {
                // Int.MAX_VALUE skips the overflow check, so onBufferOverflow has no effect for
                // it.
                if (capacity != Int.MAX_VALUE) {
                    if (onBufferOverflow == 1) X8.f_2(capacity, null) else X8.r_2(capacity, onBufferOverflow, null)
                } else {
                    X8.f_2(Int.MAX_VALUE, null)
                }
            } else {
                // A zero capacity with a non-default overflow mode needs a slot to drop into, so
                // it is raised to one.
                if (onBufferOverflow == 1) X8.f_2(0, null) else X8.r_2(1, onBufferOverflow, null)
            }
        } else {
            if (onBufferOverflow != 1) {
                throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
            channel = X8.r_2(1, 2, null)
        }
    } else if (onBufferOverflow == 1) {
        channel = X8.f_2(X8.i_2.b, null)
    } else {
        channel = X8.r_2(1, onBufferOverflow, null)
    }
    return channel
}

fun headerLogo(modifier: o_2, composer: m_2?, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(707189332)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.O()
    } else {
        // The caller's modifier is clipped before the gradient background is applied, so the
        // gradient follows the clipped shape.
        val clippedModifier = F3.a_2.z(modifier, (composerImpl.k(D0_2.a) as C0_2).b)
        val gradientColors = arrayOf(x_2(T_2.d(4284612493L)), x_2(T_2.d(4281020507L)))
        val colorList: List<*> = kotlin.collections.C_2.h(gradientColors)
        val backgroundModifier = androidx.compose.foundation.a_2.a(
            clippedModifier,
            J_2(colorList, null, 0L, 9187343241974906880L, 0),
            null,
            6
        )
        val columnPolicy = y_2.a(B.l_2.d, d0.b_2.x, composerImpl, 54)
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val composedModifier = d0.a_2.d(composerImpl, backgroundModifier)
        val nodeFactory = C0.j.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        R.d_2.T(composerImpl, columnPolicy, C0.j.f)
        R.d_2.T(composerImpl, localMap, C0.j.e)
        val setCompoundKeyHash = C0.j.g
        if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
            com.google.android.recaptcha.internal.a_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        R.d_2.T(composerImpl, composedModifier, C0.j.d)

        val logoModifier = androidx.compose.foundation.layout.a_2.n(d0.l_2.a, 0.0F, 0.0F, 0.0F, 4f, 7)
        val logo = w_2.n0(2131166650, composerImpl, 0)
        val contentColor = ColorPalette.contentColor
        // The same string resource serves as the icon's description and the visible title.
        O.K_2.a(logo, stringResource(composerImpl, 2131820858), logoModifier, contentColor, composerImpl, 392, 0)
        X0_2.b(stringResource(composerImpl, 2131820858), null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.k(o1_2.a) as n1_2).n, composerImpl, 0, 0, 65530)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = ModifierContentRecomposer(modifier, changed, 7)
    }
}

// Packs two floats into one long, the first in the high 32 bits.
fun packFloats(x: Float, y: Float): Long {
    // The mask on y is needed because toLong sign-extends. Without it a negative y would fill the
    // high half and overwrite x. For x = 1.0f (0x3F800000) and y = -1.0f (0xBF800000) the result
    // is 0x3F800000BF800000. Raw bits keep NaN payloads unchanged.
    return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
}

/**
 * Builds a density from the context's display metrics and font scale,
 * using a linear converter when no converter is found for the scale.
 */
fun createDensity(context: Context): X0.d_2 {
    val fontScale = context.resources.configuration.fontScale
    val converter = Y0.b_2.a(fontScale)
    return X0.d_2(
        context.resources.displayMetrics.density,
        fontScale,
        converter ?: X0.l_2(fontScale)
    )
}

fun actionButton(onClick: () -> Unit, composer: m_2?, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(-39883592)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.h(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val text = stringResource(composerImpl, 2131821078)
        val textStyle = (composerImpl.k(o1_2.a) as n1_2).m
        val color = ColorPalette.linkColor
        val paddedModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.c_2.r(d0.l_2.a, null, 3),
            16f
        )
        composerImpl.U(1996528030)
        var rememberedValue = composerImpl.K()
        // The click wrapper is rebuilt only when onClick's bits read 4, so an unchanged onClick
        // keeps the same clickable instance.
        if ((dirty and 0xe) == 4 || rememberedValue === R.l_2.a) {
            rememberedValue = ClickCallbackAction(onClick, 2)
            composerImpl.e0(rememberedValue)
        }
        val clickAction = rememberedValue as () -> Unit
        composerImpl.q(false)
        X0_2.b(text, androidx.compose.foundation.a_2.e(paddedModifier, null, false, clickAction, 7), color, 0L, null, null, null, 0L,
            null, W0.i_2(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65016)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = ActionButtonLambda(changed, 2, onClick)
    }
}
