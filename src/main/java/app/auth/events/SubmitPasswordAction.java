/*
 * Coroutine body that sends ChangePasswordEvent.AccountSettings through the view model's events
 * channel. It has two states: label 0 starts the send, and label 1 is the resumption after a send
 * that suspended. invoke makes a fresh instance for each launch, so label always starts at 0.
 */
package app.auth.events;

import changepassword.ui.ChangePasswordEvent;
import kotlin.ResultKt;

import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SubmitPasswordAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChangePasswordViewModel viewModel;
    public int label;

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
        return ((SubmitPasswordAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // On resumption this rethrows any failure of the send, so a failed send ends the coroutine
        // here instead of returning Unit.
        ResultKt.throwOnFailure(result);
        // The send suspends until the screen's collector takes the event; on resumption the
        // event has been sent.
        if (this.label == 0) {
            // Label is set before the call because the send may resume this object at once.
            // Resuming with label still 0 would send the event a second time.
            this.label = 1;
            Object sendResult = this.viewModel.getEvents().send(ChangePasswordEvent.AccountSettings.INSTANCE, this);
            if (sendResult == suspended) {
                return suspended;
            }
        }
        // Reached either when send completed without suspending or on resumption with label 1.
        return Unit.INSTANCE;
    }
}
