/*
 * Composes the intro column from top to bottom: a header, a titled description, a numbered list of
 * five title and description pairs, then two more headers. The pieces are separated by 24dp
 * spacers, except for 18dp before the list. All text comes from string resources read with
 * UiUtils.getStringRes through the composer.
 */
package app.intro

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier as EmptyModifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.selbevex.screens.drawHeader
import app.compose.screen.AbstractDecoder
import app.compose.screen.ArchetypeScreens
import app.ui3.UiUtils

/**
 * Intro screen content
 */
class IntroContent : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip the whole group
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Returning right after skipToGroupEnd keeps the previous output of this group, and
            // none of the children below are emitted again.
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) { Spacer(EmptyModifier.height(24f.dp)) }

        // Each header takes two resources, passed as title first and then description.
        val title = UiUtils.getStringRes(composer, 2131820575)
        val description = UiUtils.getStringRes(composer, 2131820574)
        runComposable(composer) { drawHeader(title, description) }

        runComposable(composer) { Spacer(EmptyModifier.height(24f.dp)) }

        runComposable(composer) { AbstractDecoder.TitleWithDescription(
            UiUtils.getStringRes(composer, 2131822128),
            UiUtils.getStringRes(composer, 2131822129)
        ) }

        runComposable(composer) { Spacer(EmptyModifier.height(18f.dp)) }

        // The five Pairs are passed in this order, and each pairs a title with its description.
        runComposable(composer) { ArchetypeScreens.showNumberedList(
            UiUtils.getStringRes(composer, 2131821974),
            listOf(
                UiUtils.getStringRes(composer, 2131820959) to UiUtils.getStringRes(composer, 2131820960),
                UiUtils.getStringRes(composer, 2131821005) to UiUtils.getStringRes(composer, 2131821006),
                UiUtils.getStringRes(composer, 2131821783) to UiUtils.getStringRes(composer, 2131821784),
                UiUtils.getStringRes(composer, 2131821759) to UiUtils.getStringRes(composer, 2131821760),
                UiUtils.getStringRes(composer, 2131822016) to UiUtils.getStringRes(composer, 2131822017)
            )
        ) }

        runComposable(composer) { Spacer(EmptyModifier.height(24f.dp)) }
        val honest = UiUtils.getStringRes(composer, 2131821893)
        val honestDescription = UiUtils.getStringRes(composer, 2131820697)
        runComposable(composer) { drawHeader(honest, honestDescription) }
        runComposable(composer) { Spacer(EmptyModifier.height(24f.dp)) }
        val notAdvice = UiUtils.getStringRes(composer, 2131820986)
        val notAdviceDescription = UiUtils.getStringRes(composer, 2131820620)
        runComposable(composer) { drawHeader(notAdvice, notAdviceDescription) }
        // A trailing 24dp spacer also follows the last header.
        runComposable(composer) { Spacer(EmptyModifier.height(24f.dp)) }

    }

    companion object {
        /**
         * IntroContent has no fields, so one shared instance can serve every caller.
         */
        val instance = IntroContent()
    }


}
