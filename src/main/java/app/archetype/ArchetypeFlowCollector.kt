package app.archetype

import app.events.EventCollector
import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import navigation.Item

/**
 * Suspends while the owner's state flow emits; each value goes to EventCollector.
 */
suspend fun ArchetypeFlowCollector(owner: Item, vm: ArchetypeTestViewModel) =
    owner.stateHolder().stateFlow().collect(EventCollector(vm, 1))
