/*
 * Builds the Profile tab. ProfileScreen takes the Hilt view model and starts two effects, one
 * loading the figures and one collecting its navigation requests. It collects uiState and hands it
 * to ShowProfileContent, together with an adapter that sends events to the model's onEvent.
 * ProfileContent lays out the header row, the stats section and the week selector. homeScreenGrid
 * wraps ProfileStats in a composer restart group, and ProfileStats arranges four StatCell tiles
 * above the progress bar.
 */
package app.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.compose.screens.SwitchFunction2
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.auth2.ComposeUiUtils
import app.flow.dispatch.ViewModelEventAdapter
import app.ui.OnboardingRouteLambda
import app.util.ShowProfileContent
import app.util.ShowStatsSection
import app.user.ProfileEvent
import app.user.StreakUiState
import com.norririx.selbevex.R
import com.norririx.selbevex.profile.ProfileViewModel
import model.WeekDay
import profileui.ProfileBackAction
import profileui.ProfileDismissAction
import profileui.ProfileSettingsAction
import theme.AppColors

/** The Profile tab: avatar, name, streak, trainings, tests, levels, progress and the week. */
@Composable
fun ProfileScreen(navController: NavController) {
    // hiltViewModel takes the model from the current ViewModelStoreOwner, so recompositions reuse
    // one instance instead of creating another.
    val model: ProfileViewModel = hiltViewModel()
    // Each visit to the tab reloads every figure from the records.
    LaunchedEffect("load") {
        // The constant key runs this once when the screen enters composition, not on
        // recomposition. It is cancelled when the screen leaves, and the task is invoked with the
        // effect's CoroutineScope.
        ProfileLoadAllTask(model)(this)
    }
    // Settings opens the settings page; back and dismiss leave the page.
    LaunchedEffect("effect") { ProfileStateCollector(model, OnboardingRouteLambda(14, null, navController))() }
    // Every new value of the model's state flow recomposes the readers below.
    val uiState by model.uiState.collectAsState()
    // The adapter is bound to model and names its onEvent(ProfileEvent) method, so taps below
    // reach the view model.
    ShowProfileContent(
        uiState,
        ViewModelEventAdapter(1, model, ProfileViewModel::class.java, "onEvent", "onEvent(Lapp/user/ProfileEvent;)V", 0, 21),
        currentComposer,
        0,
    )
}

/** The page of ShowProfileContent: header, the stats section (ShowStatsSection) and the week. */
@Composable
fun ProfileContent(uiState: StreakUiState, onEvent: ViewModelEventAdapter) {
    // Background comes before verticalScroll, so it fills the viewport and stays put. Padding
    // comes after it, so the 24 dp inset scrolls with the content.
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An image id of 0 means there is no avatar, so no Image is composed and the name
            // starts the row.
            if (uiState.user.image != 0) {
                Image(
                    painter = painterResource(uiState.user.image),
                    contentDescription = stringResource(R.string.profile_avatar),
                    modifier = Modifier.size(72.dp).clip(CircleShape)
                )
            }
            // A null name shows as empty text. weight(1f) gives the name all leftover width, which
            // pushes the settings button to the row's end.
            Text(
                text = uiState.user.name ?: "",
                modifier = Modifier.padding(start = 16.dp).weight(1f),
                color = AppColors.text,
                style = MaterialTheme.typography.headlineSmall
            )
            // The tap only sends an event; the view model decides what follows.
            TextButton(onClick = { onEvent(ProfileEvent.SettingsEvent) }) {
                Text(stringResource(R.string.profile_settings))
            }
        }
        ShowStatsSection(uiState, onEvent, currentComposer, 0)
        // filterIsInstance keeps only the WeekDay entries of uiState.days and drops nulls and any
        // other type.
        ComposeUiUtils.WeekdaySelector(
            Modifier.background(AppColors.surface, MaterialTheme.shapes.medium).padding(vertical = 16.dp),
            uiState.days.filterIsInstance<WeekDay>(),
            currentComposer,
            0,
        )
    }
}

/**
 * The figures of the profile (ShowStatsSection) called with the composer: the first commit's
 * homeScreenGrid, whose restart block is SwitchFunction2 variant 6.
 */
fun homeScreenGrid(uiState: StreakUiState, composer: Composer, changed: Int) {
    // The fixed key identifies this group in the slot table. endRestartGroup returns a scope only
    // when the body read state, and updateScope then gives that scope the block to rerun with the
    // same uiState and changed flags.
    val composerImpl = composer.startRestartGroup(-1540917201)
    runComposable(composerImpl) { ProfileStats(uiState) }
    composerImpl.endRestartGroup()?.updateScope(SwitchFunction2(changed, 6, uiState))
}

/** The figures of ShowStatsSection: streak, trainings, tests passed, levels and progress. */
@Composable
fun ProfileStats(uiState: StreakUiState) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Both cells take weight(1f), so each row splits its width evenly minus the 12 dp gap.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            StatCell(Modifier.weight(1f), stringResource(R.string.profile_streak), uiState.appStreak.toString())
            StatCell(Modifier.weight(1f), stringResource(R.string.profile_trainings), uiState.dailyTraining.toString())
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            StatCell(Modifier.weight(1f), stringResource(R.string.profile_tests_passed), uiState.testPassed.toString())
            StatCell(Modifier.weight(1f), stringResource(R.string.profile_levels), uiState.levelPlayed.toString())
        }
        Text(
            stringResource(R.string.profile_progress, uiState.trainingStreakPercent),
            color = AppColors.text,
            style = MaterialTheme.typography.titleSmall
        )
        // The percent is divided by 100f, so 75 fills 0.75 of the track. The lambda form reads the
        // value when drawing.
        LinearProgressIndicator(
            progress = { uiState.trainingStreakPercent / 100f },
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.primary,
            trackColor = AppColors.surface
        )
    }
}

/**
 * The caller's modifier comes first, so a weight set by the row applies before the cell's
 * background and padding.
 */
@Composable
private fun StatCell(modifier: Modifier, title: String, value: String) {
    Column(modifier = modifier.background(AppColors.surface, MaterialTheme.shapes.small).padding(12.dp)) {
        Text(title, color = AppColors.textSecondary, style = MaterialTheme.typography.labelMedium)
        Text(value, color = AppColors.text, style = MaterialTheme.typography.titleLarge)
    }
}
