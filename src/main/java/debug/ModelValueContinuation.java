/*
 * Carries resumption state for DebugViewModel.selectPlan; on resume, invokeSuspend stores the
 * delivered result, sets the sign bit of label and calls selectPlan again with this same object.
 */
package debug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.ui.text.input.TextFieldValue;

import com.norririx.selbevex.settings.debug.DebugViewModel;

public final class ModelValueContinuation extends ContinuationImpl {
    public DebugViewModel viewModel;
    public int label;
    public final DebugViewModel model;
    public Object result;
    public TextFieldValue value;

    public ModelValueContinuation(DebugViewModel debugViewModel, Continuation completion) {
        super(completion);
        this.model = debugViewModel;
    }

    @Override
    public final Object invokeSuspend(Object completion) {
        this.result = completion;
        this.label |= Integer.MIN_VALUE;
        // The second argument is null on every resumption, regardless of what the value field
        // holds.
        return DebugViewModel.selectPlan(this.model, null, this);
    }
}
