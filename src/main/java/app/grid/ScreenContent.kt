package app.grid

import B.B_2
import B.C0_2
import B.y0_2
import C0.j
import O.X0_2
import O.n1_2
import O.o1_2
import R.U_2
import R.a0_2
import R.d_2
import R.m_2
import R.q_2
import S3.w_2
import W0.i_2
import app.board.BoardUiState
import app.board.tutorial.cache as boardCache
import app.selbevex.screens.drawHeader
import app.compose.screen.AbstractDecoder
import app.compose.screen.ArchetypeScreens
import app.compose.screen.showSectionCard
import app.game.tutorial.cache as gameCache
import app.soldetec.state.HandUiState
import app.hand.tutorial.cache as handCache
import app.torneza.TorneZaScreens
import app.torneza.results.ResultsContent
import app.level.LevelStatus
import app.numorder.NumOrderUiState
import app.numorder.tutorial.cache as numorderCache
import app.orbitking.OrbitKingTutorialState
import app.steps.TutorialStepState
import app.steps.tutorial.cache as stepsCache
import app.talent.ArchetypeItems
import app.theme.ColorPalette
import app.tutorial.PopupAtAnchor
import app.garbetix.GarbeTixScreens
import app.garbetix.tutorial.cache as garbeTixCache
import app.ui3.UiUtils
import d0.b_2
import game.ui.state.GameUiState
import k0.x_2
import u0.h_2

/**
 * Content slots shared by several screens, selected by [kind].
 */
class ScreenContent(
    val state: Any?,
    val kind: Int,
) : L8.c_2<Any, m_2?, Int, Unit> {
    /**
     * Each kind casts state to its own type. A state that does not match its kind throws
     * ClassCastException here.
     */
    override fun invoke(scope: Any, composer: m_2?, changed: Int) {
        when (kind) {
            0 -> {
                val tutorialState = state as OrbitKingTutorialState
                PopupAtAnchor(positionCache[tutorialState.anchor], tutorialState.popup, composer, 0)
            }

            1 -> {
                // The cast allows null, so a null image draws nothing. A non-null value of another
                // type still throws.
                val image = state as p0.c_2?
                if (image != null) {
                    val modifier = androidx.compose.foundation.layout.c_2.d(d0.l_2.a, 0.8f)
                    h_2.a(image, "game cell", modifier, null, null, 0.0f, null, composer, 440, 120)
                }
            }

            2 -> {
                val state = state as GarbeTixScreens.TutorialUiState
                PopupAtAnchor(garbeTixCache[state.tutorialAnchor], state.tutorialPopup, composer, 0)
            }

            3 -> {
                val state = state as NumOrderUiState
                PopupAtAnchor(numorderCache[state.tutorialAnchor], state.tutorialPopup, composer, 0)
            }

            4 -> {
                val state = state as BoardUiState
                PopupAtAnchor(boardCache[state.tutorialAnchor], state.tutorialPopup, composer, 0)
            }

            5 -> {
                // When the 0x51 bits of changed equal 16 and B() is true, O() runs instead of
                // drawing the row.
                if ((changed and 0x51) == 16 && (composer as q_2).B()) {
                    composer.O()
                } else {
                    // Row with the title text and a small icon
                    val modifier = d0.l_2.a
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                        16f,
                        12f
                    )
                    val measurePolicy = y0_2.b(B.l_2.a, b_2.p, composer, 48)
                    val composerImpl = composer as q_2
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = d0.a_2.d(composer, rowModifier)
                    val nodeFactory = j.b
                    // Y() is matched by q(true) at the end of this branch. Every call in between
                    // belongs to the row node.
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    d_2.T(composer, measurePolicy, j.f)
                    d_2.T(composer, localMap, j.e)
                    val setCompoundKey = j.g
                    // The compound key is written again when O is set or K() no longer equals the
                    // key read before the node was opened.
                    if (composerImpl.O || composerImpl.K() != compoundKey) {
                        com.google.android.recaptcha.internal.a_2.v(compoundKey, composerImpl, compoundKey, setCompoundKey)
                    }
                    d_2.T(composer, materialized, j.d)
                    val textModifier = C0_2.a.b(modifier, 0.9f, true)
                    val style = ((composer as q_2).k(o1_2.a) as n1_2).n
                    // In this kind, state must be a non-null String.
                    X0_2.b(
                        state as String, textModifier, x_2.c, 0L, null, null, null, 0L, null, i_2(5), 0L, 0,
                        false, 0, 0, null, style, composer, 384, 0, 65016
                    )
                    // This is the same drawable id as the FAIL badge in kind 6.
                    val icon = w_2.n0(2131166157, composer, 0)
                    h_2.a(
                        icon,
                        null,
                        androidx.compose.foundation.layout.c_2.l(modifier, 14f),
                        null,
                        A0.o_2.a,
                        0.0f,
                        null,
                        composer,
                        25016,
                        104
                    )
                    composerImpl.q(true)
                }
            }

            6 -> {
                // Remembered icon and background color of the level status badge
                val composerImpl = composer as q_2
                // U(120991014) is matched by q(false) once both remembered states have been read.
                composerImpl.U(120991014)
                var iconState = composerImpl.K()
                val empty = R.l_2.a
                val policy = U_2.f
                // K() returns R.l_2.a when nothing is stored yet. A null state is then created and
                // saved with e0, so later passes read back the same object.
                if (iconState == empty) {
                    iconState = d_2.M(null, policy)
                    composerImpl.e0(iconState)
                }
                val iconResId = iconState as a0_2<Int?>
                var colorState = com.google.android.recaptcha.internal.a_2.i(composerImpl, false, 120992808)
                if (colorState == empty) {
                    colorState = d_2.M(null, policy)
                    composerImpl.e0(colorState)
                }
                val iconBackgroundColor = colorState as a0_2<x_2?>
                composerImpl.q(false)

                // Null and any other status leave the stored values unchanged. A badge shown
                // earlier therefore stays, and with no earlier badge both values are null.
                when (state as LevelStatus?) {
                    LevelStatus.SUCCESS -> {
                        iconResId.value = 2131166150
                        iconBackgroundColor.value = x_2(ColorPalette.successColor)
                    }

                    LevelStatus.FAIL -> {
                        iconResId.value = 2131166157
                        iconBackgroundColor.value = x_2(ColorPalette.failColor)
                    }

                    else -> {}
                }

                // Both values are checked here, so the !! below cannot fail.
                if (iconResId.value != null && iconBackgroundColor.value != null) {
                    val color = iconBackgroundColor.value
                    val iconModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.b(d0.l_2.a, color!!.a, H.e_2.a),
                        16f
                    )
                    val resId = iconResId.value
                    h_2.a(
                        w_2.n0(resId!!, composerImpl, 0),
                        "level status",
                        iconModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        56,
                        120
                    )
                }
            }

            7 -> {
                val state = state as TutorialStepState
                PopupAtAnchor(stepsCache[state.tutorialAnchor], state.tutorialPopup, composer, 0)
            }

            8 -> {
                val state = state as GameUiState
                PopupAtAnchor(gameCache[state.tutorialAnchor], state.tutorialPopup, composer, 0)
            }

            9 -> {
                val handState = state as HandUiState
                PopupAtAnchor(handCache[handState.tutorialAnchor], handState.tutorialPopup, composer, 0)
            }

            10 -> {
                val resultPreparation = (state as TorneZaScreens.UiState).resultPreparation
                // Nothing is drawn until resultPreparation has been set.
                if (resultPreparation != null) {
                    ResultsContent(resultPreparation.percent, composer, 0)
                }
            }

            else -> {
                // This branch also handles kinds above 10 and negative kinds. It skips drawing
                // under the same check as kind 5.
                if ((changed and 0x51) == 16 && (composer as q_2).B()) {
                    composer.O()
                } else {
                    // Intro test content: headers, sections and the archetype list
                    val modifier = d0.l_2.a
                    // A 24f gap separates the sections, except for an 18f gap before the section
                    // card.
                    val sectionSpacing = 24f
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, sectionSpacing))
                    drawHeader(
                        UiUtils.getStringRes(composer, 2131820575),
                        UiUtils.getStringRes(composer, 2131820576),
                        composer,
                        0
                    )
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, sectionSpacing))
                    AbstractDecoder.TitleWithDescription(
                        UiUtils.getStringRes(composer, 2131822128),
                        UiUtils.getStringRes(composer, 2131822131),
                        composer,
                        0
                    )
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 18f))
                    showSectionCard(
                        UiUtils.getStringRes(composer, 2131821974),
                        kotlin.collections.C_2.h(
                            arrayOf(
                                UiUtils.getStringRes(composer, 2131821409),
                                UiUtils.getStringRes(composer, 2131821782),
                                UiUtils.getStringRes(composer, 2131822072)
                            )
                        ),
                        composer,
                        0
                    )
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, sectionSpacing))
                    drawHeader(
                        UiUtils.getStringRes(composer, 2131820986),
                        UiUtils.getStringRes(composer, 2131820987),
                        composer,
                        0
                    )
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, sectionSpacing))
                    ArchetypeScreens.Title(UiUtils.getStringRes(composer, 2131821377), composer, 0)
                    // State is only cast here, after the earlier sections have been emitted. A
                    // state that is not ArchetypeItems throws at this point.
                    ArchetypeScreens.ItemRow((state as ArchetypeItems).items, composer, 8)
                }
            }
        }
    }
}
