package composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.archetype2.ArchetypeDetailContent
import app.archetype2.ResultTopBar
import com.norririx.selbevex.archetype.Archetype

/**
 * Screens that the navigation graph shows (NavGraphComposable).
 */
object ScreenComposables {

    /**
     * The archetype report: the top archetype's page with the two runners-up, and its actions
     * (return home, take the test again, leave feedback); the close button returns home.
     */
    @Composable
    fun ReportScreen(
        archetype: Archetype,
        scores: Pair<Archetype, Archetype>,
        onReturnHome: () -> Unit,
        onRetake: () -> Unit,
        onLeaveFeedback: () -> Unit,
        isDialog: Boolean,
    ) {
        Scaffold(modifier = Modifier.fillMaxSize().systemBarsPadding(), topBar = { ResultTopBar(onClose = onReturnHome) }) { innerPadding ->
            ArchetypeDetailContent(archetype, scores, isDialog, onReturnHome, onRetake, onLeaveFeedback)(innerPadding)
        }
    }
}
