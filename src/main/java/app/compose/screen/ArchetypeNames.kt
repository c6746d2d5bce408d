package app.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.archetype3.ArchetypeMapper
import com.norririx.selbevex.archetype.Archetype

/** The archetype's name as the user reads it. */
@Composable
fun Archetype.localizedName(): String = stringResource(ArchetypeMapper.forArchetype(this).titleId())
