/*
 * Carries the saved state of a suspended MainViewModel.internal_processLogin call; on resume it
 * stores the delivered result, sets the sign bit of label and passes itself back to
 * internal_processLogin to continue.
 */
package app.host;

import com.norririx.selbevex.ui.MainViewModel;

import E8.ContinuationImpl;

public final class MainViewModelLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MainViewModel this$0;
    public MainViewModel L$1;
    public boolean Z$1;
    public MainViewModel L$0;
    public boolean Z$0;

    public MainViewModelLoadContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.internal_processLogin(null, false, this);
    }
}
