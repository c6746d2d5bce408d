package app.feedback;

import app.compose.runtime.Composer;

import app.compose.runtime.ComposerImpl;

import app.billing.Builders;

import app.compose.material.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless composable body that draws the back icon. It is shared through INSTANCE.
 */
public final class BackIconContent implements Function2 {

    public static final BackIconContent INSTANCE = new BackIconContent();

    public BackIconContent() {
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // nothing changed since the last composition
        boolean i = (((Number) p2).intValue() & 0xB) == 2;
        // When skipping, the previous output is kept and nothing is loaded or drawn.
        if (i && ((ComposerImpl) $composer).isSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        } else {
            Icon.draw(Builders.painterResource(2131166151, $composer, 0), "back", null, null, null, 0.0f, null, $composer, 0x38, 0x7C);
        }
        return Unit.INSTANCE;
    }
}
