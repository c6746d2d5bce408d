/*
 * Value type for one round's board: width, height and color count, with equality, hashing and text
 * form all based on those three fields.
 */
package app.dorlezo.state;

import app.util.HashUtils;

import app.util.DataClassHelper;

public final class SubLevel {
    public final int colors;
    public final int height;
    public final int width;

    /**
     * Argument order is width, height, colors; an entry such as (4, 6, 7) in LevelConfigs means a
     * board 4 wide and 6 high with seven colors.
     */
    public SubLevel(int width, int height, int colors) {
        this.width = width;
        this.height = height;
        this.colors = colors;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof SubLevel)) {
            return false;
        }

        if(this.width != ((SubLevel)other).width) {
            return false;
        }

        if(this.height != ((SubLevel)other).height) {
            return false;
        }

        return this.colors == ((SubLevel)other).colors;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, so equal SubLevels produce equal
        // hashes.
        return Integer.hashCode(this.colors) + HashUtils.combine(this.height, Integer.hashCode(this.width) * 0x1F, 0x1F);
    }

    @Override
    public final String toString() {
        return DataClassHelper.finishToString(new StringBuilder("SubLevel(width=").append(this.width).append(", height=").append(this.height).append(", colors="), this.colors, ")");
    }
}
