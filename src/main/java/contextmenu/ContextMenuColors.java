/*
 * Holds the five packed colour values a context menu draws with: background, text, icon, and the
 * text and icon colours used when an item is disabled. All fields are final and set only by the
 * constructor, so an instance never changes after it is built. equals compares each colour through
 * Color3.areEqual, hashCode mixes all five longs, and toString prints each one through the colour
 * formatters.
 */
package contextmenu;

import graphics.Color3;

import hashing.HashSeed;
import hashing.HashSeedProvider;

import text.ColorText;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    /**
     * Returns false for null or any other type. Colours are checked in declaration order, and the
     * check stops at the first pair that differs.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ContextMenuColors)) {
            ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
            if (!Color3.areEqual(this.backgroundColor, contextMenuColors.backgroundColor)) {
                return false;
            }
            if (!Color3.areEqual(this.textColor, contextMenuColors.textColor)) {
                return false;
            }
            if (!Color3.areEqual(this.iconColor, contextMenuColors.iconColor)) {
                return false;
            }
            return Color3.areEqual(this.disabledTextColor, contextMenuColors.disabledTextColor) && Color3.areEqual(this.disabledIconColor, contextMenuColors.disabledIconColor);
        }
        return false;
    }

    /**
     * Starts from the background colour's hash times 31, feeds it through a helper three times
     * with multiplier 31 and the text, icon and disabled-text colours, then adds the disabled-icon
     * hash. Every field that equals compares therefore also feeds the hash.
     */
    public final int hashCode() {
        int i = Color3.stable;
        HashSeed seed = HashSeedProvider.DEFAULT;
        return Long.hashCode(this.disabledIconColor) + com.google.android.recaptcha.internal.a_2.d(com.google.android.recaptcha.internal.a_2.d(com.google.android.recaptcha.internal.a_2.d(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    public final String toString() {
        // Each appendColor call gets one colour together with the label of the field after it. For
        // that reason the last colour is formatted separately below and then closed with ')'.
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        ColorText.appendColor(this.backgroundColor, ", textColor=", sb);
        ColorText.appendColor(this.textColor, ", iconColor=", sb);
        ColorText.appendColor(this.iconColor, ", disabledTextColor=", sb);
        ColorText.appendColor(this.disabledTextColor, ", disabledIconColor=", sb);
        sb.append((Object) Color3.format(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
