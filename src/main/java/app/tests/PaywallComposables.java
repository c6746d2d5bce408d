/*
 * Builds a composable lambda that wraps ItemContentLambda.INSTANCE once, when the class is
 * initialized, and exposes it as paywallContent.
 */
package app.tests;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PaywallComposables {

    public static final ComposableLambda paywallContent;

    static {
        ItemContentLambda content = ItemContentLambda.INSTANCE;
        paywallContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1067136279, false, content);
    }
}
