package app.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.compose.screens.StatusLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.screens.LevelKind
import theme.AppColors

/**
 * One level of a game's intro page level row: its number in a circle, filled once completed,
 * ringed in the highlight colour when it is the level to play next, dimmed while locked, and an
 * infinity sign for the endless level. Called with the composer; StatusLambda is its restart block.
 */
fun LevelBadge(level: Int, currentLevel: Int, kind: LevelKind, isCurrent: Boolean, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(1093468327)
    runComposable(composerImpl) {
    val background = when (kind) {
        LevelKind.COMPLETED -> AppColors.primary
        LevelKind.LOCKED -> AppColors.barInactive
        else -> AppColors.surfaceVariant
    }
    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(48.dp)
            .background(background, CircleShape)
            .border(2.dp, if (isCurrent) AppColors.highlight else background, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = if (kind == LevelKind.ENDLESS) "\u221E" else "${level + 1}",
            color = if (kind == LevelKind.LOCKED) AppColors.neutral else AppColors.text,
            style = MaterialTheme.typography.titleMedium,
        )
    }
    }
    composerImpl.endRestartGroup()?.updateScope(StatusLambda(level, currentLevel, kind, isCurrent, changed))
}
