/*
 * Carries the saved state of a suspended MainViewModel.internal_refreshVaultState call, with a
 * StateSnapshot slot; on resume it stores the result, sets label's sign bit and passes itself back
 * to internal_refreshVaultState.
 */
package app.host;

import app.data.StateSnapshot;

import com.norririx.selbevex.ui.MainViewModel;

import E8.ContinuationImpl;

public final class MainViewModelRefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MainViewModel this$0;
    public StateSnapshot L$1;
    public Object L$0;

    public MainViewModelRefreshContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.internal_refreshVaultState(false, false, this);
    }
}
