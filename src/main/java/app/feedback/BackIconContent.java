/*
 * Composable content that draws the back icon. On each call it either skips its group, when the
 * change flags and the composer both allow it, or loads a drawable resource as a painter and
 * passes it to BackIcon.
 */
package app.feedback;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconContent implements Function2 {

    public static final BackIconContent INSTANCE = new BackIconContent();

    public BackIconContent() {
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // nothing changed since the last composition
        boolean i = (((Number) p2).intValue() & 0xB) == 2;
        // Skipping needs both checks to pass. For example, flags 2 give 2 & 0xB == 2, but flags 3
        // give 3, which forces a redraw.
        if (i && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            BackIconKt.BackIcon(PainterResources_androidKt.painterResource(2131166151, $composer, 0), $composer, 0);
        }
        return Unit.INSTANCE;
    }
}
