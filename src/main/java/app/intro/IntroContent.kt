package app.intro

import androidx.compose.foundation.layout.c_2
import functions.ContentSlot
import headers.HeaderScreens
import kotlin.collections.C_2
import layout.ColumnScope
import layout.SpacerComposables
import runtime.Composer
import runtime.ComposerImpl
import app.compose.screen.AbstractDecoder
import app.compose.screen.ArchetypeScreens
import ui.EmptyModifier
import app.ui3.UiUtils

/**
 * Intro screen content
 */
class IntroContent : ContentSlot<ColumnScope, Composer, Int, Unit> {
    /**
     * Lays out the intro column top to bottom as headers, a title with description, a numbered
     * list and more headers, each separated by a spacer. Every string is read from a resource ID
     * through the composer on each composition.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip the whole group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        // The spacer value is 24 in every gap except the 18 before the numbered list.
        SpacerComposables.spacer(composer, c_2.f(EmptyModifier, 24f))

        HeaderScreens.drawHeader(UiUtils.getStringRes(composer, 2131820575), UiUtils.getStringRes(composer, 2131820574), composer, 0)

        SpacerComposables.spacer(composer, c_2.f(EmptyModifier, 24f))

        AbstractDecoder.TitleWithDescription(
            UiUtils.getStringRes(composer, 2131822128),
            UiUtils.getStringRes(composer, 2131822129),
            composer,
            0
        )

        SpacerComposables.spacer(composer, c_2.f(EmptyModifier, 18f))

        // Five title/description pairs, shown in the order listed under a separate heading string.
        ArchetypeScreens.showNumberedList(
            UiUtils.getStringRes(composer, 2131821974),
            C_2.h(
                UiUtils.getStringRes(composer, 2131820959) to UiUtils.getStringRes(composer, 2131820960),
                UiUtils.getStringRes(composer, 2131821005) to UiUtils.getStringRes(composer, 2131821006),
                UiUtils.getStringRes(composer, 2131821783) to UiUtils.getStringRes(composer, 2131821784),
                UiUtils.getStringRes(composer, 2131821759) to UiUtils.getStringRes(composer, 2131821760),
                UiUtils.getStringRes(composer, 2131822016) to UiUtils.getStringRes(composer, 2131822017)
            ),
            composer,
            0
        )

        SpacerComposables.spacer(composer, c_2.f(EmptyModifier, 24f))
        HeaderScreens.drawHeader(UiUtils.getStringRes(composer, 2131821893), UiUtils.getStringRes(composer, 2131820697), composer, 0)
        SpacerComposables.spacer(composer, c_2.f(EmptyModifier, 24f))
        HeaderScreens.drawHeader(UiUtils.getStringRes(composer, 2131820986), UiUtils.getStringRes(composer, 2131820620), composer, 0)
        SpacerComposables.spacer(composer, c_2.f(EmptyModifier, 24f))

    }

    companion object {
        /**
         * The class holds no state, so one shared instance serves every caller.
         */
        val instance = IntroContent()
    }


}
