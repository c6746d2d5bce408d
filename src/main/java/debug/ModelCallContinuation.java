/*
 * Carries resumption state for DebugViewModel.reportPrefs; on resume, invokeSuspend keeps the
 * delivered result, sets the sign bit of label and calls reportPrefs again with this same object.
 */
package debug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.norririx.selbevex.settings.debug.DebugViewModel;

public final class ModelCallContinuation extends ContinuationImpl {
    public DebugViewModel viewModel;
    public boolean flag;
    public int label;
    public final DebugViewModel model;
    public Object result;

    public ModelCallContinuation(DebugViewModel debugViewModel, Continuation completion) {
        super(completion);
        this.model = debugViewModel;
    }

    @Override
    public final Object invokeSuspend(Object completion) {
        this.result = completion;
        // The sign bit is ORed in, so the lower bits of label stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return DebugViewModel.reportPrefs(this.model, this);
    }
}
