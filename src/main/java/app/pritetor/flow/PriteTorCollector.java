package app.pritetor.flow;

import coroutineimpl.SuspendBlock;

import coroutines.LaunchScope;
import coroutines.CoroutineBuilders;

import com.norririx.selbevex.pritetor.PriteTorViewModel;

import linedata.Item;
import linedata.LoginParams;

import config.ConfigStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.motion.ResultUtils;

import continuation.ContinuationHandle;

/**
 * Block that, when run, starts a PriteTorLoader and returns at once without waiting for it.
 */
public final class PriteTorCollector extends SuspendBlock implements Function2 {
    public final Item $data;
    public final LoginParams $params;
    public final ConfigStore $scope;
    public final PriteTorViewModel $viewModel;

    public PriteTorCollector(ConfigStore scope, Item data, PriteTorViewModel priteTorViewModel, LoginParams loginParams, ContinuationHandle continuation) {
        super(2, continuation);
        this.$scope = scope;
        this.$data = data;
        this.$viewModel = priteTorViewModel;
        this.$params = loginParams;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Every run gets a new instance with the same four captured values.
        return new PriteTorCollector(this.$scope, this.$data, this.$viewModel, this.$params, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PriteTorCollector)this.create((LaunchScope)coroutineScope, (ContinuationHandle)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        // Created without a continuation, because the launch below supplies one.
        PriteTorLoader loader = new PriteTorLoader(this.$data, this.$viewModel, this.$params, null);
        // Launched in the captured $scope rather than the scope this block runs in, so the
        // loader's lifetime follows $scope.
        CoroutineBuilders.launch(this.$scope, null, 0, loader, 3);
        return Unit.INSTANCE;
    }
}
