package app.auth.events;

import app.auth.state.PasswordEvent;
import app.result.ResultBox;
import app.ui.motion.ResultUtils;

import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sends the SUBMIT event through the view model's events.
 */
public final class SubmitPasswordAction extends SuspendLambda implements Function2 {

    public final ChangePasswordViewModel viewModel;

    public SubmitPasswordAction(ChangePasswordViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SubmitPasswordAction(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call creates a fresh instance, so every run starts from its own state.
        return ((SubmitPasswordAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked before anything is sent.
        ResultUtils.checkFailure(result);
        // This send takes no continuation, so the body never suspends. Its return value is wrapped
        // in a ResultBox.
        Object sendResult = this.viewModel.events.send(PasswordEvent.SUBMIT);
        return new ResultBox(sendResult);
    }
}
