package app.archetype

import app.events.EventCollector
import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import androidx.navigation.NavBackStackEntry as Item

/**
 * Suspends while the owner's state flow emits; each value goes to EventCollector.
 */
suspend fun ArchetypeFlowCollector(owner: Item, vm: ArchetypeTestViewModel) {
    owner.savedStateHandle.getStateFlow("action", "").collect {
        // Cleared once handled, so the same choice made again on the pause page is seen again.
        EventCollector(vm, 1).emit(it)
        if (it.isNotEmpty()) owner.savedStateHandle["action"] = ""
    }
}
