@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.selbevex.screens.drawChoiceLabel
import app.ui.option.IconOption
import app.ui.option.TextOption
import theme.AppColors

// The option rows of the onboarding question lists (OptionListLambda kinds 0-4), called with the
// composer. ClickableLabel and showActionButton restart through OptionClickLambda.

/** A one-tap answer row (OptionListLambda kind 0): onClick submits the option. */
fun ClickableLabel(option: TextOption, onClick: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-1563472815)
    runComposable(composerImpl) { drawChoiceLabel(option, false, onClick) }
    composerImpl.endRestartGroup()?.updateScope(OptionClickLambda(option, onClick, changed, 0))
}

/**
 * A row of a several-answer list (OptionListLambda kind 1): each tap turns it on or off and hands
 * the option to onClick, which toggles it in the question's picks.
 */
fun showActionButton(option: TextOption, onClick: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-1150871337)
    runComposable(composerImpl) {
        var checked by rememberSaveable { mutableStateOf(false) }
        drawChoiceLabel(option, checked) { checked = !checked; onClick() }
    }
    composerImpl.endRestartGroup()?.updateScope(OptionClickLambda(option, onClick, changed, 1))
}

/** A one-tap answer row with its icon (OptionListLambda kind 2): onSelect gets the option. */
fun showActionRow(option: IconOption, onSelect: (Any) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(1732151906)
    runComposable(composerImpl) { IconOptionRow(option, false) { onSelect(option) } }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> showActionRow(option, onSelect, c, updateChangedFlags(changed or 1)) }
}

/**
 * An answer with its icon in a several-answer list (OptionListLambda kind 3): each tap turns it on
 * or off and hands the option to onSelect.
 */
fun AnswerOption(option: IconOption, onSelect: (Any) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-447109052)
    runComposable(composerImpl) {
        var checked by rememberSaveable { mutableStateOf(false) }
        IconOptionRow(option, checked) { checked = !checked; onSelect(option) }
    }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> AnswerOption(option, onSelect, c, updateChangedFlags(changed or 1)) }
}

/** A one-tap answer row (OptionListLambda kind 4): onSelect gets the option. */
fun showSelectableOption(option: TextOption, onSelect: (Any) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(880255167)
    runComposable(composerImpl) { drawChoiceLabel(option, false) { onSelect(option) } }
    composerImpl.endRestartGroup()?.updateScope { c, _ -> showSelectableOption(option, onSelect, c, updateChangedFlags(changed or 1)) }
}

@Composable
private fun IconOptionRow(option: IconOption, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) AppColors.primary else AppColors.surfaceVariant, MaterialTheme.shapes.small)
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(option.icon), null, Modifier.size(32.dp))
        Text(
            text = stringResource(option.text2),
            modifier = Modifier.padding(start = 12.dp),
            color = if (selected) AppColors.background else AppColors.text,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
