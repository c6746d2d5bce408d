/*
 * Coroutine body that records a failure in ChangePasswordViewModel's mutable state. invoke builds
 * a fresh instance bound to the same view model and throwable, then runs invokeSuspend once.
 * invokeSuspend replaces the current state with a copy that keeps the three password fields, sets
 * the first flag to false and carries an ErrorInfo built from the throwable's message. It never
 * suspends.
 */
package app.auth.events;

import errors.ErrorInfo;
import passwordstate.ChangePasswordState;
import kotlin.ResultKt;

import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReportErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Throwable error;
    public final ChangePasswordViewModel viewModel;

    public ReportErrorAction(ChangePasswordViewModel viewModel, Throwable error, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReportErrorAction(this.viewModel, this.error, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReportErrorAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was started with a failed result, before any state is touched.
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlow = this.viewModel.mutableState;
        Object value;
        // retry until the state update is applied atomically
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, ((ChangePasswordState) value).copy(false, ((ChangePasswordState) value).getCurrentPassword(), ((ChangePasswordState) value).getNewPassword(), ((ChangePasswordState) value).getConfirmPassword(), new ErrorInfo(this.error.getMessage(), null))));
        return Unit.INSTANCE;
    }
}
