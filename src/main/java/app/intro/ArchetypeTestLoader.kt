package app.intro

import com.norririx.selbevex.archetype.Archetype
import com.norririx.selbevex.archetype.intro.IntroViewModel
import app.sync.FirebaseTestDataSource
import intro.IntroState as IntroUiState

/**
 * Loads the latest saved archetype-test result into the intro state. A negative score means no
 * result, and the state is left untouched.
 */
suspend fun ArchetypeTestLoader(model: IntroViewModel) {
    val repository: FirebaseTestDataSource = model.testRepository

    // Get the last saved result index of the archetype test
    val archetypeIndex = repository.getLatestScore("archetype-test")

    // If no result exists, skip showing a result
    if (archetypeIndex < 0) return

    // Convert index back to Archetype enum
    val archetype = Archetype.entries[archetypeIndex.toInt()]

    // Update state with the loaded result
    val state = model.mutableState
    // Retries until no other update lands between the read and the write. The new state replaces
    // the old one entirely.
    while (true) {
        val previousValue = state.value
        if (state.compareAndSet(previousValue, IntroUiState(archetype))) {
            break
        }
    }
}
