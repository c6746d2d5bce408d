/*
 * Continuation frame for PriroMexViewModel.handleCorrectPair. Its fields keep the cells, the grid,
 * an index, the model and the label that the suspending method needs across a suspension. On
 * resume, invokeSuspend records the result, flags the label and re-enters handleCorrectPair with
 * null arguments, so that method reads its state back from this frame.
 */
package priromex;

import app.priromex.board.Cell;

import com.norririx.selbevex.priromex.PriroMexViewModel;

import suspend.ContinuationImpl;

public final class PriroMexGridContinuation extends ContinuationImpl {
    public Cell cell;
    public int labelBits;
    public Cell nextCell;
    public Cell[][] savedGrid;
    public int savedIndex;
    public PriroMexViewModel savedModel;
    public Object result;
    public final PriroMexViewModel viewModel;

    public PriroMexGridContinuation(PriroMexViewModel priroMexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = priroMexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label so that handleCorrectPair can tell it is being resumed
        // with this existing frame rather than called fresh.
        this.labelBits |= Integer.MIN_VALUE;
        return PriroMexViewModel.handleCorrectPair(this.viewModel, null, null, null, this);
    }
}
