/*
 * Passes each event from the view model's event flow to a navigation effect handler that holds the
 * given controller.
 */
package app.archetype

import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import app.navgraph.NavigationEffectHandler
import androidx.navigation.NavController as NavController2

suspend fun ArchetypeStateCollector(
    model: ArchetypeTestViewModel,
    navigator: NavController2
) = model.eventFlow.collect(NavigationEffectHandler(3, navigator))
