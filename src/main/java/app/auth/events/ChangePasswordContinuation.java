/*
 * Stores the state of ChangePasswordViewModel.reauthenticate while it is suspended. When the
 * coroutine resumes, invokeSuspend records the outcome in result and calls reauthenticate again
 * with this object, so that function can read label and go on from where it stopped.
 */
package app.auth.events;

import com.norririx.selbevex.auth.changepassword.ChangePasswordViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangePasswordContinuation extends ContinuationImpl {

    public final ChangePasswordViewModel owner;
    public ChangePasswordViewModel savedViewModel;
    public Object result;

    /**
     * Index of the suspension point to resume at; once invokeSuspend sets the high bit, only the
     * low bits carry that index.
     */
    public int label;

    public ChangePasswordContinuation(ChangePasswordViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return ChangePasswordViewModel.reauthenticate(this.owner, null, this);
    }
}
