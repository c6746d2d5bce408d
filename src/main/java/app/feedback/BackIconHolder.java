package app.feedback;

import app.compose.ComposableLambda;

public abstract class BackIconHolder {

    public static final ComposableLambda BACK_ICON;

    static {
        // Built once at class load, wrapping the shared BackIconContent instance.
        BACK_ICON = new ComposableLambda(348090753, BackIconContent.INSTANCE, false);
    }
}
