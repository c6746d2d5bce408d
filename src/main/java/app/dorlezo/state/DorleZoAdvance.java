/*
 * Coroutine block that moves a DorleZo level forward after a round is won. It first sets the view
 * model's UI state to a SUCCESS status. If the current round is the last sub-level of the current
 * config, it launches the level-completion job on the default dispatcher. Otherwise it increments
 * the round index and refreshes the board for the next round.
 */
package app.dorlezo.state;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;
import coroutines.LaunchScope;

import flows.ObservableState;

import androidx.lifecycle.O_2;

import com.norririx.selbevex.dorlezo.DorleZoViewModel;

import gamestate.LostOrderUiState;

import status.LevelStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.motion.ResultUtils;

import coroutineimpl.SuspendBlock;

import continuation.ContinuationHandle;

public final class DorleZoAdvance extends SuspendBlock implements Function2 {
    public final DorleZoViewModel viewModel;

    public DorleZoAdvance(DorleZoViewModel dorleZoViewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.viewModel = dorleZoViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new DorleZoAdvance(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DorleZoAdvance)this.create((LaunchScope)coroutineScope, (ContinuationHandle)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        DorleZoViewModel viewModel = this.viewModel;
        ObservableState uiState = viewModel.uiState;
        // Re-reads and retries until compare-and-set succeeds against the value just read, so a
        // state update made meanwhile by another coroutine is not lost.
        while(true) {
            Object value = uiState.getValue();
            if(uiState.compareAndSet(value, LostOrderUiState.copy(((LostOrderUiState)value), 0, 0L, 0L, 0, false, false, LevelStatus.SUCCESS, null, null, 895))) {
                break;
            }
        }
        Level config = viewModel.currentConfig();
        // After the last round the level is completed, otherwise the next round starts
        if(viewModel.roundIndex == config.subLevels.size() - 1) {
            CoroutineBuilders.launch(O_2.i(viewModel), CoroutineDispatchers.DEFAULT, 0, new CompleteLevelSuspend(viewModel, null), 2);
        }
        else {
            // Example: with five sub-levels, index 4 is the last round, and indices 0 to 3 step
            // forward here with the board rebuilt.
            viewModel.roundIndex++;
            DorleZoViewModel.refreshBoard(viewModel, true);
        }
        return Unit.INSTANCE;
    }
}
