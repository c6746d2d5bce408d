package app.passwords

import B.C0_2
import B.y0_2
import B.y_2
import C0.j
import L0.L_2
import O.X0_2
import O.n1_2
import O.o1_2
import R.a0_2
import R.d_2
import R.e0_2
import R.m_2
import R.q_2
import app.theme.ColorPalette
import app.ui.button.ShowTextButton
import app.ui.getStringRes
import d0.l_2
import k0.x_2
import app.ui.motion.t_2

/**
 * Draws a title above a row with a "no" button and a "yes" button. Both buttons share the same
 * three states.
 */
class PasswordSectionContent(
    val titleState: e0_2,
    val onNoClick: () -> Unit,
    val showActionsState: a0_2<*>,
    val descriptionState: e0_2,
    val onYesClick: () -> Unit
) : (t_2, m_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: t_2, composer: m_2, changed: Int) {
        val modifier = l_2.a
        val columnPolicy = y_2.a(B.l_2.b, d0.b_2.w, composer, 0)
        val composerImpl = composer as q_2
        val columnKey = composerImpl.P
        val columnLocalMap = composerImpl.m()
        val columnModifier = d0.a_2.d(composer, modifier)
        val nodeFactory = j.b
        composerImpl.Y()
        // Each Y() is followed by exactly one of l(nodeFactory) or h0(), chosen by O.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = j.f
        d_2.T(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = j.e
        d_2.T(composer, columnLocalMap, setLocalMap)
        val setCompositeKey = j.g
        // The key is written only on the O path or when the stored value differs from columnKey.
        if (composerImpl.O || composerImpl.K() != columnKey) {
            com.google.android.recaptcha.internal.a_2.v(columnKey, composerImpl, columnKey, setCompositeKey)
        }
        val setModifier = j.d
        d_2.T(composer, columnModifier, setModifier)

        val titleModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 24f, 0.0f, 2
        )
        val title = getStringRes(composer, titleState.value)
        val typographyLocal = o1_2.a
        val titleStyle = L_2.a(
            (composerImpl.k(typographyLocal) as n1_2).g, x_2.c, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214
        )
        X0_2.b(
            title, titleModifier, 0L, 0L, null, null, null, 0L, null, W0.i_2(3), 0L, 0, false, 0, 0, null,
            titleStyle, composer, 48, 0, 65020
        )

        val rowModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 16f
        )
        val rowPolicy = y0_2.b(B.l_2.f, d0.b_2.o, composer, 6)
        val rowKey = composerImpl.P
        val rowLocalMap = composerImpl.m()
        val rowNodeModifier = d0.a_2.d(composer, rowModifier)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        d_2.T(composer, rowPolicy, setMeasurePolicy)
        d_2.T(composer, rowLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.K() != rowKey) {
            com.google.android.recaptcha.internal.a_2.v(rowKey, composerImpl, rowKey, setCompositeKey)
        }
        d_2.T(composer, rowNodeModifier, setModifier)

        val rowScope = C0_2.a
        // The weights 0.47 + 0.06 + 0.47 sum to 1.0, so the two buttons and the gap fill the row.
        val noButtonModifier = rowScope.b(modifier, 0.47f, true)
        val foreground = ColorPalette.foreground
        val background = ColorPalette.background
        val noText = getStringRes(composer, 2131821694)
        // The "no" button uses background as content color and foreground as container. The "yes"
        // button swaps in accent for the container.
        val noContentColor = x_2(background)
        val noContainerColor = x_2(foreground)
        // Each U call here is closed by the q(false) that follows its remembered callback.
        composerImpl.U(-1466839130)
        val onNo = onNoClick
        val noChanged = composerImpl.f(onNo)
        val showActions = showActionsState
        // All four captured values are checked, because the lambda holds every one of them.
        // Leaving one out would keep a callback that points at old state objects.
        val noStatesChanged = noChanged or composerImpl.f(showActions) or composerImpl.f(titleState)
        val description = descriptionState
        val noInvalid = noStatesChanged or composerImpl.f(description)
        var noCallback = composerImpl.K()
        val empty = R.l_2.a
        // Reuse the remembered callback unless one of its captured values changed.
        if (noInvalid || noCallback === empty) {
            // Positional order matches the five-argument constructor: callback, showActions,
            // title, description, then case 0.
            noCallback = DialogActionLambda(onNo, showActions, titleState, description, 0)
            composerImpl.e0(noCallback)
        }
        val onNoAction = noCallback as () -> Unit
        composerImpl.q(false)
        ShowTextButton(noButtonModifier, noText, noContentColor, false, noContainerColor, null, null, onNoAction, composer, 0, 104)
        B.e_2.b(composer, rowScope.b(modifier, 0.06f, true))

        val yesButtonModifier = rowScope.b(modifier, 0.47f, true)
        val yesText = getStringRes(composer, 2131822159)
        val accent = ColorPalette.accent
        val yesContentColor = x_2(background)
        val yesContainerColor = x_2(accent)
        composerImpl.U(-1466823775)
        val onYes = onYesClick
        val yesInvalid = composerImpl.f(onYes) or composerImpl.f(titleState) or composerImpl.f(description) or
            composerImpl.f(showActions)
        var yesCallback = composerImpl.K()
        if (yesInvalid || yesCallback === empty) {
            // The four-argument constructor always produces case 1.
            yesCallback = DialogActionLambda(onYes, titleState, description, showActions)
            composerImpl.e0(yesCallback)
        }
        val onYesAction = yesCallback as () -> Unit
        composerImpl.q(false)
        ShowTextButton(yesButtonModifier, yesText, yesContentColor, false, yesContainerColor, null, null, onYesAction, composer, 0, 104)
        // One q(true) per nested Y() block above, closing the row first and then the column.
        composerImpl.q(true)
        composerImpl.q(true)
    }
}
