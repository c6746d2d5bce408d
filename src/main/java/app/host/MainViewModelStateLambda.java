package app.host;

import V8.CoroutineScope;
import V8.I_2;
import V8.Q_2;

import Y8.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

import com.norririx.selbevex.ui.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.motion.C_2;

import C8.Continuation;

import D8.CoroutineSingletons;

import E8.SuspendLambda;

/**
 * Picks the start state from guest mode, authentication and whether a start destination is already
 * set.
 */
public final class MainViewModelStateLambda extends SuspendLambda implements Function2 {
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
        C_2.f($result);
        // A signed-out non-guest clears the first flag; with copy$default mask 6 the other two
        // fields are taken from the current state.
        if (!this.$isGuest && !this.this$0.authRepository.isAuthenticated()) {
            mutableStateFlow = this.this$0.uiState;
            // Compare-and-set loop: the copy is rebuilt from the latest value on each retry, so a
            // concurrent update is never overwritten.
            while (true) {
                Object value = mutableStateFlow.getValue();
                UiState it = (UiState) value;
                if (mutableStateFlow.compareAndSet(value, UiState.copy$default(it, false, null, null, 6))) {
                    break;
                }
            }
        } else if (((UiState) this.this$0.uiState.getValue()).startDestination == null) {
            mutableStateFlow = this.this$0.uiState;
            while (true) {
                Object value2 = mutableStateFlow.getValue();
                UiState it2 = (UiState) value2;
                if (mutableStateFlow.compareAndSet(value2, UiState.copy$default(it2, true, null, null, 6))) {
                    break;
                }
            }
            // Launch happens only after the flag is set, and only when no start destination exists
            // yet.
            I_2.y(ViewModelKt.getViewModelScope(this.this$0), Q_2.b, 0, new MainViewModelLaunchLambda(this.this$0, null), 2);
        } else {
            // A destination already exists, so only the flag is set and nothing is launched.
            mutableStateFlow = this.this$0.uiState;
            while (true) {
                Object value3 = mutableStateFlow.getValue();
                UiState it3 = (UiState) value3;
                if (mutableStateFlow.compareAndSet(value3, UiState.copy$default(it3, true, null, null, 6))) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
