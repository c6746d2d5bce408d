package app.events

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A progress value (0 to 1) that EventCollector key 0 keeps in step with a flow of floats. */
class ProgressHolder(val progress: MutableState<Float> = mutableStateOf(0f))
