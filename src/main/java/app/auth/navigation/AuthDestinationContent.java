package app.auth.navigation;

import events.Navigator;
import events.ResultRepository;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.State;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import signup.SignupUiState;
import reset.ResetPasswordUiState;
import app.selbevex.screens.GameScreensKt;
import app.compose.screen.AbstractDecoder;
import app.compose.screen.EventsUiKt;
import extras.CreationExtras;
import extras.EmptyCreationExtras;
import app.flow.dispatch.ViewModelEventAdapter;
import app.login2.LoginUiState;
import app.ui.motion.AnimatedVisibilityScope;
import app.ui.screens.UiComponentsKt;
import app.ui.screens2.CalculatorScreens;
import app.ui3.UiUtils;
import app.viewmodel.ViewModelStoreUtils;

import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel;
import com.norririx.selbevex.auth.login.LoginViewModel;
import com.norririx.selbevex.auth.reauthenticate.ReauthenticateViewModel;
import com.norririx.selbevex.auth.reset.ResetPasswordViewModel;
import com.norririx.selbevex.auth.signup.SignupViewModel;
import com.norririx.selbevex.auth.welcome.WelcomeAuthViewModel;
import com.google.android.recaptcha.internal.ArgumentChecks;

import navigation.Item;
import navigation.NavController2;

import hilt.HiltViewModelFactory;

import functions.ContentFunction;
import changepassword.ChangePasswordUiState;
import reauthenticate.ReauthenticateUiState;
import transitions.TransitionHandler;
import welcome.ui.WelcomeUiState;

import kotlin.Unit;

/**
 * One content function serves six auth destinations; screenId picks which view model and screen
 * are composed on each invoke.
 */
public final class AuthDestinationContent implements ContentFunction {
    // selects which auth screen invoke() renders
    public final int screenId;
    public final NavController2 $navController;
    public final TransitionHandler $this_authGraph;

    /**
     * The controller and transition handler are shared by every screen and handed to that screen's
     * navigation collector.
     */
    public AuthDestinationContent(NavController2 navController, TransitionHandler transitionHandler, int screenId) {
        this.screenId = screenId;
        this.$navController = navController;
        this.$this_authGraph = transitionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments arrive untyped in a fixed order: scope, navigation item, composer, then a
        // Number. Any other order fails with ClassCastException at the casts below.
        switch (this.screenId) {
            case 0:
                AnimatedVisibilityScope composable = (AnimatedVisibilityScope) obj;
                Item it = (Item) obj2;
                Composer composer = (Composer) obj3;
                // Every case runs this check before the composer is used, with the same parameter
                // labels.
                ArgumentChecks.checkComposableArgs((Number) obj4, composable, "$this$composable", it, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Two groups open here and below and close in reverse order after the view model
                // is obtained. Keep the start and end calls paired, or the composer's group
                // structure no longer matches.
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current = ViewModelStoreUtils.getViewModelStoreOwner(composerImpl);
                // With no store owner in scope the destination cannot get a view model, so it
                // fails at once instead of composing a screen without one.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                HiltViewModelFactory createHiltViewModel = AbstractDecoder.createHiltViewModel(current, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // The owner's default creation extras are used when it supplies them; otherwise
                // empty extras go to the factory.
                CreationExtras creationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                // The view model is obtained through the Hilt factory built for the same owner, so
                // owner, factory and extras must all refer to the same owner.
                ViewModel obtainViewModel = UiUtils.obtainViewModel(WelcomeAuthViewModel.class, current, createHiltViewModel, creationExtras, composerImpl);
                composerImpl.endGroup(false);
                composerImpl.endGroup(false);
                WelcomeAuthViewModel welcomeAuthViewModel = (WelcomeAuthViewModel) obtainViewModel;
                // The screen reads the current value of the view model's state flow each time this
                // case is composed.
                State collectAsState = ComposeUtils.collectAsState(welcomeAuthViewModel.uiStateFlow, composerImpl, 8);
                // Only the welcome case reads the navigator from the composition, because only its
                // collector takes one.
                Navigator navigator = (Navigator) composerImpl.consume(ResultRepository.LocalNavigator);
                // The adapter forwards UI events to onEvent. The descriptor string must match that
                // method's real signature, including the event's package.
                UiComponentsKt.MainScreen((WelcomeUiState) collectAsState.getValue(), new ViewModelEventAdapter(1, welcomeAuthViewModel, WelcomeAuthViewModel.class, "onEvent", "onEvent(Lcom/norririx/selbevex/auth/welcome/model/Event;)V", 0, 22), composerImpl, 0);
                // Navigation reacts to view model events in a separate effect rather than inside
                // the screen call. All six cases use the same constant key, "navigation".
                ComposeUtils.launchEffect(composerImpl, "navigation", new WelcomeEventsCollector(welcomeAuthViewModel, navigator, this.$navController, this.$this_authGraph, null));
                return Unit.INSTANCE;
            case 1:
                AnimatedVisibilityScope composable2 = (AnimatedVisibilityScope) obj;
                Item it2 = (Item) obj2;
                Composer composer2 = (Composer) obj3;
                ArgumentChecks.checkComposableArgs((Number) obj4, composable2, "$this$composable", it2, "it");
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                composerImpl2.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current2 = ViewModelStoreUtils.getViewModelStoreOwner(composerImpl2);
                if (current2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                HiltViewModelFactory createHiltViewModel2 = AbstractDecoder.createHiltViewModel(current2, composerImpl2);
                composerImpl2.startReplaceableGroup(1729797275);
                CreationExtras creationExtras2 = current2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current2).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel obtainViewModel2 = UiUtils.obtainViewModel(SignupViewModel.class, current2, createHiltViewModel2, creationExtras2, composerImpl2);
                composerImpl2.endGroup(false);
                composerImpl2.endGroup(false);
                SignupViewModel signupViewModel = (SignupViewModel) obtainViewModel2;
                // Same steps as the welcome case, but the collector gets no navigator.
                EventsUiKt.showResultsScreen((SignupUiState) ComposeUtils.collectAsState(signupViewModel.uiStateFlow, composerImpl2, 8).getValue(), new ViewModelEventAdapter(1, signupViewModel, SignupViewModel.class, "onEvent", "onEvent(Lcom/norririx/selbevex/auth/signup/model/Event;)V", 0, 23), composerImpl2, 0);
                ComposeUtils.launchEffect(composerImpl2, "navigation", new SignupEventsCollector(signupViewModel, this.$navController, this.$this_authGraph, null));
                return Unit.INSTANCE;
            case 2:
                AnimatedVisibilityScope composable3 = (AnimatedVisibilityScope) obj;
                Item it3 = (Item) obj2;
                Composer composer3 = (Composer) obj3;
                ArgumentChecks.checkComposableArgs((Number) obj4, composable3, "$this$composable", it3, "it");
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                composerImpl3.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current3 = ViewModelStoreUtils.getViewModelStoreOwner(composerImpl3);
                if (current3 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                HiltViewModelFactory createHiltViewModel3 = AbstractDecoder.createHiltViewModel(current3, composerImpl3);
                composerImpl3.startReplaceableGroup(1729797275);
                CreationExtras creationExtras3 = current3 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current3).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel obtainViewModel3 = UiUtils.obtainViewModel(LoginViewModel.class, current3, createHiltViewModel3, creationExtras3, composerImpl3);
                composerImpl3.endGroup(false);
                composerImpl3.endGroup(false);
                LoginViewModel loginViewModel = (LoginViewModel) obtainViewModel3;
                // Login events go through the same adapter pattern, with the login event
                // descriptor.
                CalculatorScreens.UiStateScreen((LoginUiState) ComposeUtils.collectAsState(loginViewModel.uiStateFlow, composerImpl3, 8).getValue(), new ViewModelEventAdapter(1, loginViewModel, LoginViewModel.class, "onEvent", "onEvent(Lcom/norririx/selbevex/auth/login/model/Event;)V", 0, 24), composerImpl3, 0);
                ComposeUtils.launchEffect(composerImpl3, "navigation", new LoginEventsCollector(loginViewModel, this.$navController, this.$this_authGraph, null));
                return Unit.INSTANCE;
            case 3:
                AnimatedVisibilityScope composable4 = (AnimatedVisibilityScope) obj;
                Item it4 = (Item) obj2;
                Composer composer4 = (Composer) obj3;
                ArgumentChecks.checkComposableArgs((Number) obj4, composable4, "$this$composable", it4, "it");
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                composerImpl4.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current4 = ViewModelStoreUtils.getViewModelStoreOwner(composerImpl4);
                if (current4 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                HiltViewModelFactory createHiltViewModel4 = AbstractDecoder.createHiltViewModel(current4, composerImpl4);
                composerImpl4.startReplaceableGroup(1729797275);
                CreationExtras creationExtras4 = current4 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current4).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel obtainViewModel4 = UiUtils.obtainViewModel(ResetPasswordViewModel.class, current4, createHiltViewModel4, creationExtras4, composerImpl4);
                composerImpl4.endGroup(false);
                composerImpl4.endGroup(false);
                ResetPasswordViewModel resetPasswordViewModel = (ResetPasswordViewModel) obtainViewModel4;
                // The reset screen gets its state and adapter exactly as the other cases do.
                GameScreensKt.drawResultsPanel((ResetPasswordUiState) ComposeUtils.collectAsState(resetPasswordViewModel.uiStateFlow, composerImpl4, 8).getValue(), new ViewModelEventAdapter(1, resetPasswordViewModel, ResetPasswordViewModel.class, "onEvent", "onEvent(Lcom/norririx/selbevex/auth/reset/model/Event;)V", 0, 25), composerImpl4, 0);
                ComposeUtils.launchEffect(composerImpl4, "navigation", new ResetPasswordEventsCollector(resetPasswordViewModel, this.$navController, this.$this_authGraph, null));
                return Unit.INSTANCE;
            case 4:
                AnimatedVisibilityScope composable5 = (AnimatedVisibilityScope) obj;
                Item it5 = (Item) obj2;
                Composer composer5 = (Composer) obj3;
                ArgumentChecks.checkComposableArgs((Number) obj4, composable5, "$this$composable", it5, "it");
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                composerImpl5.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current5 = ViewModelStoreUtils.getViewModelStoreOwner(composerImpl5);
                if (current5 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                HiltViewModelFactory createHiltViewModel5 = AbstractDecoder.createHiltViewModel(current5, composerImpl5);
                composerImpl5.startReplaceableGroup(1729797275);
                CreationExtras creationExtras5 = current5 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current5).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel obtainViewModel5 = UiUtils.obtainViewModel(ChangePasswordViewModel.class, current5, createHiltViewModel5, creationExtras5, composerImpl5);
                composerImpl5.endGroup(false);
                composerImpl5.endGroup(false);
                ChangePasswordViewModel changePasswordViewModel = (ChangePasswordViewModel) obtainViewModel5;
                // This view model exposes its state as uiState, not uiStateFlow as the others do.
                UiUtils.ResultScreen((ChangePasswordUiState) ComposeUtils.collectAsState(changePasswordViewModel.uiState, composerImpl5, 8).getValue(), new ViewModelEventAdapter(1, changePasswordViewModel, ChangePasswordViewModel.class, "onEvent", "onEvent(Lcom/norririx/selbevex/auth/changepassword/model/Event;)V", 0, 26), composerImpl5, 0);
                ComposeUtils.launchEffect(composerImpl5, "navigation", new ChangePasswordEventsCollector(changePasswordViewModel, this.$navController, this.$this_authGraph, null));
                return Unit.INSTANCE;
            // Reauthenticate is the fallback, so an unknown screenId renders this screen rather
            // than failing.
            default:
                AnimatedVisibilityScope composable6 = (AnimatedVisibilityScope) obj;
                Item it6 = (Item) obj2;
                Composer composer6 = (Composer) obj3;
                ArgumentChecks.checkComposableArgs((Number) obj4, composable6, "$this$composable", it6, "it");
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                composerImpl6.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current6 = ViewModelStoreUtils.getViewModelStoreOwner(composerImpl6);
                if (current6 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                HiltViewModelFactory createHiltViewModel6 = AbstractDecoder.createHiltViewModel(current6, composerImpl6);
                composerImpl6.startReplaceableGroup(1729797275);
                CreationExtras creationExtras6 = current6 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current6).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel obtainViewModel6 = UiUtils.obtainViewModel(ReauthenticateViewModel.class, current6, createHiltViewModel6, creationExtras6, composerImpl6);
                composerImpl6.endGroup(false);
                composerImpl6.endGroup(false);
                ReauthenticateViewModel reauthenticateViewModel = (ReauthenticateViewModel) obtainViewModel6;
                CalculatorScreens.drawGameScreen((ReauthenticateUiState) ComposeUtils.collectAsState(reauthenticateViewModel.uiStateFlow, composerImpl6, 8).getValue(), new ViewModelEventAdapter(1, reauthenticateViewModel, ReauthenticateViewModel.class, "onEvent", "onEvent(Lcom/norririx/selbevex/auth/reauthenticate/model/Event;)V", 0, 27), composerImpl6, 0);
                ComposeUtils.launchEffect(composerImpl6, "navigation", new ReauthenticateEventsCollector(reauthenticateViewModel, this.$navController, this.$this_authGraph, null));
                return Unit.INSTANCE;
        }
    }
}
