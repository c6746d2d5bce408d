/*
 * One Function3 serves as the content slot for several screens, and kind picks the branch while
 * state is cast to the type that branch expects. Seven kinds show a tutorial hand popup: each
 * looks up an anchor in its own tutorial cache by an index from the state and passes a visibility
 * flag. The other kinds draw a scaled image, a title row with an icon, a level status badge,
 * results content, or the intro test layout. Only kind 5 and the default branch read changed for
 * skipping, and only kind 6 keeps remembered state in the composer.
 */
package app.grid

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.tutorial.PopupAtAnchor
import app.board.BoardUiState
import app.selbevex.screens.drawHeader
import app.compose.screen.AbstractDecoder
import app.compose.screen.ArchetypeScreens
import matchflag.tutorial.ui.cellPositions as gameCache
import app.soldetec.state.HandUiState
import app.numorder.tutorial.cache as handCache
import app.torneza.TorneZaScreens
import app.result.UiState2 as IqResultState
import status.ResultStatus as LevelStatus
import app.soldetec.state.HandUiState as NumOrderUiState
import app.numorder.tutorial.cache as numorderCache
import tutorialstate.OrbitKingTutorialState
import tutorialstate.PluginType as TutorialStepState
import settings.tutorialCache as stepsCache
import app.talent.ArchetypeItems
import app.theme.ColorPalette
import state.TutorialUiState as TwinFoodTutorialState
import app.tutorial.positionCache as twinFoodCache
import app.garbetix.tutorial.cache as garbeTixCache
import game.ui.state.GameUiState

/**
 * Content slots shared by several screens, selected by [kind].
 */
class ScreenContent(
    val state: Any?,
    val kind: Int,
) : Function3<Any, m_2?, Int, Unit> {
    /**
     * scope is never read. Kind 6 always dereferences composer with !!, while kind 5 and the
     * default branch do so only when their masked changed bits pass the skip test; the other kinds
     * hand composer on as it is.
     */
    override fun invoke(scope: Any, composer: m_2?, changed: Int) {
        when (kind) {
            0 -> {
                val tutorialState = state as OrbitKingTutorialState
                // highlightRange is the lookup key and isInitialDelayActive is the visibility
                // flag; when highlightRange is null, the anchor passed is null.
                PopupAtAnchor(tutorialState.highlightRange?.let { cache[it] }, tutorialState.isInitialDelayActive, composer, 0)
            }

            1 -> {
                // The cast is nullable, so a null painter draws nothing, while a value that is not
                // a Painter throws ClassCastException.
                val image = state as Painter?
                if (image != null) {
                    // fillMaxSize(0.8f) sizes the image to 80 percent of the incoming maximum
                    // width and height; for example, 50 dp becomes 40 dp.
                    val modifier = Modifier.fillMaxSize(0.8f)
                    runComposable(composer) { Image(image, "game cell", modifier) }
                }
            }

            2 -> {
                val state = state as TwinFoodTutorialState
                // This follows kind 0's popup pattern: handIndex is the key into the twin food
                // cache and isOverlayVisible is the flag.
                PopupAtAnchor(state.handIndex?.let { twinFoodCache[it] }, state.isOverlayVisible, composer, 0)
            }

            3 -> {
                // handIndex is the key into the num order cache and handVisible is the flag; a
                // null index gives a null anchor.
                val state = state as NumOrderUiState
                PopupAtAnchor(state.handIndex?.let { numorderCache[it] }, state.handVisible, composer, 0)
            }

            4 -> {
                val state = state as BoardUiState
                // The board state uses handIndex with the garbe tix cache, and handVisible
                // controls the popup.
                PopupAtAnchor(state.handIndex?.let { garbeTixCache[it] }, state.handVisible, composer, 0)
            }

            5 -> {
                // When the 0x51 bits of changed equal 16 and skipping holds, skipToGroupEnd() runs
                // instead of drawing the row.
                if ((changed and 0x51) == 16 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row with the title text and a small icon
                    val modifier = Modifier
                    val rowModifier = modifier.fillMaxWidth(1.0f).padding(16.dp, 12.dp)
                    runComposable(composer) {
                        Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                            // As the only weighted child, the text takes all width left after the
                            // 14 dp icon and ellipsizes when it is longer.
                            Text(
                                state as String, Modifier.weight(0.9f, true), Color.White,
                                overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelMedium,
                            )
                            // The icon has no content description and is cropped to 14 dp; kind 6
                            // uses the same drawable id for the FAIL badge.
                            Image(painterResource(2131166157), null, Modifier.size(14.dp), contentScale = ContentScale.Crop)
                        }
                    }
                }
            }

            6 -> {
                // Remembered icon and background color of the level status badge
                val composerImpl = composer!!
                // The replace group with a fixed key wraps both remember slots. The two
                // rememberedValue reads go in slot order, so the icon state must be read before
                // the color state on every pass.
                composerImpl.startReplaceGroup(120991014)
                var iconState = composerImpl.rememberedValue()
                val empty = m_2.Empty
                // rememberedValue() returns Composer.Empty when nothing is stored yet. A null
                // state is then created and saved, so later passes read back the same object.
                if (iconState == empty) {
                    iconState = mutableStateOf<Int?>(null)
                    composerImpl.updateRememberedValue(iconState)
                }
                val iconResId = iconState as MutableState<Int?>
                var colorState = composerImpl.rememberedValue()
                if (colorState == empty) {
                    colorState = mutableStateOf<Color?>(null)
                    composerImpl.updateRememberedValue(colorState)
                }
                val iconBackgroundColor = colorState as MutableState<Color?>
                composerImpl.endReplaceGroup()

                // Both values are written only for SUCCESS and FAIL. For null or any other status
                // they keep what an earlier pass stored, so a badge once shown stays until the
                // other outcome arrives.
                when (state as LevelStatus?) {
                    LevelStatus.SUCCESS -> {
                        iconResId.value = 2131166150
                        iconBackgroundColor.value = ColorPalette.successColor
                    }

                    LevelStatus.FAIL -> {
                        iconResId.value = 2131166157
                        iconBackgroundColor.value = ColorPalette.failColor
                    }

                    else -> {}
                }

                // Nothing is drawn until one outcome has been seen, and each branch sets both
                // values together, so the !! reads below hold.
                if (iconResId.value != null && iconBackgroundColor.value != null) {
                    val color = iconBackgroundColor.value
                    // background comes before padding, so the circle also covers the 16 dp padding
                    // around the image.
                    val iconModifier = Modifier.background(color!!, CircleShape).padding(16.dp)
                    val resId = iconResId.value
                    runComposable(composerImpl) { Image(painterResource(resId!!), "level status", iconModifier) }
                }
            }

            7 -> {
                val state = state as TutorialStepState
                // This popup is keyed by selected in the steps cache and shown when visible is
                // true.
                PopupAtAnchor(state.selected?.let { stepsCache[it] }, state.visible, composer, 0)
            }

            8 -> {
                // The cache value is wrapped as the second element of a Pair with null first; a
                // null handIndex or a null lookup result passes null instead.
                val state = state as GameUiState
                // The Match the Flag tutorial keeps only each cell's root position.
                PopupAtAnchor(state.handIndex?.let { gameCache[it] }?.let { Pair(null, it) }, state.handVisible, composer, 0)
            }

            9 -> {
                val handState = state as HandUiState
                // handCache is the same app.numorder.tutorial.cache that kind 3 uses, and
                // HandUiState is the same type as NumOrderUiState, so kinds 3 and 9 draw the same
                // popup.
                PopupAtAnchor(handState.handIndex?.let { handCache[it] }, handState.handVisible, composer, 0)
            }

            10 -> {
                // The state cast is non-null, but resultPreparation may be null, and then nothing
                // is drawn; otherwise its percent goes to the results content.
                val resultPreparation = (state as IqResultState).resultPreparation
                if (resultPreparation != null) {
                    runComposable(composer) { TorneZaScreens.ResultsContent(resultPreparation.percent) }
                }
            }

            else -> {
                // This uses the same skip test as kind 5: the intro layout is skipped only when
                // the masked bits equal 16 and the composer reports skipping.
                if ((changed and 0x51) == 16 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Intro test content: headers, sections and the archetype list
                    val modifier = Modifier
                    val sectionSpacing = 24.dp
                    // The call order sets the vertical order, with 24 dp spacers around each
                    // header and an 18 dp gap before the bullet list.
                    runComposable(composer) {
                        Spacer(modifier.height(sectionSpacing))
                        drawHeader(stringResource(2131820575), stringResource(2131820576))
                        Spacer(modifier.height(sectionSpacing))
                        AbstractDecoder.TitleWithDescription(stringResource(2131822128), stringResource(2131822131))
                        Spacer(modifier.height(18.dp))
                        // BulletSection takes raw resource ids rather than resolved strings: a
                        // title id, null as the second argument, and three item ids.
                        ArchetypeScreens.BulletSection(
                            2131821974,
                            null, listOf(2131821409, 2131821782, 2131822072),
                        )
                        Spacer(modifier.height(sectionSpacing))
                        drawHeader(stringResource(2131820986), stringResource(2131820987))
                        Spacer(modifier.height(sectionSpacing))
                        ArchetypeScreens.Headline(stringResource(2131821377))
                        // In this branch state must be ArchetypeItems, and its items list fills
                        // the row under the headline.
                        ArchetypeScreens.ItemRow((state as ArchetypeItems).items)
                    }
                }
            }
        }
    }
}
