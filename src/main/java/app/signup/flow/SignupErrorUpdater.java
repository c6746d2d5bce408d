/*
 * Coroutine block that records a failure in the signup UI state. When run, it atomically replaces
 * the current SignupUiState with a copy. The copy's first flag is false and its email, password
 * and old user id are kept. Its error is an ErrorInfo built from the throwable's message, with a
 * null second field.
 */
package app.signup.flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import signup.SignupUiState;

import com.norririx.selbevex.auth.signup.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import errors.ErrorInfo;

public final class SignupErrorUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable $e;
    public final SignupViewModel $viewModel;

    public SignupErrorUpdater(SignupViewModel signupViewModel, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = signupViewModel;
        this.$e = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh block with the same view model and error; the first argument is ignored.
        return new SignupErrorUpdater(this.$viewModel, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SignupErrorUpdater) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.$viewModel.uiState;
        Object value;
        // Re-reads and retries until compare-and-set succeeds, so a change made between the read
        // and the write is not lost.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((SignupUiState) value).copy(false, ((SignupUiState) value).getEmail(), ((SignupUiState) value).getPassword(), ((SignupUiState) value).getOldUserId(), new ErrorInfo(this.$e.getMessage(), null))));
        return Unit.INSTANCE;
    }
}
