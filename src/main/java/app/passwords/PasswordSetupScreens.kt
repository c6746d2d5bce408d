package app.passwords

import B.B_2
import B.y_2
import C0.j
import L0.L_2
import O.X0_2
import O.n1_2
import O.o1_2
import O.s0_2
import R.d_2
import R.m_2
import R.q_2
import app.compose.screen.showLabeledText
import app.compose.screen.showLinkText
import app.selbevex.dispatch.EventHandler
import app.theme.ColorPalette
import app.ui.button.ShowTextButton
import app.ui.getStringRes
import app.ui.topbar.ShowTopBar
import d0.l_2
import k0.T_2
import k0.x_2

/**
 * Computed once at file load from foreground and 0.16, and shared by both dividers.
 */
val disabledSurfaceColor = x_2.b(ColorPalette.foreground, 0.16f)

@Suppress("UNCHECKED_CAST")
fun SetupContent(onEvent: EventHandler, composer: m_2, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(-1624084959)
    // Only the 0xe bits describe onEvent. If they are all zero, they are filled from h(onEvent).
    // For example, changed = 0 gives 4 when h returns true and 2 when it returns false. Nonzero
    // bits are kept as passed.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.h(onEvent)) 4 else 2) or changed
    } else {
        changed
    }
    // The body may be skipped only when dirty and 0xb equals 2. For example, dirty = 2 can skip.
    // dirty = 3 or 4 never skips, so bit 0 or a changed onEvent always forces a run.
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val modifier = l_2.a
        val screenModifier = u1.a_2.e(
            B.e_2.k(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), ColorPalette.background, T_2.a_3
                )
            ),
            u1.a_2.d(composerImpl)
        )
        val verticalArrangement = B.l_2.b
        val horizontalAlignment = d0.b_2.w
        val columnPolicy = y_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        val columnKey = composerImpl.P
        val columnLocalMap = composerImpl.m()
        val columnModifier = d0.a_2.d(composerImpl, screenModifier)
        val nodeFactory = j.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = j.f
        d_2.T(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = j.e
        d_2.T(composerImpl, columnLocalMap, setLocalMap)
        val setCompositeKey = j.g
        if (composerImpl.O || composerImpl.K() != columnKey) {
            com.google.android.recaptcha.internal.a_2.v(columnKey, composerImpl, columnKey, setCompositeKey)
        }
        val setModifier = j.d
        d_2.T(composerImpl, columnModifier, setModifier)

        val title = getStringRes(composerImpl, 2131821540)
        composerImpl.U(287183974)
        // All four callbacks are rebuilt from this one test. If onEvent changed, none of them
        // keeps the old handler.
        val onEventBits = dirty and 0xe
        val topBarInvalid = onEventBits == 4
        var topBarCallback = composerImpl.K()
        val empty = R.l_2.a
        if (topBarInvalid || topBarCallback === empty) {
            topBarCallback = EventSentLambda(onEvent, 0)
            composerImpl.e0(topBarCallback)
        }
        val onTopBarClick = topBarCallback as () -> Unit
        composerImpl.q(false)
        ShowTopBar(null, title, onTopBarClick, composerImpl, 0, 1)

        val contentModifier = u1.a_2.e(
            androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), u1.a_2.d(composerImpl)
        )
        // The same 16f is used for content padding, spacers and the gaps around the dividers.
        val spacing = 16f
        val scrollModifier = B_2.b(androidx.compose.foundation.layout.a_2.j(contentModifier, spacing))
        val contentPolicy = y_2.a(verticalArrangement, horizontalAlignment, composerImpl, 54)
        val contentKey = composerImpl.P
        val contentLocalMap = composerImpl.m()
        val contentNodeModifier = d0.a_2.d(composerImpl, scrollModifier)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        d_2.T(composerImpl, contentPolicy, setMeasurePolicy)
        d_2.T(composerImpl, contentLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.K() != contentKey) {
            com.google.android.recaptcha.internal.a_2.v(contentKey, composerImpl, contentKey, setCompositeKey)
        }
        d_2.T(composerImpl, contentNodeModifier, setModifier)

        val heading = getStringRes(composerImpl, 2131821141)
        val centerAlign = W0.i_2(5)
        val typographyLocal = o1_2.a
        val bodyStyle = (composerImpl.k(typographyLocal) as n1_2).m
        val foreground = ColorPalette.foreground
        X0_2.b(
            heading, null, 0L, 0L, null, null, null, 0L, null, centerAlign, 0L, 0, false, 0, 0, null,
            L_2.a(bodyStyle, foreground, u0.e_2.b0(16), null, null, 0L, null, 0, 0L, null, null, 16777212),
            composerImpl, 0, 0, 65022
        )
        B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, spacing))

        val primaryButtonModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.layout.c_2.s(), 0.0f, 0.0f, 3
        )
        val primaryButtonText = getStringRes(composerImpl, 2131820774)
        composerImpl.U(1289762919)
        val primaryInvalid = onEventBits == 4
        var primaryCallback = composerImpl.K()
        if (primaryInvalid || primaryCallback === empty) {
            primaryCallback = EventSentLambda(onEvent, 1)
            composerImpl.e0(primaryCallback)
        }
        val onPrimaryClick = primaryCallback as () -> Unit
        composerImpl.q(false)
        ShowTextButton(primaryButtonModifier, primaryButtonText, null, false, null, null, null, onPrimaryClick, composerImpl, 6, 124)

        val dividerModifier = com.google.android.recaptcha.internal.a_2.h(modifier, spacing, composerImpl, modifier, 1.0f)
        val dividerThickness = 1f
        val dividerColor = disabledSurfaceColor
        s0_2.d(dividerModifier, dividerThickness, dividerColor, composerImpl, 438, 0)
        X0_2.b(
            R0.r_2.l(modifier, spacing, composerImpl, 2131821143, composerImpl), null, 0L, 0L, null, null, null, 0L,
            null, W0.i_2(5), 0L, 0, false, 0, 0, null,
            L_2.a(
                (composerImpl.k(typographyLocal) as n1_2).m, foreground, u0.e_2.b0(16), null, null, 0L, null, 0, 0L,
                null, null, 16777212
            ),
            composerImpl, 0, 0, 65022
        )
        B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, spacing))

        // Built from s() alone, unlike the primary button, which adds padding.
        val secondaryButtonModifier = androidx.compose.foundation.layout.c_2.s()
        val secondaryButtonText = getStringRes(composerImpl, 2131821088)
        composerImpl.U(1289784679)
        val secondaryInvalid = onEventBits == 4
        var secondaryCallback = composerImpl.K()
        if (secondaryInvalid || secondaryCallback === empty) {
            secondaryCallback = EventSentLambda(onEvent, 2)
            composerImpl.e0(secondaryCallback)
        }
        val onSecondaryClick = secondaryCallback as () -> Unit
        composerImpl.q(false)
        ShowTextButton(secondaryButtonModifier, secondaryButtonText, null, false, null, null, null, onSecondaryClick, composerImpl, 6, 124)
        s0_2.d(
            com.google.android.recaptcha.internal.a_2.h(modifier, spacing, composerImpl, modifier, 1.0f),
            dividerThickness, dividerColor, composerImpl, 438, 0
        )

        // Spacing is passed twice here: once through h and once as the padding value.
        val listModifier = androidx.compose.foundation.layout.a_2.l(
            com.google.android.recaptcha.internal.a_2.h(modifier, spacing, composerImpl, modifier, 1.0f), 0.0f, spacing, 1
        )
        val listPolicy = y_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        val listKey = composerImpl.P
        val listLocalMap = composerImpl.m()
        val listNodeModifier = d0.a_2.d(composerImpl, listModifier)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        d_2.T(composerImpl, listPolicy, setMeasurePolicy)
        d_2.T(composerImpl, listLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.K() != listKey) {
            com.google.android.recaptcha.internal.a_2.v(listKey, composerImpl, listKey, setCompositeKey)
        }
        d_2.T(composerImpl, listNodeModifier, setModifier)

        showLabeledText(null, getStringRes(composerImpl, 2131820967), 0.0f, composerImpl, 0, 5)
        // Each of the four bullet items is placed 8f below the previous item. The label above them
        // has no spacing.
        val itemSpacing = 8f
        val firstItem = R0.r_2.l(modifier, itemSpacing, composerImpl, 2131820968, composerImpl)
        val bulletSize = 12f
        // All four bullets share the same prefix, size 12f and flags 390.
        showLabeledText(" \u2022 ", firstItem, bulletSize, composerImpl, 390, 0)
        showLabeledText(" \u2022 ", R0.r_2.l(modifier, itemSpacing, composerImpl, 2131820969, composerImpl), bulletSize, composerImpl, 390, 0)
        showLabeledText(" \u2022 ", R0.r_2.l(modifier, itemSpacing, composerImpl, 2131820970, composerImpl), bulletSize, composerImpl, 390, 0)
        showLabeledText(" \u2022 ", R0.r_2.l(modifier, itemSpacing, composerImpl, 2131820971, composerImpl), bulletSize, composerImpl, 390, 0)

        val linkText = R0.r_2.l(modifier, itemSpacing, composerImpl, 2131821109, composerImpl)
        composerImpl.U(574466311)
        val linkInvalid = onEventBits == 4
        var linkCallback = composerImpl.K()
        if (linkInvalid || linkCallback === empty) {
            // Index 3 selects LinkAction. Any index outside 0 to 2 would send the same event.
            linkCallback = EventSentLambda(onEvent, 3)
            composerImpl.e0(linkCallback)
        }
        val onLinkClick = linkCallback as () -> Unit
        composerImpl.q(false)
        showLinkText(null, null, 0.0f, 2131820972, linkText, onLinkClick, 0, composerImpl, 0, 71)
        // Three q(true) calls close the list, the content column and the outer column, innermost
        // first.
        composerImpl.q(true)
        composerImpl.q(true)
        composerImpl.q(true)
    }
    // Stores the original changed value, not dirty. When s() returns null, no rerun callback is
    // stored.
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = SetupEventLambda(onEvent, changed, 1)
    }
}

fun SetupScreen(onEvent: EventHandler, composer: m_2, changed: Int) {
    val composerImpl = composer as q_2
    composerImpl.W(-2049422092)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.h(onEvent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.O()
    } else {
        // Only the onEvent bits of dirty are passed on. Because they are nonzero after the check
        // above, SetupContent keeps them and skips its own h(onEvent) check.
        SetupContent(onEvent, composerImpl, dirty and 0xe)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // Type 0 makes a rerun call SetupScreen again, not SetupContent.
        scope.d = SetupEventLambda(onEvent, changed, 0)
    }
}
