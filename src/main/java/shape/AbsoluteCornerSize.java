/*
 * Corner radius given as a fixed dp value. toPx converts it through the density and ignores the
 * shape size, so the radius is the same whatever the shape's size. Equality compares the dp
 * values, and the hash uses the raw float.
 */
package shape;

import app.events.DensityScaled;

import unit.Density;
import unit.Dp;

public final class AbsoluteCornerSize implements CornerSize, DensityScaled {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long shapeSize, Density density) {
        return density.toPx(this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        return Dp.dpEquals(this.size, ((AbsoluteCornerSize) obj).size);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        // Example: a size of 8 prints as "CornerSize(size = 8.0.dp)".
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
