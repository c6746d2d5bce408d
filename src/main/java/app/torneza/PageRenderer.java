/*
 * Renders one option item as a Compose-style two-argument function. invoke casts its first
 * argument to Composer and casts the second to Integer only to discard it, so a wrong type throws
 * ClassCastException. It then calls TorneZaScreens.OptionItem with resourceId and visible.
 */
package app.torneza;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageRenderer implements Function2 {

    public final int resourceId;
    public final boolean visible;
    public final int flags;

    /**
     * The second argument goes to flags and the third to visible, which is not field order.
     */
    public PageRenderer(int optionItemId, int optionItemImageId, boolean outlineForId) {
        this.resourceId = optionItemId;
        this.visible = outlineForId;
        this.flags = optionItemImageId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs bit 1 into flags before updateChangedFlags computes the value passed on to
        // OptionItem.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        TorneZaScreens.OptionItem(resourceId, visible, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
