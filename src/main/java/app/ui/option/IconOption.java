/*
 * Value type that pairs an icon id with a text id, with equality, hashing and toString all based
 * on both.
 */
package app.ui.option;

import app.util.DataClassHelper;

public final /* data */ class IconOption extends TextOption {

    public final int icon;

    public final int text2;

    public IconOption(int icon, int text2) {
        super(text2);
        this.icon = icon;
        this.text2 = text2;
    }

    @Override
    public final int getText() {
        // Returns text2, which the constructor sets to the same value it passes to TextOption, so
        // both text fields agree.
        return this.text2;
    }

    @Override
    public final int hashCode() {
        // Example: icon 1 and text 2 hash to 1 * 31 + 2 = 33, since Integer.hashCode returns the
        // int itself.
        return (Integer.hashCode(this.icon) * 31) + Integer.hashCode(getText());
    }

    @Override
    public final String toString() {
        return DataClassHelper.finishToString(new StringBuilder("IconOption(icon=").append(this.icon).append(", text="), this.text2, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null and plain TextOption objects, so this equals returns false
        // for them.
        if (!(obj instanceof IconOption)) {
            return false;
        }
        IconOption iconOption = (IconOption) obj;
        return this.icon == iconOption.icon && getText() == iconOption.getText();
    }
}
