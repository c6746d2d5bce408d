/*
 * Renders the debug menu on the settings page scaffold. It holds no state: the field's text and
 * the switch's value come from DebugState, and each change only goes out through the callbacks.
 * The caller must therefore put the new values back into the state for the field or the switch to
 * change on screen.
 */
package com.norririx.selbevex.settings.debug

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R
import app.ui.components.SettingsRowContent
import debug.FillLevelLabel
import debugstate.DebugState
import settings.ui.SettingsPage
import theme.AppColors

/**
 * The debug menu: the custom level field ("level/subLevel") and the subscribed-override switch.
 */
@Composable
fun DebugScreen(
    state: DebugState,
    onBack: () -> Unit,
    onPlanChange: (TextFieldValue) -> Unit,
    onOverrideChange: (Boolean) -> Unit,
) {
    SettingsPage(stringResource(R.string.settings_debug), onBack) {
        // The field shows state.plan; typing only calls onPlanChange, so the text changes only
        // after the caller updates the state.
        TextField(
            value = state.plan,
            onValueChange = onPlanChange,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            label = { FillLevelLabel(0).invoke(currentComposer, 0) },
            // A dark field, so that the white label reads.
            colors = TextFieldDefaults.colors(
                focusedContainerColor = AppColors.surfaceVariant,
                unfocusedContainerColor = AppColors.surfaceVariant,
                focusedTextColor = AppColors.textPrimary,
                unfocusedTextColor = AppColors.textPrimary,
            ),
        )
        // The row is given the override callback and the current switch value; invoke draws it at
        // this spot on the page.
        SettingsRowContent(1, onOverrideChange, state.subscribedOverride).invoke()
    }
}
