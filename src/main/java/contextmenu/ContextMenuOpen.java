/*
 * Represents the open state of a context menu at a packed offset. The constructor throws
 * IllegalStateException for an offset that UiUtils reports as unspecified, so every instance
 * carries a specified offset. Equality and hashing depend on the offset alone.
 */
package contextmenu;

import app.ui3.UiUtils;

public final class ContextMenuOpen extends ContextMenuStatus {
    public final long offset;

    public ContextMenuOpen(long offset) {
        this.offset = offset;
        if (!UiUtils.isSpecifiedSize(offset)) {
            throw new IllegalStateException("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextMenuOpen)) {
            return false;
        }
        return j0.c_2.b(this.offset, ((ContextMenuOpen) obj).offset);
    }

    public final int hashCode() {
        return Long.hashCode(this.offset);
    }

    public final String toString() {
        return "Open(offset=" + ((Object) j0.c_2.j(this.offset)) + ')';
    }
}
