/*
 * Immutable pair of image and tile ints; equals, hashCode and toString all use both fields.
 */
package app.puzzle.state;

public final class PlanetTile {
    public final int image;
    public final int tile;

    public PlanetTile(int image, int tile) {
        this.image = image;
        this.tile = tile;
    }

    @Override
    public final boolean equals(Object other) {
        // Null and other types fail the instanceof test, so equals returns false for them.
        if (!(other instanceof PlanetTile)) {
            return false;
        }
        PlanetTile planetTile = (PlanetTile) other;
        if (this.image != planetTile.image) {
            return false;
        }
        return this.tile == planetTile.tile;
    }

    @Override
    public final int hashCode() {
        // Image times 31 plus tile, e.g. image 2 and tile 5 give 67; int overflow wraps.
        return this.image * 31 + this.tile;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Planet(image=").append(this.image).append(", tile=")
                .append(this.tile).append(")").toString();
    }
}
