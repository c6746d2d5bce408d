package app.ui.screens2

import A6.g0_2
import B.r_2
import B.y0_2
import B.y_2
import D0.p
import L0.C_2
import L0.L_2
import O.X0_2
import O.n1_2
import O.o1_2
import R.U0_2
import R.U_2
import R.a0_2
import R.m_2
import R.q_2
import S3.w_2
import android.graphics.PorterDuffColorFilter
import android.os.Build
import d0.o_2
import k0.T_2
import k0.x_2
import app.ui.components.StatCards
import app.ui.ErrorInfo

/*
 * Screen composables: a clickable spacer, the sign-in form, the prompt text with a tappable link
 * and a gradient banner.
 */
object CalculatorScreens {

    /**
     * Tracks modifier in bits 1-3, onClick in bits 4-6 and enabled in bits 7-9 of changed. A group
     * that is already non-zero in changed is used as given.
     */
    fun actionButton(changed: Int, composer: m_2, modifier: o_2, onClick: () -> Unit, enabled: Boolean) {
        val composerImpl = composer as q_2
        composerImpl.W(2111672474)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.h(onClick)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.g(enabled)) 256 else 128
        }
        // When all three checks return false, dirty is 2|16|128 = 146, and bit 0 must also be
        // clear. Any group holding 4, 32 or 256 sends execution to the else branch.
        if ((dirty and 0x93) == 146 && composerImpl.B()) {
            composerImpl.O()
        } else {
            val sizedModifier = androidx.compose.foundation.layout.c_2.m(modifier, M.A_2.a, M.A_2.b)
            val clickableFactory = M.i_2(onClick, enabled)
            B.e_2.b(composerImpl, d0.a_2.b(sizedModifier, p.g, clickableFactory))
        }
        val scope = composerImpl.s()
        if (scope != null) {
            // The stored object receives the incoming changed value, not dirty, together with the
            // same three parameters.
            scope.d = M.f_2(modifier, onClick, enabled, changed)
        }
    }

    /**
     * Keeps two text states and two Boolean states local to the form, and the submit lambda hands
     * the two strings to onSubmit. Parameter groups are onSecondaryAction in bits 1-3, onSubmit
     * 4-6, onPromptClick 7-9, onIconClick 10-12, onDismissError 13-15 and errorInfo 16-18.
     */
    fun loginForm(
        onSecondaryAction: () -> Unit,
        onSubmit: (String, String) -> Unit,
        onPromptClick: () -> Unit,
        onIconClick: () -> Unit,
        onDismissError: () -> Unit,
        errorInfo: ErrorInfo?,
        composer: m_2,
        changed: Int
    ) {
        val composerImpl = composer as q_2
        composerImpl.W(-378428776)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.h(onSecondaryAction)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.h(onSubmit)) 32 else 16
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or if (composerImpl.h(onPromptClick)) 256 else 128
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (composerImpl.h(onIconClick)) 2048 else 1024
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or if (composerImpl.h(onDismissError)) 16384 else 8192
        }
        if ((changed and 0x70000) == 0) {
            dirty = dirty or if (composerImpl.f(errorInfo)) 131072 else 65536
        }
        // Each of the six parameters has a 3-bit group. The checks above put 2, 16, 128, 1024,
        // 8192 or 65536 in a group when h or f returns false. If all six hold that value and no
        // other masked bit is set, dirty and 0x5b6db equals exactly 74898
        // (2+16+128+1024+8192+65536). Only then, and only with B() also true, is O() called
        // instead of building the form.
        if ((dirty and 0x5b6db) == 74898 && composerImpl.B()) {
            composerImpl.O()
        } else {
            // Each of the four states is created only when the slot read back is the sentinel
            // R.l_2.a, and it is then stored with e0. Later passes therefore reuse the same object
            // and its current value. The two strings start empty and the two Booleans start false.
            composerImpl.U(-1439241544)
            var cached1 = composerImpl.K()
            val empty = R.l_2.a
            val policy = U_2.f
            if (cached1 === empty) {
                cached1 = R.d_2.M("", policy)
                composerImpl.e0(cached1)
            }
            val mutableState = cached1 as a0_2
            var cached2 = com.google.android.recaptcha.internal.a_2.i(composerImpl, false, -1439239976)
            if (cached2 === empty) {
                cached2 = R.d_2.M("", policy)
                composerImpl.e0(cached2)
            }
            val mutableState2 = cached2 as a0_2
            var cached3 = com.google.android.recaptcha.internal.a_2.i(composerImpl, false, -1439238277)
            if (cached3 === empty) {
                cached3 = R.d_2.M(false, policy)
                composerImpl.e0(cached3)
            }
            val mutableState3 = cached3 as a0_2
            var cached4 = com.google.android.recaptcha.internal.a_2.i(composerImpl, false, -1439236517)
            if (cached4 === empty) {
                cached4 = R.d_2.M(false, policy)
                composerImpl.e0(cached4)
            }
            val mutableState4 = cached4 as a0_2
            composerImpl.q(false)
            val modifierCompanion = d0.l_2.a
            val boxModifier = B.e_2.j(B.e_2.l(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)))
            val topStart = d0.b_2.a
            val boxPolicy = r_2.e(topStart, false)
            val hash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = d0.a_2.d(composerImpl, boxModifier)
            val constructor = C0.j.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = C0.j.f
            R.d_2.T(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = C0.j.e
            R.d_2.T(composerImpl, localMap, setLocalMap)
            val setHash = C0.j.g
            // The hash is written when O is true or when the value read back differs from hash;
            // otherwise the write is skipped. Every node below repeats this pattern.
            if (composerImpl.O || composerImpl.K() != hash) {
                com.google.android.recaptcha.internal.a_2.v(hash, composerImpl, hash, setHash)
            }
            val setModifier = C0.j.d
            R.d_2.T(composerImpl, materialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val columnModifier = B.e_2.h(
                u1.a_2.e(
                    androidx.compose.foundation.layout.c_2.r(modifierCompanion, null, 3),
                    u1.a_2.d(composerImpl)
                )
            )
            val columnPolicy = y_2.a(B.l_2.d, d0.b_2.x, composerImpl, 54)
            val columnHash = composerImpl.P
            val columnLocalMap = composerImpl.m()
            val columnMaterialized = d0.a_2.d(composerImpl, columnModifier)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            R.d_2.T(composerImpl, columnPolicy, setMeasurePolicy)
            R.d_2.T(composerImpl, columnLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.K() != columnHash) {
                com.google.android.recaptcha.internal.a_2.v(columnHash, composerImpl, columnHash, setHash)
            }
            R.d_2.T(composerImpl, columnMaterialized, setModifier)
            B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifierCompanion, 36f))
            u0.h_2.a(
                w_2.n0(2131165727, composerImpl, 0), null,
                androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, 0.0f, 0.0f, 50f, 7),
                null, null, 0.0f, null, composerImpl, 440, 120
            )
            StatCards.header(UiUtils.string(composerImpl, 2131822123), composerImpl, 0)
            val spacing = 16f
            B.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifierCompanion, spacing))
            ArchetypeScreens.loginFields(mutableState, mutableState2, mutableState3, mutableState4, composerImpl, 3510)
            val bottomPadding = 24f
            val buttonModifier = androidx.compose.foundation.layout.a_2.l(
                com.google.android.recaptcha.internal.a_2.h(modifierCompanion, bottomPadding, composerImpl, modifierCompanion, 1.0f),
                spacing, 0.0f, 2
            )
            // Submit is enabled only when both Boolean states are false and both strings are
            // non-empty. An empty first or second field disables the button.
            val canSubmit = !(mutableState3.value as Boolean) && !(mutableState4.value as Boolean) &&
                (mutableState.value as CharSequence).length > 0 && (mutableState2.value as CharSequence).length > 0
            val buttonText = UiUtils.string(composerImpl, 2131821412)
            composerImpl.U(465760543)
            // The submit lambda captures onSubmit and both text states. It is rebuilt only when
            // the onSubmit group equals 32; otherwise the stored one is reused.
            val submitChanged = (dirty and 0x70) == 32
            var cachedSubmit = composerImpl.K()
            if (submitChanged || cachedSubmit === empty) {
                cachedSubmit = Q4.b_2(onSubmit, mutableState, mutableState2, 0)
                composerImpl.e0(cachedSubmit)
            }
            val submitAction = cachedSubmit as () -> Unit
            composerImpl.q(false)
            ComposeUiUtils.TextActionButton(buttonModifier, buttonText, null, canSubmit, null, null, null, submitAction, composerImpl, 6, 116)
            // Only the onSecondaryAction group (bits 1-3) is forwarded to secondaryAction.
            secondaryAction(onSecondaryAction, composerImpl, dirty and 0xe)
            // This q(true) closes the column node. The icon and prompt below are therefore
            // siblings of the column inside the outer box, which is why they can use boxScope
            // alignment. Each Y must stay paired with exactly one later q(true), or nodes end up
            // under the wrong parent.
            composerImpl.q(true)
            val iconPainter = w_2.n0(2131166151, composerImpl, 0)
            val iconModifier = F3.a_2.z(
                androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 12f, 20f),
                H.e_2.a()
            )
            composerImpl.U(-1801694460)
            // Same rule for onIconClick: the lambda is rebuilt only when its group equals 2048.
            val iconChanged = (dirty and 0x1c00) == 2048
            var cachedIcon = composerImpl.K()
            if (iconChanged || cachedIcon === empty) {
                cachedIcon = K6.c_2(onIconClick, 3)
                composerImpl.e0(cachedIcon)
            }
            val iconAction = cachedIcon as () -> Unit
            composerImpl.q(false)
            u0.h_2.a(
                iconPainter, null, androidx.compose.foundation.a_2.e(iconModifier, null, false, iconAction, 7),
                null, null, 0.0f, null, composerImpl, 56, 120
            )
            val promptModifier = androidx.compose.foundation.layout.a_2.n(
                boxScope.a(modifierCompanion, d0.b_2.i), 0.0f, 0.0f, 0.0f, bottomPadding, 7
            )
            val promptPolicy = r_2.e(topStart, false)
            val promptHash = composerImpl.P
            val promptLocalMap = composerImpl.m()
            val promptMaterialized = d0.a_2.d(composerImpl, promptModifier)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            R.d_2.T(composerImpl, promptPolicy, setMeasurePolicy)
            R.d_2.T(composerImpl, promptLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.K() != promptHash) {
                com.google.android.recaptcha.internal.a_2.v(promptHash, composerImpl, promptHash, setHash)
            }
            R.d_2.T(composerImpl, promptMaterialized, setModifier)
            composerImpl.U(465777317)
            // Same rule for onPromptClick: the lambda is rebuilt only when its group equals 256.
            val promptChanged = (dirty and 0x380) == 256
            var cachedPrompt = composerImpl.K()
            if (promptChanged || cachedPrompt === empty) {
                cachedPrompt = K6.c_2(onPromptClick, 4)
                composerImpl.e0(cachedPrompt)
            }
            val promptAction = cachedPrompt as () -> Unit
            composerImpl.q(false)
            clickableText(promptAction, composerImpl, 0)
            composerImpl.q(true)
            composerImpl.U(-1801688684)
            // A null errorInfo shows no dialog, but the surrounding U/q(false) group is still
            // opened and closed.
            if (errorInfo != null) {
                AbstractDecoder.ClosableDialog(
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), spacing),
                    errorInfo.title, errorInfo.message, onDismissError, composerImpl,
                    ((dirty shr 3) and 0x1c00) or 6
                )
            }
            composerImpl.q(false)
            // The q(false) before this line ends the group around the error dialog, and this
            // q(true) closes the outer box.
            composerImpl.q(true)
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = Q4.c_2(onSecondaryAction, onSubmit, onPromptClick, onIconClick, onDismissError, errorInfo, changed)
        }
    }

    /**
     * Inserts linkText into the formatted prompt, styles and annotates the linkText range, and
     * passes the text a handler built from annotated, linkText and onLinkClick.
     */
    fun clickableText(onLinkClick: () -> Unit, composer: m_2, changed: Int) {
        val composerImpl = composer as q_2
        composerImpl.W(1098346378)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.h(onLinkClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The test passes only when bit 1 is set and bits 0 and 3 are clear, for example dirty = 2
        // after h returned false. A value of 4 fails it.
        if ((dirty and 0xb) == 2 && composerImpl.B()) {
            composerImpl.O()
        } else {
            val linkText = UiUtils.string(composerImpl, 2131821972)
            val formatArgs = arrayOf<Any>(linkText)
            val fullText = UiUtils.formattedString(2131820993, formatArgs, composerImpl)
            val builder = L0.c_2()
            builder.d(fullText)
            // If linkText does not occur in fullText, start is -1 and end is linkText.length - 1,
            // and both reach the span and annotation calls unchanged. For example, fullText "Read
            // our terms" with linkText "terms" gives start 9 and end 14.
            val start = fullText.indexOf(linkText)
            val end = linkText.length + start
            builder.b(
                C_2(ColorPalette.accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, W0.j.c, null, 61438),
                start, end
            )
            builder.a(linkText, start, end, linkText)
            val annotated = builder.f()
            val textModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.r(d0.l_2.a, null, 3), 24f, 0.0f, 2
            )
            val textStyle = L_2.a(
                (composerImpl.k(o1_2.a) as n1_2).m, ColorPalette.secondaryText, 0L, null, null, 0L, null, 3, 0L,
                null, null, 16744446
            )
            composerImpl.U(1322849709)
            // The cached handler captures annotated, linkText and onLinkClick. It is rebuilt when
            // the onLinkClick group holds 4, or when f reports annotated or linkText as changed.
            val invalid = ((dirty and 0xe) == 4) or (composerImpl.f(annotated) or composerImpl.f(linkText))
            var cached = composerImpl.K()
            if (invalid || cached === R.l_2.a) {
                cached = O4.d_2(annotated, linkText, onLinkClick, 1)
                composerImpl.e0(cached)
            }
            val onClick = cached as (Int) -> Unit
            composerImpl.q(false)
            I.b0_2.c(annotated, textModifier, textStyle, false, 0, 0, null, onClick, composerImpl, 48, 120)
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = g0_2(changed, 3, onLinkClick)
        }
    }

    /**
     * A 64-high banner holding a gradient fill, an image aligned by d0.b_2.c, and a row with the
     * icon, title and subtitle taken from challengeSource.
     */
    fun infoBanner(challengeSource: ChallengeSource, composer: m_2, changed: Int) {
        val composerImpl = composer as q_2
        composerImpl.W(-932467080)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.f(challengeSource)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((dirty and 0xb) == 2 && composerImpl.B()) {
            composerImpl.O()
        } else {
            val modifierCompanion = d0.l_2.a
            val bannerModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 64f),
                24f, 0.0f, 2
            )
            val boxPolicy = r_2.e(d0.b_2.a, false)
            val hash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = d0.a_2.d(composerImpl, bannerModifier)
            val constructor = C0.j.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = C0.j.f
            R.d_2.T(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = C0.j.e
            R.d_2.T(composerImpl, localMap, setLocalMap)
            val setHash = C0.j.g
            if (composerImpl.O || composerImpl.K() != hash) {
                com.google.android.recaptcha.internal.a_2.v(hash, composerImpl, hash, setHash)
            }
            val setModifier = C0.j.d
            R.d_2.T(composerImpl, materialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val fillModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            // The gradient runs from x_2.g to the source's own color.
            val gradientColors = arrayOf(x_2(x_2.g), x_2(challengeSource.color))
            r_2.a(
                androidx.compose.foundation.a_2.a(fillModifier, V1.d_2.q(kotlin.collections.C_2.h(gradientColors)), null, 6),
                composerImpl, 0
            )
            val imageModifier = boxScope.a(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), d0.b_2.c)
            u0.h_2.a(w_2.n0(2131165723, composerImpl, 0), null, imageModifier, null, null, 0.0f, null, composerImpl, 56, 120)
            val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
            val rowPolicy = y0_2.b(B.l_2.a, d0.b_2.o, composerImpl, 0)
            val rowHash = composerImpl.P
            val rowLocalMap = composerImpl.m()
            val rowMaterialized = d0.a_2.d(composerImpl, rowModifier)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            R.d_2.T(composerImpl, rowPolicy, setMeasurePolicy)
            R.d_2.T(composerImpl, rowLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.K() != rowHash) {
                com.google.android.recaptcha.internal.a_2.v(rowHash, composerImpl, rowHash, setHash)
            }
            R.d_2.T(composerImpl, rowMaterialized, setModifier)
            val rowScope = B.C0_2.a
            val centerVertically = d0.b_2.p
            val startPadding = 16f
            val iconModifier = androidx.compose.foundation.layout.a_2.n(
                rowScope.a(modifierCompanion, centerVertically), startPadding, 0.0f, 0.0f, 0.0f, 14
            )
            val iconPainter = w_2.n0(challengeSource.iconRes, composerImpl, 0)
            val contentColor = x_2.c
            u0.h_2.a(
                iconPainter, null, iconModifier, null, null, 0.0f,
                k0.o_2(
                    contentColor, 5,
                    if (Build.VERSION.SDK_INT >= 29) k0.p.a.a(contentColor, 5)
                    else PorterDuffColorFilter(T_2.I(contentColor), T_2.L(5))
                ),
                composerImpl, 1572920, 56
            )
            val titleModifier = rowScope.b(
                androidx.compose.foundation.layout.a_2.n(rowScope.a(modifierCompanion, centerVertically), startPadding, 0.0f, 0.0f, 0.0f, 14),
                1.0f, true
            )
            val title = UiUtils.string(composerImpl, challengeSource.titleRes)
            val typography: U0_2 = o1_2.a
            X0_2.b(
                title, titleModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
                (composerImpl.k(typography) as n1_2).i, composerImpl, 384, 3072, 57336
            )
            val subtitleModifier = androidx.compose.foundation.layout.a_2.l(
                rowScope.a(modifierCompanion, centerVertically), startPadding, 0.0f, 2
            )
            val subtitleStyle = L_2.a(
                (composerImpl.k(typography) as n1_2).g, 0L, u0.e_2.b0(20), null, null, 0L, null, 0, 0L, null, null, 16777213
            )
            X0_2.b(
                challengeSource.subtitle, subtitleModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                null, subtitleStyle, composerImpl, 384, 3072, 57336
            )
            // The first q(true) closes the row and the second closes the banner box.
            composerImpl.q(true)
            composerImpl.q(true)
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = A5.d_2(changed, 1, challengeSource)
        }
    }
}
