/*
 * Coroutine block that receives a level number and reacts to it. The number is carried from create
 * into the level field. A level of zero starts the load job on the IO dispatcher. Any other value
 * is written into the view model's UI state through a compare-and-set retry loop.
 */
package app.dorlezo.state;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;

import flows.ObservableState;

import androidx.lifecycle.O_2;

import com.norririx.selbevex.dorlezo.DorleZoViewModel;

import gamestate.LostOrderUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.motion.ResultUtils;

import coroutineimpl.SuspendBlock;

import continuation.ContinuationHandle;

public final class DorleZoLevelCollector extends SuspendBlock implements Function2 {
    public int level;
    public final DorleZoViewModel viewModel;

    public DorleZoLevelCollector(DorleZoViewModel dorleZoViewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.viewModel = dorleZoViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        DorleZoLevelCollector collector = new DorleZoLevelCollector(this.viewModel, continuation);
        // The collected value arrives as a boxed Number and must be stored here before
        // invokeSuspend reads it; invoke depends on create doing this.
        collector.level = ((Number)obj).intValue();
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((DorleZoLevelCollector)this.create(((Number)obj).intValue(), ((ContinuationHandle)obj1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        // Level 0 means nothing is loaded yet, so load it; otherwise store the new level
        if(this.level == 0) {
            DorleZoViewModel viewModel = this.viewModel;
            CoroutineBuilders.launch(O_2.i(viewModel), CoroutineDispatchers.IO, 0, new DorleZoLoadJob(viewModel, null), 2);
        }
        else {
            ObservableState flow = (this.viewModel).uiState;
            // Loop until compare-and-set replaces the exact value just read, so updates made
            // meanwhile by other coroutines are kept rather than overwritten.
            while(true) {
                Object value = flow.getValue();
                if(flow.compareAndSet(value, LostOrderUiState.copy(((LostOrderUiState)value), 0, 0L, 0L, this.level, false, false, null, null, null, 1007))) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
