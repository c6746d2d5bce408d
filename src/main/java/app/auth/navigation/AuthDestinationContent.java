/*
 * Renders one auth destination for a navigation graph: invoke() is the composable body, and
 * screenId picks one of six branches. Each branch runs the same steps in the same order. It looks
 * up the current ViewModelStoreOwner, gets or creates a screen-specific ViewModel through the
 * factory from CalculatorScreens.createHiltViewModel, and collects its UI state flow as Compose
 * state. It then draws the screen with that state and an event callback bound to the ViewModel's
 * onEvent, and launches a keyed effect that collects the ViewModel's events. The NavController and
 * $this_authGraph are shared by all branches and handed to each branch's events collector.
 */
package app.auth.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import signup.SignupUiState;
import app.auth.ResetPasswordUiState;
import app.auth.ui.AuthScreensKt;
import app.flow.dispatch.ViewModelEventAdapter;
import app.login2.LoginUiState;
import app.ui.screens.WelcomeScreenKt;
import app.ui.screens2.CalculatorScreens;

import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel;
import com.norririx.selbevex.auth.login.LoginViewModel;
import com.norririx.selbevex.auth.reauthenticate.ReauthenticateViewModel;
import com.norririx.selbevex.auth.reset.ResetPasswordViewModel;
import com.norririx.selbevex.auth.signup.SignupViewModel;
import com.norririx.selbevex.auth.welcome.WelcomeAuthViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import passwordstate.ChangePasswordState;
import reauthstate.ReauthenticateUiState;
import welcome.ui.WelcomeUiState;

import kotlin.Unit;

/**
 * Implements the four-argument composable content lambda: animation scope, back stack entry,
 * composer and change flags in, Unit out.
 */
public final class AuthDestinationContent implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    // selects which auth screen invoke() renders
    public final int screenId;
    /**
     * Passed into every events collector built in invoke(); no branch here navigates with it
     * directly.
     */
    public final NavController $navController;
    /**
     * Function received as transitionHandler; like $navController, it is only forwarded to each
     * branch's events collector.
     */
    public final Function1 $this_authGraph;

    /**
     * Stores the three inputs unchanged; screenId is final, so one instance always renders the
     * same branch.
     */
    public AuthDestinationContent(NavController navController, Function1 transitionHandler, int screenId) {
        this.screenId = screenId;
        this.$navController = navController;
        this.$this_authGraph = transitionHandler;
    }

    @Override
    public final Unit invoke(AnimatedContentScope obj, NavBackStackEntry obj2, Composer obj3, Integer obj4) {
        // Values 0 to 4 each have their own case; every other value, negative ones included, falls
        // to the default reauthenticate branch. For example, screenId 7 renders the
        // ReauthenticateViewModel screen.
        switch (this.screenId) {
            case 0:
                AnimatedContentScope composable = obj;
                NavBackStackEntry it = obj2;
                Composer composer = obj3;
                Composer composerImpl = composer;
                // Opens the outer replaceable group around the ViewModel lookup; the second
                // endReplaceableGroup below closes it, which keeps start and end calls balanced.
                composerImpl.startReplaceableGroup(1890788296);
                // Reads the nearest ViewModelStoreOwner from composition locals; the ViewModel
                // obtained below is kept in this owner's store.
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                // Without an owner there is nowhere to keep the ViewModel, so composition stops
                // with IllegalStateException instead of continuing.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // This factory is used only if the owner's store holds no WelcomeAuthViewModel
                // yet; it is built from the owner and the composer.
                ViewModelProvider.Factory createHiltViewModel = CalculatorScreens.INSTANCE.createHiltViewModel(current, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that expose default creation extras pass them on to the factory; any
                // other owner gets CreationExtras.Empty, so the factory must cope with having no
                // extras.
                CreationExtras creationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // Returns the instance of this class already in the owner's store, or creates one
                // with the factory and extras. The null key selects the default key for the class,
                // so every recomposition receives the same object.
                ViewModel obtainViewModel = ViewModelKt.viewModel(WelcomeAuthViewModel.class, current, null, createHiltViewModel, creationExtras, composerImpl, 0, 0);
                // The inner group ends first and then the outer one, mirroring the order in which
                // they were opened.
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                WelcomeAuthViewModel welcomeAuthViewModel = (WelcomeAuthViewModel) obtainViewModel;
                // Subscribes to the welcome UI state flow; each new value triggers recomposition
                // and is read through getValue() when the screen is drawn.
                State collectAsState = SnapshotStateKt.collectAsState(welcomeAuthViewModel.getUiStateFlow(), null, composerImpl, 8, 1);
                // Only this branch reads LocalUriHandler, and it hands the handler to its events
                // collector alongside the NavController.
                UriHandler navigator = (UriHandler) composerImpl.consume(CompositionLocalsKt.getLocalUriHandler());
                // Draws the welcome screen from the current state. The adapter is built from the
                // ViewModel plus its onEvent name and descriptor, and it serves as the screen's
                // event callback, so user actions go back to the ViewModel.
                WelcomeScreenKt.MainScreen((WelcomeUiState) collectAsState.getValue(), new ViewModelEventAdapter(1, welcomeAuthViewModel, WelcomeAuthViewModel.class, "onEvent", "onEvent(Lcom/norririx/selbevex/auth/welcome/model/Event;)V", 0, 22), composerImpl, 0);
                // Because the key is constant, this effect starts once when the destination enters
                // composition and keeps running across recompositions; leaving composition cancels
                // it. It runs the block from AuthGraphKt.collectEvents over a collector that holds
                // the ViewModel, UriHandler, NavController and $this_authGraph.
                EffectsKt.LaunchedEffect("navigation", AuthGraphKt.collectEvents(new WelcomeEventsCollector(welcomeAuthViewModel, navigator, this.$navController, this.$this_authGraph)), composerImpl, 6);
                return Unit.INSTANCE;
            // Same steps as the welcome case, but with SignupViewModel and
            // AuthScreensKt.SignupScreen; the state is read inline rather than held in a local.
            case 1:
                AnimatedContentScope composable2 = obj;
                NavBackStackEntry it2 = obj2;
                Composer composer2 = obj3;
                Composer composerImpl2 = composer2;
                composerImpl2.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl2, LocalViewModelStoreOwner.$stable);
                if (current2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory createHiltViewModel2 = CalculatorScreens.INSTANCE.createHiltViewModel(current2, composerImpl2);
                composerImpl2.startReplaceableGroup(1729797275);
                CreationExtras creationExtras2 = current2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel obtainViewModel2 = ViewModelKt.viewModel(SignupViewModel.class, current2, null, createHiltViewModel2, creationExtras2, composerImpl2, 0, 0);
                composerImpl2.endReplaceableGroup();
                composerImpl2.endReplaceableGroup();
                SignupViewModel signupViewModel = (SignupViewModel) obtainViewModel2;
                // If the flow emits something other than SignupUiState, the cast throws
                // ClassCastException during composition.
                AuthScreensKt.SignupScreen((SignupUiState) SnapshotStateKt.collectAsState(signupViewModel.getUiStateFlow(), null, composerImpl2, 8, 1).getValue(), (Function1) new ViewModelEventAdapter(1, signupViewModel, SignupViewModel.class, "onEvent", "onEvent(Lcom/norririx/selbevex/auth/signup/model/Event;)V", 0, 23), composerImpl2, 0);
                // This collector gets no UriHandler, only the ViewModel, NavController and
                // $this_authGraph; every later branch does the same.
                EffectsKt.LaunchedEffect("navigation", AuthGraphKt.collectEvents(new SignupEventsCollector(signupViewModel, this.$navController, this.$this_authGraph)), composerImpl2, 6);
                return Unit.INSTANCE;
            // Login branch: the screen is drawn by CalculatorScreens.UiStateScreen with
            // LoginUiState rather than by AuthScreensKt.
            case 2:
                AnimatedContentScope composable3 = obj;
                NavBackStackEntry it3 = obj2;
                Composer composer3 = obj3;
                Composer composerImpl3 = composer3;
                composerImpl3.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current3 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl3, LocalViewModelStoreOwner.$stable);
                if (current3 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory createHiltViewModel3 = CalculatorScreens.INSTANCE.createHiltViewModel(current3, composerImpl3);
                composerImpl3.startReplaceableGroup(1729797275);
                CreationExtras creationExtras3 = current3 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current3).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel obtainViewModel3 = ViewModelKt.viewModel(LoginViewModel.class, current3, null, createHiltViewModel3, creationExtras3, composerImpl3, 0, 0);
                composerImpl3.endReplaceableGroup();
                composerImpl3.endReplaceableGroup();
                LoginViewModel loginViewModel = (LoginViewModel) obtainViewModel3;
                CalculatorScreens.INSTANCE.UiStateScreen((LoginUiState) SnapshotStateKt.collectAsState(loginViewModel.getUiStateFlow(), null, composerImpl3, 8, 1).getValue(), (Function1) new ViewModelEventAdapter(1, loginViewModel, LoginViewModel.class, "onEvent", "onEvent(Lcom/norririx/selbevex/auth/login/model/Event;)V", 0, 24), composerImpl3, 0);
                EffectsKt.LaunchedEffect("navigation", AuthGraphKt.collectEvents(new LoginEventsCollector(loginViewModel, this.$navController, this.$this_authGraph)), composerImpl3, 6);
                return Unit.INSTANCE;
            // Reset-password branch, drawn by AuthScreensKt.ResetPasswordScreen.
            case 3:
                AnimatedContentScope composable4 = obj;
                NavBackStackEntry it4 = obj2;
                Composer composer4 = obj3;
                Composer composerImpl4 = composer4;
                composerImpl4.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current4 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl4, LocalViewModelStoreOwner.$stable);
                if (current4 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory createHiltViewModel4 = CalculatorScreens.INSTANCE.createHiltViewModel(current4, composerImpl4);
                composerImpl4.startReplaceableGroup(1729797275);
                CreationExtras creationExtras4 = current4 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current4).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel obtainViewModel4 = ViewModelKt.viewModel(ResetPasswordViewModel.class, current4, null, createHiltViewModel4, creationExtras4, composerImpl4, 0, 0);
                composerImpl4.endReplaceableGroup();
                composerImpl4.endReplaceableGroup();
                ResetPasswordViewModel resetPasswordViewModel = (ResetPasswordViewModel) obtainViewModel4;
                AuthScreensKt.ResetPasswordScreen((ResetPasswordUiState) SnapshotStateKt.collectAsState(resetPasswordViewModel.getUiStateFlow(), null, composerImpl4, 8, 1).getValue(), (Function1) new ViewModelEventAdapter(1, resetPasswordViewModel, ResetPasswordViewModel.class, "onEvent", "onEvent(Lcom/norririx/selbevex/auth/reset/model/Event;)V", 0, 25), composerImpl4, 0);
                EffectsKt.LaunchedEffect("navigation", AuthGraphKt.collectEvents(new ResetPasswordEventsCollector(resetPasswordViewModel, this.$navController, this.$this_authGraph)), composerImpl4, 6);
                return Unit.INSTANCE;
            // Change-password branch; unlike the others, it collects getUiState() and casts the
            // value to ChangePasswordState.
            case 4:
                AnimatedContentScope composable5 = obj;
                NavBackStackEntry it5 = obj2;
                Composer composer5 = obj3;
                Composer composerImpl5 = composer5;
                composerImpl5.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current5 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl5, LocalViewModelStoreOwner.$stable);
                if (current5 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory createHiltViewModel5 = CalculatorScreens.INSTANCE.createHiltViewModel(current5, composerImpl5);
                composerImpl5.startReplaceableGroup(1729797275);
                CreationExtras creationExtras5 = current5 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current5).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel obtainViewModel5 = ViewModelKt.viewModel(ChangePasswordViewModel.class, current5, null, createHiltViewModel5, creationExtras5, composerImpl5, 0, 0);
                composerImpl5.endReplaceableGroup();
                composerImpl5.endReplaceableGroup();
                ChangePasswordViewModel changePasswordViewModel = (ChangePasswordViewModel) obtainViewModel5;
                AuthScreensKt.ChangePasswordScreen((ChangePasswordState) SnapshotStateKt.collectAsState(changePasswordViewModel.getUiState(), null, composerImpl5, 8, 1).getValue(), (Function1) new ViewModelEventAdapter(1, changePasswordViewModel, ChangePasswordViewModel.class, "onEvent", "onEvent(Lcom/norririx/selbevex/auth/changepassword/model/Event;)V", 0, 26), composerImpl5, 0);
                EffectsKt.LaunchedEffect("navigation", AuthGraphKt.collectEvents(new ChangePasswordEventsCollector(changePasswordViewModel, this.$navController, this.$this_authGraph)), composerImpl5, 6);
                return Unit.INSTANCE;
            // Reached for screenId 5 and for any value outside 0 to 4; builds
            // ReauthenticateViewModel and draws it with CalculatorScreens.drawGameScreen.
            default:
                AnimatedContentScope composable6 = obj;
                NavBackStackEntry it6 = obj2;
                Composer composer6 = obj3;
                Composer composerImpl6 = composer6;
                composerImpl6.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current6 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl6, LocalViewModelStoreOwner.$stable);
                if (current6 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory createHiltViewModel6 = CalculatorScreens.INSTANCE.createHiltViewModel(current6, composerImpl6);
                composerImpl6.startReplaceableGroup(1729797275);
                CreationExtras creationExtras6 = current6 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current6).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel obtainViewModel6 = ViewModelKt.viewModel(ReauthenticateViewModel.class, current6, null, createHiltViewModel6, creationExtras6, composerImpl6, 0, 0);
                composerImpl6.endReplaceableGroup();
                composerImpl6.endReplaceableGroup();
                ReauthenticateViewModel reauthenticateViewModel = (ReauthenticateViewModel) obtainViewModel6;
                CalculatorScreens.INSTANCE.drawGameScreen((ReauthenticateUiState) SnapshotStateKt.collectAsState(reauthenticateViewModel.getUiStateFlow(), null, composerImpl6, 8, 1).getValue(), (Function1) new ViewModelEventAdapter(1, reauthenticateViewModel, ReauthenticateViewModel.class, "onEvent", "onEvent(Lcom/norririx/selbevex/auth/reauthenticate/model/Event;)V", 0, 27), composerImpl6, 0);
                EffectsKt.LaunchedEffect("navigation", AuthGraphKt.collectEvents(new ReauthenticateEventsCollector(reauthenticateViewModel, this.$navController, this.$this_authGraph)), composerImpl6, 6);
                return Unit.INSTANCE;
        }
    }
}
