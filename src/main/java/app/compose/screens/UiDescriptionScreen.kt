package app.compose.screens

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * A game's intro page: [ScaffoldContent] in a Scaffold, with back and how-to-play at the top and
 * the start button at the bottom.
 */
@Composable
fun UiDescriptionScreen(description: UiDescription, onBack: () -> Unit, onTutorial: () -> Unit, onStart: () -> Unit) {
    Scaffold { padding -> ScaffoldContent(description, onBack, onTutorial, onStart).invoke(padding, currentComposer, 0) }
}
