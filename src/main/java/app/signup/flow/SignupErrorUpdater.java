package app.signup.flow;

import coroutineimpl.SuspendBlock;

import continuation.ContinuationHandle;

import coroutines.LaunchScope;

import flows.ObservableState;

import signup.SignupUiState;

import com.norririx.selbevex.auth.signup.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.motion.ResultUtils;

import status.ErrorInfo;

/**
 * Coroutine block that stores the given error's message as the signup error in the view model's UI
 * state.
 */
public final class SignupErrorUpdater extends SuspendBlock implements Function2 {
    public final Throwable $e;
    public final SignupViewModel $viewModel;

    public SignupErrorUpdater(SignupViewModel signupViewModel, Throwable error, ContinuationHandle continuation) {
        super(2, continuation);
        this.$viewModel = signupViewModel;
        this.$e = error;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Each run gets a fresh instance carrying the same view model and error.
        return new SignupErrorUpdater(this.$viewModel, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SignupErrorUpdater) create((LaunchScope) coroutineScope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.checkResult(obj);
        ObservableState mutableStateFlow = this.$viewModel.uiState;
        Object value;
        // compareAndSet fails if another writer changed the state between the read and the write.
        // In that case, re-read and rebuild from the latest value so no concurrent update is lost.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, SignupUiState.copy((SignupUiState) value, false, null, new ErrorInfo(this.$e.getMessage(), null, 2), 14)));
        return Unit.INSTANCE;
    }
}
