/*
 * Lays out the intro screen's body inside a column: a header, a titled explanation, a numbered
 * list of three notices, then two more headers, with fixed-height spacers between the blocks.
 * Every visible text is looked up through UiUtils from string resource ids rather than written as
 * literals.
 */
package app.intro2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.selbevex.screens.drawHeader
import app.compose.screen.AbstractDecoder
import app.compose.screen.ArchetypeScreens
import app.ui3.UiUtils
import com.norririx.selbevex.R

object IntroScreenContent {

    @Composable
    fun ColumnScope.IntroTest() {
        Spacer(Modifier.height(24.dp))

        drawHeader(UiUtils.getStringRes(R.string.t_adhd_name), UiUtils.getStringRes(R.string.t_adhd_descr))

        Spacer(Modifier.height(24.dp))

        AbstractDecoder.TitleWithDescription(UiUtils.getStringRes(R.string.t_survey_why), UiUtils.getStringRes(R.string.t_survey_why_descr))

        Spacer(Modifier.height(18.dp))

        // Each pair is a title and its description, and the list shows them in the order given,
        // one to three.
        ArchetypeScreens.showNumberedList(
            title = UiUtils.getStringRes(R.string.t_flow),
            items = listOf(
                UiUtils.getStringRes(R.string.t_notice_1_title) to UiUtils.getStringRes(R.string.t_notice_1_descr),
                UiUtils.getStringRes(R.string.t_notice_2_title) to UiUtils.getStringRes(R.string.t_notice_2_descr),
                UiUtils.getStringRes(R.string.t_notice_3_title) to UiUtils.getStringRes(R.string.t_notice_3_descr)
            )
        )

        Spacer(Modifier.height(24.dp))

        drawHeader(UiUtils.getStringRes(R.string.t_not_medical_advice), UiUtils.getStringRes(R.string.t_not_medical_advice_descr))

        Spacer(Modifier.height(24.dp))

        drawHeader(UiUtils.getStringRes(R.string.t_no_counselling), UiUtils.getStringRes(R.string.t_no_counselling_descr))

        // The trailing spacer keeps a 24.dp gap below the last header.
        Spacer(Modifier.height(24.dp))

    }
}
