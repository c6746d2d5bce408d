package app.questions.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.runComposableValue

/** The text of a string resource, read with the given composer (decompiled screens). */
fun localizedString(composer: Composer, id: Int): String = runComposableValue(composer) { stringResource(id) }
