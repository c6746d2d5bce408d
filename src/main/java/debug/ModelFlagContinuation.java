/*
 * Carries resumption state for DebugViewModel.setSubscribedOverride; invokeSuspend stores the
 * delivered result, sets the sign bit of label and calls that method again with this same object.
 */
package debug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.norririx.selbevex.settings.debug.DebugViewModel;

public final class ModelFlagContinuation extends ContinuationImpl {
    public DebugViewModel viewModel;
    public boolean flag;
    public int label;
    public final DebugViewModel model;
    public Object result;

    public ModelFlagContinuation(DebugViewModel debugViewModel, Continuation completion) {
        super(completion);
        this.model = debugViewModel;
    }

    @Override
    public final Object invokeSuspend(Object completion) {
        this.result = completion;
        this.label |= Integer.MIN_VALUE;
        // False is passed on every resumption, whatever the flag field holds.
        return DebugViewModel.setSubscribedOverride(this.model, false, this);
    }
}
