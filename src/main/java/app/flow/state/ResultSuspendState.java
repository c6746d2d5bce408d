/*
 * A continuation for PluginType.resolve that keeps a saved PluginType and Loader with the resume
 * value and label. On resume it records the value, sets the label's sign bit and calls resolve
 * with a null argument and itself.
 */
package app.flow.state;

public final class ResultSuspendState extends E8.c_2 {

    public PluginType owner;
    public Loader loader;

    public Object result;
    public int label;

    public final PluginType this$0;

    public ResultSuspendState(final PluginType outer, final E8.c_2 completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // flag the label so the callee resumes from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(null, this);
    }
}
