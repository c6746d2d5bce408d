/*
 * Corner radius given as a percent of the shape's width. Construction rejects values below 0 or
 * above 100, and toPx scales by the width alone.
 */
package shape;

import app.events.DensityScaled;

import unit.Density;

import geometry.Size;

public final class PercentCornerSize implements CornerSize, DensityScaled {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // The field is assigned before the check, but an out-of-range value throws from the
        // constructor, so the object is never handed back.
        if (percent < 0.0f || percent > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long shapeSize, Density density) {
        float width = Size.width(shapeSize);
        // The height is not used. Example: 50 percent of a width of 120 px gives 60 px, half the
        // width, which is why CornerSizes builds its circle from 50.
        return this.percent / 100.0f * width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        // Float.compare gives an exact match on the stored value, which agrees with the
        // Float.hashCode used below.
        return Float.compare(this.percent, ((PercentCornerSize) obj).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
