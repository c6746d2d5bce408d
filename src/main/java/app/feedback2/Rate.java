/*
 * Immutable holder of a single int rating with value semantics: equality, hashing and text all
 * depend only on that rating.
 */
package app.feedback2;

public final class Rate extends RateBase {
    public final int rating;

    public Rate(int rating) {
        this.rating = rating;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false instead of
        // throwing.
        if (!(obj instanceof Rate)) {
            return false;
        }
        Rate other = (Rate) obj;
        if (this.rating != other.rating) {
            return false;
        }
        return true;
    }

    @Override 
    public final int hashCode() {
        return Integer.hashCode(this.rating);
    }

    @Override 
    public final String toString() {
        // Produces text such as Rate(rating=4).
        return new StringBuilder("Rate(rating=").append(this.rating).append(")").toString();
    }
}
