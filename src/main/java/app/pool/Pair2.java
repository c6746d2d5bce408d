/*
 * Immutable pair of two nullable objects with value equality, so it can be used as a composite map
 * or set key.
 */
package app.pool;

import java.util.Objects;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) o;
        // Objects.equals makes null elements compare equal only to null.
        return Objects.equals(pair.first, first) && Objects.equals(pair.second, second);
    }

    @Override
    public final int hashCode() {
        Object f = this.first;

        int hash = f == null ? 0 : f.hashCode();
        Object s = this.second;
        // XOR of the two element hashes keeps equal pairs on equal hashes. Swapped pairs such as
        // (a, b) and (b, a) collide, as does a pair whose two elements have the same hash, which
        // gives 0.
        return hash ^ (s != null ? s.hashCode() : 0);
    }


    @Override
    public final String toString() {
        // Elements are joined by a space, for example Pair{x y}.
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
