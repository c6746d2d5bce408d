/*
 * Holds one composable lambda, built once in the static initializer around the shared
 * BackIconContent instance.
 */
package app.feedback;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class BackIconHolder {

    public static final ComposableLambda BACK_ICON;

    static {
        BACK_ICON = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(348090753, false, BackIconContent.INSTANCE);
    }
}
