/*
 * A continuation for Loader.retry that keeps a saved Loader and PluginType with the resume value
 * and label. On resume it records the value, sets the label's sign bit and calls retry with null
 * and itself.
 */
package app.flow.state;

public final class RetrySuspendState extends E8.c_2 {

    public Loader owner;
    public PluginType plugin;

    public Object result;
    public int label;

    public final Loader this$0;

    public RetrySuspendState(final Loader outer, final E8.c_2 completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // flag the label so the callee resumes from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.retry(null, this);
    }
}
