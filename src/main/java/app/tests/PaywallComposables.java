package app.tests;

import app.compose.ComposableLambda;

public abstract class PaywallComposables {

    public static final ComposableLambda paywallContent;

    static {
        ItemContentLambda content = ItemContentLambda.INSTANCE;
        // Created once when the class loads and shared by every caller.
        paywallContent = new ComposableLambda(1067136279, content, false);
    }
}
