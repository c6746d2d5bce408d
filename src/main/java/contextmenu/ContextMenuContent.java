/*
 * Collects context-menu entries in a list and draws them in insertion order inside a composable
 * render pass. addItem wraps the item data, its enabled flag, a default modifier and the click
 * action in one slot and appends it to items. renderItems walks that same list and invokes each
 * slot with the menu colours. An entry added after a render appears only when renderItems runs
 * again.
 */
package contextmenu;

import kotlin.jvm.functions.Function0;

import app.events.ComposeWrapperLambda;

import menuitem.AccountRepository;
import menuitem.ItemData;

import state.CheckedState;

import modifier.ModifierCompanion;

import slots.ContentSlot;

public final class ContextMenuContent {
    public final CheckedState items = new CheckedState();

    public static void addItem(ContextMenuContent contextMenuContent, ItemData itemData, boolean enabled, Function0 action) {
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        contextMenuContent.getClass();
        contextMenuContent.items.add(new Z.a_2(262103052, new AccountRepository(itemData, enabled, modifier, null, action), true));
    }

    public final void renderItems(ContextMenuColors contextMenuColors, R.m_2 composer, int changed) {
        int flags;
        R.q_2 composerImpl = (R.q_2) composer;
        composerImpl.W(1320309496);
        // If the caller has not said whether the colours changed (bits 2 and 4 both clear), the
        // composer is asked. It sets 4 when they changed and 2 when they did not; bits 16 and 32
        // do the same for this object.
        if ((changed & 6) == 0) {
            flags = (composerImpl.f(contextMenuColors) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composerImpl.f(this) ? 32 : 16;
        }
        // 19 masks bits 1, 2 and 16. A result of 18 means the colours (2) and the content (16) are
        // both known unchanged. Only then may the composer skip the whole item loop.
        if ((flags & 19) == 18 && composerImpl.B()) {
            composerImpl.O();
        } else {
            CheckedState checkedState = this.items;
            int size = checkedState.size();
            for (int index = 0; index < size; index++) {
                ((ContentSlot) checkedState.get(index)).invoke(contextMenuColors, composerImpl, flags & 14);
            }
        }
        R.p0_2 s = composerImpl.s();
        // Registers a restart lambda holding this object, the original changed flags and the
        // colours, so the composer can run this render again by itself.
        if (s != null) {
            s.d = new ComposeWrapperLambda(this, changed, 12, contextMenuColors);
        }
    }
}
