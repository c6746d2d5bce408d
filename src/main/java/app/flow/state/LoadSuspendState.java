/*
 * A continuation for PluginType.load that keeps saved fields, the resume value and a label. On
 * resume it records the value, sets the label's sign bit and re-enters load on the outer instance.
 * It passes null for each other argument and itself last.
 */
package app.flow.state;

public final class LoadSuspendState extends E8.c_2 {

    public PluginType owner;
    public D2.c_2 context;
    public O2.i_2 state;
    public Object data;
    public O2.m_2 config;
    public D2.d_2 callback;

    public int savedInt;
    public Object result;
    public int label;

    public final PluginType this$0;

    public LoadSuspendState(final PluginType outer, final E8.c_2 completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // Must be written before load is called, since load reads it from this object.
        this.result = obj;
        // flag the label so the callee resumes from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, null, null, null, null, this);
    }
}
