/*
 * Suspend block that sets the first UiState field of the view model's _uiState from sign-in status
 * and, when no start destination exists yet, starts a load. It checks $isGuest, then
 * authRepository.isUserSignedIn, then the current start destination, and picks one of three
 * branches. Each branch writes through a compare-and-set retry loop that copies the start
 * destination and onboarding options from the value read. The block never suspends.
 */
package app.host;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

import com.norririx.selbevex.ui.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MainViewModelStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $isGuest;
    public final MainViewModel this$0;

    public MainViewModelStateLambda(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.$isGuest = z;
        this.this$0 = mainViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MainViewModelStateLambda(completion, this.this$0, this.$isGuest);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MainViewModelStateLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MutableStateFlow mutableStateFlow;
        Object s$ = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // A signed-out non-guest clears the first flag; the other two fields are taken from the
        // current state.
        if (!this.$isGuest && !this.this$0.authRepository.isUserSignedIn()) {
            // Example: $isGuest false with no signed-in user writes false; a guest fails the first
            // test, so isUserSignedIn is never called for a guest.
            mutableStateFlow = this.this$0._uiState;
            while (true) {
                Object value = mutableStateFlow.getValue();
                UiState it = (UiState) value;
                if (mutableStateFlow.compareAndSet(value, it.copy(false, it.getStartDestination(), it.getOnboardingOptions()))) {
                    break;
                }
            }
        } else if (((UiState) this.this$0._uiState.getValue()).getStartDestination() == null) {
            // Reached by a guest, or a signed-in user, whose state has no start destination yet.
            // The null check reads _uiState once, outside any loop, so a destination written just
            // after that read still leads here.
            mutableStateFlow = this.this$0._uiState;
            while (true) {
                Object value2 = mutableStateFlow.getValue();
                UiState it2 = (UiState) value2;
                if (mutableStateFlow.compareAndSet(value2, it2.copy(true, it2.getStartDestination(), it2.getOnboardingOptions()))) {
                    break;
                }
            }
            // The state is set to true before this launch; launch returns at once and runs
            // MainViewModelLaunchLambda on the IO dispatcher in the view model scope, so this
            // block finishes while the load may still run, and the load is cancelled with that
            // scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.this$0), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MainViewModelLaunchLambda(this.this$0));
        } else {
            // A start destination already exists, so the field is set to true and nothing is
            // launched.
            mutableStateFlow = this.this$0._uiState;
            while (true) {
                Object value3 = mutableStateFlow.getValue();
                UiState it3 = (UiState) value3;
                if (mutableStateFlow.compareAndSet(value3, it3.copy(true, it3.getStartDestination(), it3.getOnboardingOptions()))) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
