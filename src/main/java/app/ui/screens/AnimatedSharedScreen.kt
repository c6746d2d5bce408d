@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.screens.QuestionPage
import app.onboarding.state.SetUserName
import com.norririx.selbevex.R
import onboarding.OnboardingEvent
import transitions.SharedContinueButton

/**
 * The name question; continue shows once a name is typed.
 */
@Composable
fun AnimatedSharedScreen(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (OnboardingEvent) -> Unit
) {
    QuestionPage(R.string.name_title) {
        var name by remember { mutableStateOf("") }
        OutlinedTextField(
            value = name,
            onValueChange = { name = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            label = { Text(stringResource(R.string.name_hint)) },
            singleLine = true
        )
        SharedContinueButton(name.isNotBlank(), sharedTransitionScope, animatedVisibilityScope) {
            onEvent(SetUserName(name.trim()))
        }
    }
}
