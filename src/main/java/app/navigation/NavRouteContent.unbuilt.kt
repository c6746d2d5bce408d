package app.navigation

// Branch 14 of NavRouteContent.invoke (the ADHD report), left out of the build (see README): the
// report destination is built from adhd/screens/ReportScreenContent.kt, which also loads the
// report's view model; this form's AdhdResultActions and one-argument AdhdResultScreen exist
// nowhere.

import androidx.navigation.toRoute
import app.adhd.navigation.AdhdResultActions
import app.adhd.navigation.AdhdResultRoute
import app.adhd.result.AdhdResultScreen

            14 -> {
                // No view model here: the result id is decoded from the entry's arguments. This
                // only works if the entry was reached through an AdhdResultRoute.
                val route = entry.toRoute<AdhdResultRoute>()
                AdhdResultScreen(AdhdResultActions(navigator, route.resultId))
            }
