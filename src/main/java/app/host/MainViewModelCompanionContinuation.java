/*
 * Carries the saved state of a suspended MainViewModel.internal_handleIntent call; on resume it
 * stores the delivered result, marks label and hands itself back to internal_handleIntent.
 */
package app.host;

import com.norririx.selbevex.ui.MainViewModel;

import E8.ContinuationImpl;

public final class MainViewModelCompanionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MainViewModel this$0;
    public MainViewModel L$0;

    public MainViewModelCompanionContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.internal_handleIntent(this.this$0, this);
    }
}
