/*
 * Shows a dialog with a minus and plus stepper for each of two caller-owned int states, but only
 * while the visible state is true. The buttons write straight into the caller's states, so the
 * caller reads the chosen numbers after onConfirm. Every way out of the dialog sets visible to
 * false before its callback runs.
 */
package app.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R

/**
 * A panel for choosing two numbers, shown while visible: each number steps down and up, confirm
 * and dismiss run their callbacks and close the panel.
 */
@Composable
fun showChoicePanel(
    visible: MutableState<Boolean>,
    first: MutableIntState,
    second: MutableIntState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning before the dialog is built removes it from composition while it is hidden.
    if (!visible.value) return
    AlertDialog(
        onDismissRequest = { visible.value = false; onDismiss() },
        confirmButton = { TextButton({ visible.value = false; onConfirm() }) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton({ visible.value = false; onDismiss() }) { Text(stringResource(R.string.cancel)) } },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The first number's row is drawn above the second's. No limit is applied to
                // either value: from 0, two taps on minus show -2.
                for (value in listOf(first, second)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TextButton({ value.intValue -= 1 }) { Text("-") }
                        Text(value.intValue.toString())
                        TextButton({ value.intValue += 1 }) { Text("+") }
                    }
                }
            }
        },
    )
}
