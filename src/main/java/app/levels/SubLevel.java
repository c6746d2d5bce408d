/*
 * An immutable value of four ints: width, height, count and reveal. Equality, hashing and text all
 * use the four fields in that order. Entries with the same numbers are therefore interchangeable,
 * for example when used as map keys or found with List.indexOf.
 */
package app.levels;

public final class SubLevel {
    public final int width;
    public final int height;
    public final int count;
    public final int reveal;

    public SubLevel(final int width, final int height, final int count, final int reveal) {
        this.width = width;
        this.height = height;
        this.count = count;
        this.reveal = reveal;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubLevel)) {
            return false;
        }
        final SubLevel subLevel = (SubLevel)o;
        // All four fields must match; two entries with equal sizes but different reveal are
        // unequal.
        return this.width == subLevel.width && this.height == subLevel.height && this.count == subLevel.count && this.reveal == subLevel.reveal;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold; Integer.hashCode(x) is x, so (3,3,3,3) gives ((3*31+3)*31+3)*31+3
        // = 92352. Large values wrap around int silently.
        return ((Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height)) * 31 + Integer.hashCode(this.count)) * 31 + Integer.hashCode(this.reveal);
    }

    @Override
    public final String toString() {
        // For (3,4,4,2) this builds SubLevel(width=3, height=4, count=4, reveal=2).
        final StringBuilder sb = new StringBuilder("SubLevel(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", reveal=");
        sb.append(this.reveal);
        sb.append(")");
        return sb.toString();
    }
}
