@file:Suppress("UNCHECKED_CAST")

@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.onboarding.screens

import app.compose.asComposable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.OptionListLambda
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding.state.Submit
import app.selbevex.screens.drawChoiceLabel
import app.selbevex.screens.drawTitleResource
import app.ui.option.TextOption
import com.norririx.selbevex.R
import onboarding.OnboardingEvent
import theme.AppColors
import transitions.SharedContinueButton
import ui.SubtitleText

// Building blocks of the onboarding question screens.

/**
 * A question page: title, optional subtitle, then the content.
 */
@Composable
fun QuestionPage(title: Int, subtitle: Int? = null, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        drawTitleResource(title = title)
        if (subtitle != null) SubtitleText(text = subtitle)
        Spacer(modifier = Modifier.height(24.dp))
        content()
    }
}

/**
 * A page that only tells something: title, text, and continue.
 */
@Composable
fun InfoPage(title: String, text: Int, onContinue: () -> Unit, content: @Composable ColumnScope.() -> Unit = {}) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp),
            color = AppColors.text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        SubtitleText(text = text)
        Column(modifier = Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.Center) {
            content()
        }
        ContinueButton(onContinue)
    }
}

@Composable
fun ContinueButton(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp).height(56.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary, contentColor = AppColors.text)
    ) {
        Text(text = stringResource(R.string.onboarding_continue))
    }
}

/**
 * Options that answer with one tap, drawn by the rows of OptionListLambda [kind]: kind 0 rows
 * submit the option themselves; the rows of kinds 2 (with icons) and 4 hand it over, and it is
 * submitted here.
 */
@Composable
fun SingleChoice(options: List<TextOption>, onEvent: (OnboardingEvent) -> Unit, kind: Int = 0) {
    val onSelect = remember(onEvent, kind) {
        if (kind == 0) onEvent as (Any) -> Unit else { option: Any -> onEvent(Submit(listOf(option as TextOption))) }
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(
            options.size,
            itemContent = asComposable(composableLambdaInstance(-1232398934, true, OptionListLambda(options, onSelect, kind))),
        )
    }
}

/**
 * Options picked up to maxOptions at a time, drawn by the rows of OptionListLambda [kind] (1 for
 * text, 3 with icons): each row turns on and off by itself and hands its option over, which
 * toggles it in the picks. Continue shows while one to maxOptions are picked and submits them in
 * the order picked.
 */
@Composable
fun ColumnScope.MultiChoice(
    options: List<TextOption>,
    maxOptions: Int,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (OnboardingEvent) -> Unit,
    kind: Int = 1
) {
    val selected = remember { mutableStateListOf<TextOption>() }
    val onToggle = remember { { option: Any -> if (!selected.remove(option)) selected.add(option as TextOption) } }
    LazyColumn(
        modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 24.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(
            options.size,
            itemContent = asComposable(composableLambdaInstance(-1232398934, true, OptionListLambda(options, onToggle, kind))),
        )
    }
    SharedContinueButton(
        visible = selected.size in 1..maxOptions,
        sharedTransitionScope = sharedTransitionScope,
        animatedVisibilityScope = animatedVisibilityScope
    ) {
        onEvent(Submit(selected.toList()))
    }
}
