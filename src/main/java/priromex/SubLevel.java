/*
 * Value type for one round: three ints named width, height and pairs. equals, hashCode and
 * toString all use exactly those three fields.
 */
package priromex;

import app.util.HashUtils;

import app.util.DataClassHelper;

public final class SubLevel {
    public final int width;
    public final int height;
    public final int pairs;

    public SubLevel(int width, int height, int pairs) {
        this.width = width;
        this.height = height;
        this.pairs = pairs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubLevel)) {
            return false;
        }
        SubLevel subLevel = (SubLevel) obj;
        // Equality is by value. For example, the two SubLevel(3, 5, 1) rows in the first level of
        // LevelTable compare equal even though they are separate objects.
        return this.width == subLevel.width && this.height == subLevel.height && this.pairs == subLevel.pairs;
    }

    @Override
    public final int hashCode() {
        // The hash mixes width, then height, then pairs, which are the same fields equals
        // compares, so equal SubLevels always hash alike.
        return Integer.hashCode(this.pairs) + HashUtils.combine(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubLevel(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", pairs=");
        // For example, new SubLevel(3, 5, 1) gives "SubLevel(width=3, height=5, pairs=1)".
        return DataClassHelper.finishToString(sb, this.pairs, ")");
    }
}
