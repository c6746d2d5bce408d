package debug;

import E8.i_2;

import C8.c_2;

import R0.B_2;

import Y8.o0_2;

import state.DebugState;

import com.norririx.selbevex.settings.debug.DebugViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.motion.C_2;

/**
 * Coroutine body that writes the given text and enabled flag into the debug view model's uiState.
 */
public final class UpdateStateAction extends i_2 implements Function2 {
    public final DebugViewModel this$0;
    public final String $text;
    public final boolean $enabled;

    public UpdateStateAction(DebugViewModel debugViewModel, String str, boolean z, c_2 completion) {
        super(2, completion);
        this.this$0 = debugViewModel;
        this.$text = str;
        this.$enabled = z;
    }

    @Override
    public final c_2 create(Object obj, c_2 completion) {
        // Each launch gets a new instance carrying the same captured text and flag.
        return new UpdateStateAction(this.this$0, this.$text, this.$enabled, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateStateAction) create(coroutineScope, (c_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        C_2.f($result);
        o0_2 mutableStateFlow = this.this$0.uiState;
        String $text = this.$text;
        boolean $enabled = this.$enabled;
        Object current;
        Object updated;
        // Retry until the flow accepts the state derived from the latest value.
        do {
            current = mutableStateFlow.getValue();
            // The copy is rebuilt from current on every pass; reusing an older copy would drop
            // another writer's change made since the read.
            updated = DebugState.copyWith((DebugState) current, $enabled, new B_2($text, 0L, 6), 1);
        } while (!mutableStateFlow.g(current, updated));
        return Unit.INSTANCE;
    }
}
