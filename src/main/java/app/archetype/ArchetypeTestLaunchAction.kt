package app.archetype

import androidx.navigation.NavBackStackEntry
import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The archetype test entry's action collector that ArchetypeTestLoadAction launches: what the
 * pause page leaves on the entry goes to the view model (ArchetypeFlowCollector). The completion
 * is the decompiled form's and is not used.
 */
class ArchetypeTestLaunchAction(
    private val session: NavBackStackEntry,
    private val viewModel: ArchetypeTestViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ArchetypeFlowCollector(session, viewModel)
    }
}
