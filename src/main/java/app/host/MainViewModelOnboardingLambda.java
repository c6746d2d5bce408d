/*
 * Suspend block that writes a captured start route and OnboardingOptions into the view model's
 * uiState. create reuses the same route and options for each new instance, so every run applies
 * the same pair. The write is a compare-and-set retry loop, and the block returns Unit without
 * suspending.
 */
package app.host;

import V8.CoroutineScope;

import Y8.MutableStateFlow;

import com.norririx.selbevex.onboarding.navigation.OnboardingOptions;
import com.norririx.selbevex.ui.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.motion.C_2;

import C8.Continuation;

import D8.CoroutineSingletons;

import E8.SuspendLambda;

public final class MainViewModelOnboardingLambda extends SuspendLambda implements Function2 {
    public final Object $startRoute;
    public final MainViewModel this$0;
    public final OnboardingOptions options;

    public MainViewModelOnboardingLambda(MainViewModel mainViewModel, Object obj, OnboardingOptions onboardingOptions, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$startRoute = obj;
        this.options = onboardingOptions;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MainViewModelOnboardingLambda(this.this$0, this.$startRoute, this.options, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MainViewModelOnboardingLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object value;
        Object s$ = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The start value goes to this call before any state is read or written.
        C_2.f($result);
        MutableStateFlow mutableStateFlow = this.this$0.uiState;
        // Loops until compareAndSet succeeds against the value just read; a concurrent change
        // makes it fail, and the copy is then rebuilt from the newer value rather than overwriting
        // it.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, UiState.copy$default((UiState) value, false, this.$startRoute, this.options, 1)));
        return Unit.INSTANCE;
    }
}
