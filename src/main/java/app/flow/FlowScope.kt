package app.flow

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.Flow

/** The interactions of a button (its MutableInteractionSource), which the throttled-click collectors read. */
typealias FlowScope = Flow<Interaction>
