package debug;

import E8.c_2;

import R0.B_2;

import com.norririx.selbevex.settings.debug.DebugViewModel;

/**
 * Holds the state of a suspended DebugViewModel.selectPlan call; value keeps an intermediate
 * across the suspension.
 */
public final class ModelValueContinuation extends c_2 {
    public DebugViewModel viewModel;
    public int label;
    public final DebugViewModel model;
    public Object result;
    public B_2 value;

    public ModelValueContinuation(DebugViewModel debugViewModel, c_2 completion) {
        super(completion);
        this.model = debugViewModel;
    }

    @Override
    public final Object invokeSuspend(Object completion) {
        this.result = completion;
        // The sign bit in label marks this frame as resumed, so selectPlan is re-entered with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return DebugViewModel.selectPlan(this.model, null, this);
    }
}
