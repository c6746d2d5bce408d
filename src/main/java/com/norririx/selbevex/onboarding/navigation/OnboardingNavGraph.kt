/*
 * Builds the onboarding navigation graph and turns each screen's view-model events into
 * navigation. The start screen is chosen once from OnboardingOptions: the paywall, the
 * personalized survey or the short quiz. Each screen gets its view model from Hilt, renders its
 * state and collects the view model's events in a LaunchedEffect, mapping them to navController
 * calls or to the outer transition callback. The surveys lead to the paywall or the loader, and
 * the paywall leads to the loader. The loader navigates to options.startDestination and removes
 * the onboarding graph from the back stack.
 */
package com.norririx.selbevex.onboarding.navigation

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.norririx.selbevex.data.model.OnboardingType
import com.norririx.selbevex.data.model.PaywallPlacement
import com.norririx.selbevex.onboarding.loader.LoaderViewModel
import com.norririx.selbevex.onboarding.paywall.PaywallViewModel
import com.norririx.selbevex.onboarding.personalized.PersonalizedSurveyViewModel
import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel
import app.main.Destination
import com.norririx.selbevex.onboarding.loader.LoadingCompleted
import androidx.compose.runtime.currentComposer
import app.util2.AppUtils
import app.captcha.ui.PaywallEvent.Close as Back
import app.captcha.ui.PaywallEvent.OnboardingFinished as PaywallOpenLoader
import app.captcha.ui.PaywallEvent.Privacy
import app.captcha.ui.MainScreen as ScreenContent
import app.captcha.ui.PaywallEvent.Terms
import onboarding.SurveyEvent.OpenHome as PersonalizedOpenLoader
import onboarding.SurveyEvent.OpenPaywall as PersonalizedOpenPaywall
import onboarding.SurveyEvent.Complete as PersonalizedOpenRateApp
import app.events6.QuestionScreen
import app.onboarding.state.NavigateToFree as OpenLoader
import app.onboarding.state.NavigateToPremium as OpenPaywall
import app.onboarding.state.ShowPremiumPrompt as OpenRateApp
import app.adhd.result.mainScreen as MainScreen
import com.norririx.selbevex.onboarding.shortquiz.SurveyEvent
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Rate-app requests go through the transition callback instead of navController, so the caller
 * decides how to leave onboarding for that screen.
 */
fun NavGraphBuilder.addOnboardingNavGraph(
    navController: NavController,
    options: OnboardingOptions,
    transition: (Destination) -> Unit
) {
    // The start destination is computed when the graph is built, so a later change to options does
    // not move an already built graph.
    navigation<Onboarding>(startDestination = getStartDestination(options)) {
        // The lambda argument is the full width, so the screen enters from the right edge and
        // leaves toward the left.
        composable<ShortQuizSurvey>(
            enterTransition = { slideInHorizontally { it } },
            exitTransition = { slideOutHorizontally { -it } },
        ) {
            val viewModel = hiltViewModel<SurveyViewModel>()
            val state by viewModel.uiStateFlow.collectAsState()
            // The constant key starts the collector once per entry in composition and cancels it
            // when the entry leaves, so a returning screen collects again.
            LaunchedEffect("navigation") {
                viewModel.events.collect { event ->
                    when (event) {
                        OpenPaywall -> {
                            // The survey is removed from the back stack once the paywall opens
                            navController.navigate(
                                Paywall(
                                    placement = PaywallPlacement.ONBOARDING.placement,
                                    type = Paywall.Type.THREE_PRICES.type,
                                    content = ""
                                )
                            ) {
                                popUpTo(Onboarding) { inclusive = true }
                            }
                        }

                        // This is handed to the caller and leaves the back stack untouched.
                        OpenRateApp -> {
                            transition(Destination.RateApp)
                        }

                        // Pushed without popUpTo, so the survey stays beneath the loader until the
                        // loader clears the graph.
                        OpenLoader -> {
                            navController.navigate(Loader)
                        }

                        // The paywall shown over the quiz is pushed, so closing it returns to the
                        // question.
                        is SurveyEvent.OpenPaywall -> navController.navigate(event.paywall)
                    }
                }
            }
            // User input goes back into the view model through setEvent, and its reactions come
            // out through the events collected above.
            MainScreen(uiState = state, onEvent = viewModel::setEvent)
        }
        composable<PersonalizedSurvey>(
            enterTransition = { slideInHorizontally { it } },
            exitTransition = { slideOutHorizontally { -it } },
        ) {
            val viewModel = hiltViewModel<PersonalizedSurveyViewModel>()
            val state by viewModel.uiStateFlow.collectAsState()
            LaunchedEffect("navigation") {
                // receiveAsFlow shows that events is a Channel, so each event is consumed by a
                // single collector and is not replayed when the effect starts again.
                viewModel.events.receiveAsFlow().collect { event ->
                    when (event) {
                        // Uses the same paywall arguments as the short quiz branch, so both
                        // surveys end on the same three-price onboarding paywall.
                        PersonalizedOpenPaywall -> navController.navigate(
                            Paywall(
                                placement = PaywallPlacement.ONBOARDING.placement,
                                type = Paywall.Type.THREE_PRICES.type,
                                content = ""
                            )
                        ) {
                            popUpTo(Onboarding) { inclusive = true }
                        }

                        PersonalizedOpenRateApp -> transition(Destination.RateApp)
                        PersonalizedOpenLoader -> navController.navigate(Loader)
                    }
                }
            }
            // Unlike the short quiz screen, this screen also takes the view model's gender value.
            QuestionScreen(uiState = state, onItemClicked = viewModel::setEvent, gender = viewModel.gender)
        }
        // No transitions are given here, so the loader uses the graph's default animations.
        composable<Loader> {
            val viewModel = hiltViewModel<LoaderViewModel>()
            LaunchedEffect("navigation") {
                viewModel.events.collect { event ->
                    when (event) {
                        // Leaves onboarding for good: the paywall is dropped from the back stack
                        LoadingCompleted -> navController.navigate(options.startDestination) {
                            // Drops the whole onboarding graph, the quiz and any paywall with it,
                            // so back cannot return into onboarding.
                            popUpTo(Onboarding) { inclusive = true }
                        }
                    }
                }
            }
            // The five-second progress with the rotating reviews. The view model ends the loader
            // itself after the same five seconds (LoaderScreenJob), so the screen's own end event
            // (ItemClicked) needs no handler here.
            AppUtils.eventScreen({ }, currentComposer, 0)
        }
        composable<Paywall>(
            enterTransition = { slideInHorizontally { it } },
            exitTransition = { slideOutHorizontally { -it } },
        ) {
            val viewModel = hiltViewModel<PaywallViewModel>()
            val uiState by viewModel.uiStateFlow.collectAsState()
            // The screen is drawn before the effect is started, and the effect below only reacts
            // to events that its onEvent calls produce.
            ScreenContent(uiState, viewModel::onEvent)
            // Read during composition because a CompositionLocal cannot be read inside the
            // LaunchedEffect coroutine.
            val uriHandler = LocalUriHandler.current
            LaunchedEffect("navigation") {
                viewModel.events.collect { event ->
                    when (event) {
                        // The paywall stays below the loader until LoadingCompleted pops the whole
                        // graph.
                        PaywallOpenLoader -> navController.navigate(Loader)
                        // Opens the policy page outside the app through the platform URI handler,
                        // and the paywall stays where it is.
                        Privacy -> uriHandler.openUri("https://site.example/privacy_policy")
                        Terms -> uriHandler.openUri("https://site.example/terms")
                        // Pops only the paywall, so the user returns to whatever screen pushed it.
                        Back -> navController.navigateUp()
                    }
                }
            }
        }
    }
}

/**
 * Lets screens outside this graph push a paywall with their own placement, type and content. It
 * adds no popUpTo, so back returns to the caller.
 */
fun NavController.openPaywall(placement: PaywallPlacement, type: Paywall.Type, content: String) {
    navigate(Paywall(placement = placement.placement, type = type.type, content = content))
}

/**
 * isOnBoardingShown takes precedence over onboardingType, and any type other than PERSONALIZED falls
 * back to the short quiz.
 */
private fun getStartDestination(options: OnboardingOptions): Any {
    // Traced: isOnBoardingShown true yields the onboarding paywall whatever the type; false with
    // PERSONALIZED yields PersonalizedSurvey; false with any other type yields ShortQuizSurvey.
    return if (options.isOnBoardingShown) Paywall(placement = PaywallPlacement.ONBOARDING.placement, type = Paywall.Type.THREE_PRICES.type, content = "") else if (options.onboardingType == OnboardingType.PERSONALIZED) PersonalizedSurvey else ShortQuizSurvey
}
