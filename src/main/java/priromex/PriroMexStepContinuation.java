/*
 * Continuation frame for PriroMexViewModel.handleFailedTurn. It holds the resume result, a label
 * and a saved view model across a suspension. invokeSuspend records the result, sets the label's
 * sign bit and re-enters handleFailedTurn with null arguments and this frame, from which that
 * method restores its state.
 */
package priromex;

import com.norririx.selbevex.priromex.PriroMexViewModel;

import suspend.ContinuationImpl;

public final class PriroMexStepContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public PriroMexViewModel savedModel;
    public final PriroMexViewModel viewModel;

    public PriroMexStepContinuation(PriroMexViewModel priroMexViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = priroMexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return PriroMexViewModel.handleFailedTurn(this.viewModel, null, null, this);
    }
}
