/*
 * Carries the saved state of a suspended MainViewModel.internal_start call; on resume it stores
 * the delivered result, sets the sign bit of label and passes itself back to internal_start to
 * continue.
 */
package app.host;

import com.norririx.selbevex.ui.MainViewModel;

import E8.ContinuationImpl;

public final class MainViewModelStartContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MainViewModel this$0;
    public Object L$1;
    public MainViewModel L$0;
    public boolean Z$0;

    public MainViewModelStartContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.internal_start(false, this);
    }
}
