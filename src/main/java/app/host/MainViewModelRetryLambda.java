/*
 * Suspend block that moves the view model's uiState to WelcomeRoute, with onboarding options built
 * for the captured $isGuest value. create copies the view model and flag into a new instance; the
 * update is a compare-and-set retry loop, and the block returns Unit without suspending.
 */
package app.host;

import app.auth.navigation.WelcomeRoute;

import Y8.MutableStateFlow;

import V8.CoroutineScope;

import com.norririx.selbevex.ui.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.motion.C_2;

import C8.Continuation;

import D8.CoroutineSingletons;

import E8.SuspendLambda;

public final class MainViewModelRetryLambda extends SuspendLambda implements Function2 {
    public final boolean $isGuest;
    public final MainViewModel this$0;

    public MainViewModelRetryLambda(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$isGuest = z;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MainViewModelRetryLambda(completion, this.this$0, this.$isGuest);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MainViewModelRetryLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MutableStateFlow mutableStateFlow;
        Object s$ = CoroutineSingletons.COROUTINE_SUSPENDED;
        C_2.f($result);
        mutableStateFlow = this.this$0.uiState;
        // Retries when another writer changes uiState between getValue and compareAndSet, so each
        // copy is built from the latest value.
        while (true) {
            Object value = mutableStateFlow.getValue();
            UiState it = (UiState) value;
            // createOnboardingOptions is called inside the loop, so every failed compareAndSet
            // builds the options again before the next attempt.
            if (mutableStateFlow.compareAndSet(value, UiState.copy$default(it, false, WelcomeRoute.INSTANCE, this.this$0.createOnboardingOptions(this.$isGuest), 1))) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
