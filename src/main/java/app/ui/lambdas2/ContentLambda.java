/*
 * Captured call to UiComponents.ScaledIconWithAlpha; invoking it with a Composer passes the stored
 * modifier, icon resource, alpha and derived flags to that call.
 */
package app.ui.lambdas2;

import app.runtime.ComposeUtils;
import app.runtime.Composer;

import app.ui.components.UiComponents;
import app.ui.modifier.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final Modifier modifier;

    public final int iconRes;

    public final float alpha;

    public final int changed;

    public ContentLambda(float alpha, int iconRes, int changed, Modifier modifier) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.alpha = alpha;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object unused) {
        // Only the first argument is used, and it must be a Composer.
        Composer composer = (Composer) composerArg;
        // Bit 0 is forced on in changed before ComposeUtils.changedFlags derives the flags; e.g.
        // changed 4 becomes 5.
        int flags = ComposeUtils.changedFlags(this.changed | 1);
        UiComponents.ScaledIconWithAlpha(this.modifier, this.iconRes, this.alpha, composer, flags);
        return Unit.INSTANCE;
    }
}
