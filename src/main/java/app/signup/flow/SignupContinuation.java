/*
 * Continuation state for SignupViewModel.syncDisplayName: it holds the resume result, a state
 * label and saved locals, and resuming re-enters syncDisplayName with itself.
 */
package app.signup.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.norririx.selbevex.auth.signup.SignupViewModel;

public final class SignupContinuation extends ContinuationImpl {
    public SignupViewModel savedModel;
    public String tempText;
    public String tempTextTwo;
    public Object result;
    public int label;
    public final SignupViewModel viewModel;

    public SignupContinuation(SignupViewModel signupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = signupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resumed call, so syncDisplayName continues from label rather than
        // starting over.
        this.label |= 0x80000000;
        return SignupViewModel.syncDisplayName(this.viewModel, this);
    }
}
