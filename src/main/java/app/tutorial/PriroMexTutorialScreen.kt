package app.tutorial

import R.m_2
import R.q_2
import app.content.AnimatedContentBody
import app.flow.dispatch.ViewModelEventAdapter
import app.grid.ScreenContent
import app.theme.LabelColor
import app.tutorial.state.UiState
import app.ui.ComposablePreviewWrapper
import app.ui.ScreenLambda
import app.ui.buttons.SelectableButton
import java.util.HashMap

/**
 * Shared by every caller and keyed by position. Entries are overwritten per key, and nothing here
 * removes them.
 */
val positionCache = HashMap<Any, Any>()

fun TutorialContent(
    uiState: UiState,
    onEvent: ViewModelEventAdapter,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as q_2
    composerImpl.W(-551437433)
    val modifier = d0.l_2.a
    // Full-size root box
    val boxModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
    val boxPolicy = B.r_2.e(d0.b_2.a, false)
    val boxHash = composerImpl.P
    val localMap = composerImpl.m()
    val boxMaterialized = d0.a_2.d(composerImpl, boxModifier)
    val nodeFactory = C0.j.b
    composerImpl.Y()
    // The same branch on O repeats for the column below. Both use nodeFactory and the setters
    // captured here.
    if (composerImpl.O) {
        composerImpl.l(nodeFactory)
    } else {
        composerImpl.h0()
    }
    val setMeasurePolicy = C0.j.f
    R.d_2.T(composerImpl, boxPolicy, setMeasurePolicy)
    val setLocalMap = C0.j.e
    R.d_2.T(composerImpl, localMap, setLocalMap)
    val setKeyHash = C0.j.g
    // The key hash is written only when O is set or K() differs from boxHash.
    if (composerImpl.O || composerImpl.K() != boxHash) {
        com.google.android.recaptcha.internal.a_2.v(boxHash, composerImpl, boxHash, setKeyHash)
    }
    val setModifier = C0.j.d
    R.d_2.T(composerImpl, boxMaterialized, setModifier)
    // Column drawn over the background image
    val centerHorizontally = d0.b_2.x
    val columnModifier = androidx.compose.foundation.layout.a_2.k(
        androidx.compose.ui.draw.a_2.d(
            B.e_2.m(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)),
            S3.w_2.n0(2131165759, composerImpl, 0), null, A0.o_2.a, 0.0f, null, 54
        ),
        16f, 48f
    )
    val columnPolicy = B.y_2.a(B.l_2.b, centerHorizontally, composerImpl, 48)
    val columnHash = composerImpl.P
    val columnLocalMap = composerImpl.m()
    val columnMaterialized = d0.a_2.d(composerImpl, columnModifier)
    composerImpl.Y()
    if (composerImpl.O) {
        composerImpl.l(nodeFactory)
    } else {
        composerImpl.h0()
    }
    R.d_2.T(composerImpl, columnPolicy, setMeasurePolicy)
    R.d_2.T(composerImpl, columnLocalMap, setLocalMap)
    if (composerImpl.O || composerImpl.K() != columnHash) {
        com.google.android.recaptcha.internal.a_2.v(columnHash, composerImpl, columnHash, setKeyHash)
    }
    R.d_2.T(composerImpl, columnMaterialized, setModifier)
    val modifier2 = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 24f, 0.0f, 118f, 5)
    val stringResource = U3.e_2.c0(composerImpl, 2131821152)
    val typography = O.o1_2.a
    val labelStyle = (composerImpl.k(typography) as O.n1_2).f
    val labelColor = LabelColor
    O.X0_2.b(stringResource, modifier2, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        labelStyle, composerImpl, 48, 0, 65528)
    u.g_2.a(
        uiState.isActive, null, ScreenLambda(21), null, "Animated Content", null,
        Z.b_2.c(-1582869848, AnimatedContentBody(5, uiState, onEvent), composerImpl),
        composerImpl, 1597824, 42
    )
    // Each branch opens with its own U key and closes with q(false). Keep these pairs matched when
    // adding branches. Both branches start from B.B_2.b(modifier).
    if (!uiState.isActive) {
        composerImpl.U(-1582621343)
        val messageModifier = androidx.compose.foundation.layout.c_2.e(B.B_2.b(modifier), 1.0f)
        val stringResource2 = U3.e_2.c0(composerImpl, uiState.messageRes)
        val labelStyle2 = (composerImpl.k(typography) as O.n1_2).g
        O.X0_2.b(stringResource2, messageModifier, labelColor, 0L, null, null, null, 0L, null, W0.i_2(3), 0L, 0, false,
            0, 0, null, labelStyle2, composerImpl, 0, 0, 65016)
        composerImpl.q(false)
    } else {
        composerImpl.U(-1582331121)
        B.e_2.b(composerImpl, B.B_2.b(modifier))
        composerImpl.q(false)
    }
    val buttonModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
    // Maps the step ordinal to a label resource. Reordering the enum changes the label, and any
    // ordinal above 2 throws.
    val textRes = when (uiState.step.ordinal) {
        0 -> 2131821098
        1 -> 2131821982
        2 -> 2131820910
        else -> throw z8.p(0)
    }
    composerImpl.U(-1713601280)
    // changed=0x20 makes this true. changed=0x30 gives false, so the cached TutorialEventAction is
    // reused unless K() equals R.l_2.a.
    val booleanValue = (changed and 0x70 xor 0x30) > 32 && composerImpl.f(onEvent) || (changed and 0x30) == 32
    var onClick = composerImpl.K()
    if (booleanValue || onClick == R.l_2.a) {
        onClick = TutorialEventAction(onEvent, 0)
        composerImpl.e0(onClick)
    }
    composerImpl.q(false)
    SelectableButton(
        textRes = textRes,
        changed = 6,
        defaults = 4,
        composer = composerImpl,
        modifier = buttonModifier,
        onClick = onClick as Function0<Unit>,
        compact = false
    )
    // Pairs with the column's Y(). The q(true) after the overlay pairs with the box's Y(), so this
    // order must hold.
    composerImpl.q(true)
    val overlay = Z.b_2.c(889560809, ScreenContent(uiState, 2), composerImpl)
    androidx.compose.animation.a_2.c(uiState.isOverlayVisible, null, null, null, null, overlay, composerImpl, 196608, 30)
    composerImpl.q(true)
    val scope = composerImpl.s()
    // When s() returns null, no wrapper is stored.
    if (scope != null) {
        scope.d = ComposablePreviewWrapper(
            param1 = uiState,
            param2 = changed,
            param3 = 15,
            content = onEvent
        )
    }
}
