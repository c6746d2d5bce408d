/*
 * Renders one of seven small composable bodies, picked by an integer kind. It works as a
 * ContentSlot that receives a scope, a composer and a boxed changed mask. Each branch first
 * decides from the changed mask and the composer whether the previous output can be kept, and
 * calls skipToGroupEnd if so. Otherwise it emits dashed chart grid lines, an always-visible
 * AnimatedVisibility wrapper, or a row made of a text and an icon. Seven shared instances in the
 * companion cover kinds 0 to 6.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.compose.runtime.Composer
import app.compose.runtime.ComposerImpl
import app.compose.ComposableLambdas
import app.ui.lambdas.ImageDefaults
import app.ui.modifier.Alignment
import app.ui.modifier.ModifierCompanion
import app.ui.scope.ButtonScope
import app.ui.scope.ChartColumnScope
import app.ui.motion.SharedTransitionScope
import app.ui.components.Icon
import app.ui.slot.ContentSlot
import app.ui.text.AppThemeValues
import app.ui.text.LocalTypography
import app.ui.text.TextComposable
import app.theme.ColorPalette
import app.auth2.ComposeUiUtils
import app.billing.Builders
import app.ui3.UiUtils

/**
 * kind is read on every invoke and never changes. Values 0 to 5 each have their own branch, and
 * any other value, including 6, runs the last branch.
 */
class ContentLambda(@JvmField val kind: Int) : ContentSlot {
    /**
     * Each shared instance fixes one kind, so callers can pass these objects as content instead of
     * building new ones.
     */
    companion object {
        @JvmField val chartColumnPlain = ContentLambda(0)
        @JvmField val sharedLayoutPlain = ContentLambda(1)
        @JvmField val featureItemText = ContentLambda(2)
        @JvmField val featureItemIcon = ContentLambda(3)
        @JvmField val featureItemLabel = ContentLambda(4)
        @JvmField val chartColumnBars = ContentLambda(5)
        @JvmField val sharedLayoutAnimated = ContentLambda(6)
    }

    /**
     * p1 is the receiver scope, p2 the composer and p3 the changed mask boxed as a Number. Every
     * branch casts them to the types it needs, and a mismatched argument throws ClassCastException
     * before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // Mask 0x51 keeps bits 0, 4 and 6. The branch skips only when bit 4 alone is set among
            // them (the value 16) and the composer allows skipping. For example, changed = 17 has
            // bit 0 set and forces a redraw.
            0 -> {
                p1 as ChartColumnScope
                val composer = p2 as Composer?
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed since the last composition
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // i is incremented after the modifier is built but before the padding is
                    // applied. The four lines therefore sit 48, 96, 144 and 192 dp from the top,
                    // all full width in the grid colour.
                    var i = 0
                    while (i < 4) {
                        val lineModifier = ModifierCompanion.instance.fillMaxWidth(1.0f)
                        i++
                        ComposeUiUtils.DashedLine(
                            lineModifier.padding(top = (48 * i).dp), ColorPalette.gridColor, 0.0f, null,
                            composer, 0, 12)
                    }
                }
                return
            }
            1 -> {
                val scope = p1 as SharedTransitionScope
                val composer = p2 as Composer?
                val changed = (p3 as Number).toInt()
                // If the scope's three flag bits (mask 0xe) are empty, the composer is asked
                // whether the scope changed, and 4 (changed) or 2 (same) is ORed in. The result is
                // then masked with 0x5b and must equal 18, meaning bits 1 and 4 are set and bits
                // 0, 3 and 6 are clear. For example, changed = 16 with an unchanged scope gives 18
                // and may skip, while changed = 0 gives 2 and always redraws.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed) and 0x5b) == 18 &&
                    (composer as ComposerImpl).skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // visible is fixed at true, so the wrapper always shows its content. The
                    // content lambda is registered with the composer under an integer key, and it
                    // wraps the scope with variant 0.
                    AnimatedVisibility(true, null, null, null,
                        null, ComposableLambdas.composableLambda(-1235361868, AnimatedVisibilityContent(scope, 0), composer),
                        composer, 196614, 30)
                }
                return
            }
            2 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer?
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed) and 0x5b) == 18 &&
                    (composer as ComposerImpl).skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // The text takes weight 1 with fill in the button row and gets 24 dp start
                    // padding. Its style is read from LocalTypography on every composition, so it
                    // follows the current theme.
                    TextComposable.Text(UiUtils.getStringRes(composer, 2131821367),
                        scope.weight(ModifierCompanion.instance, 1.0f, true).padding(start = 24.dp), ColorPalette.textColor,
                        0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as ComposerImpl).consume(LocalTypography.provider) as AppThemeValues).textStyle,
                        composer, 0, 0, 65528)
                    // The icon reuses the label's string as its content description. It also takes
                    // weight 1, fills the height with 16 dp top padding and is centred vertically,
                    // so the text and the icon split the row width evenly.
                    Icon.draw(Builders.loadPainter(2131166049, composer, 0), UiUtils.getStringRes(composer, 2131821367),
                        scope.align(scope.weight(
                            ModifierCompanion.instance.fillMaxHeight(1.0f), 1.0f, true).padding(top = 16.dp),
                            Alignment.centerVertically),
                        null, ImageDefaults.tint, 0.0f, null, composer, 24584, 104)
                }
                return
            }
            3 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer?
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed) and 0x5b) == 18 &&
                    (composer as ComposerImpl).skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // In this branch the icon comes first, fills the row height and is vertically
                    // centred, and it uses the same string as the text that follows.
                    Icon.draw(
                        Builders.loadPainter(2131166047, composer, 0),
                        UiUtils.getStringRes(composer, 2131821023),
                        scope.align(
                            ModifierCompanion.instance.fillMaxHeight(1.0f),
                            Alignment.centerVertically,
                        ),
                        null,
                        ImageDefaults.tint,
                        0.0f,
                        null,
                        composer,
                        24584,
                        104,
                    )
                    // The text here is not weighted. It fills the remaining width with 24 dp
                    // padding on both sides.
                    TextComposable.Text(
                        UiUtils.getStringRes(composer, 2131821023),
                        ModifierCompanion.instance.padding(horizontal = 24.dp).fillMaxWidth(1.0f),
                        ColorPalette.textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        ((composer as ComposerImpl).consume(LocalTypography.provider) as AppThemeValues).textStyle,
                        composer,
                        48,
                        0,
                        65528,
                    )
                }
                return
            }
            4 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer?
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed) and 0x5b) == 18 &&
                    (composer as ComposerImpl).skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposable.Text(UiUtils.getStringRes(composer, 2131820816),
                        scope.weight(ModifierCompanion.instance, 1.0f, true).padding(start = 24.dp), ColorPalette.textColor,
                        0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as ComposerImpl).consume(LocalTypography.provider) as AppThemeValues).textStyle,
                        composer, 0, 0, 65528)
                    // This icon only fills the height. It has no weight or alignment, so the
                    // weighted text before it takes all spare width.
                    Icon.draw(Builders.loadPainter(2131166048, composer, 0), UiUtils.getStringRes(composer, 2131820816),
                        ModifierCompanion.instance.fillMaxHeight(1.0f), null,
                        ImageDefaults.tint, 0.0f, null, composer, 24968, 104)
                }
                return
            }
            5 -> {
                p1 as ChartColumnScope
                val composer = p2 as Composer?
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A single full-width dashed line in the bar colour, 56 dp from the top,
                    // unlike the four grid lines of kind 0.
                    ComposeUiUtils.DashedLine(
                        ModifierCompanion.instance.fillMaxWidth(1.0f).padding(top = 56.dp),
                        ColorPalette.barColor, 0.0f, null, composer, 6, 12)
                }
                return
            }
            else -> {
                // This branch mirrors kind 1 but registers its content under a different key and
                // with variant 1. Any kind outside 0 to 5 ends up here.
                val scope = p1 as SharedTransitionScope
                val composer = p2 as Composer?
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed) and 0x5b) == 18 &&
                    (composer as ComposerImpl).skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    AnimatedVisibility(true, null, null, null,
                        null, ComposableLambdas.composableLambda(1175475869, AnimatedVisibilityContent(scope, 1), composer),
                        composer, 196614, 30)
                }
                return
            }
        }
    }
}
