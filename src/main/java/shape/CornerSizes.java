/*
 * Factories for ButtonShape with four corners: a circle made from 50 percent corners, a single
 * fixed radius used on every corner, or four separate radii with a mask that zeros the chosen
 * ones. Each factory passes its corners to ButtonShape in first-to-fourth order.
 */
package shape;

public abstract class CornerSizes {
    /**
     * Built once when the class loads, so every reader shares the same shape instance.
     */
    public static final ButtonShape circle = circleCorners();

    public static final ButtonShape circleCorners() {
        // One instance is used for all four corners. Its percent field is final, so sharing it
        // cannot let one corner change another.
        PercentCornerSize corner = new PercentCornerSize(50);
        return new ButtonShape(corner, corner, corner, corner);
    }

    public static final ButtonShape roundedCorners(float size) {
        AbsoluteCornerSize corner = new AbsoluteCornerSize(size);
        return new ButtonShape(corner, corner, corner, corner);
    }

    // Each set bit of defaultsMask replaces the matching size with zero.
    public static ButtonShape roundedCornersWithDefaults(float firstSize, float secondSize, float thirdSize,
            float fourthSize, int defaultsMask) {
        // Example: a mask of 5 sets bits 1 and 4, so the first and third radii become 0. With four
        // sizes of 4 that gives 0, 4, 0, 4, and a mask of 0 keeps all four sizes.
        float first = (defaultsMask & 1) != 0 ? 0 : firstSize;
        float second = (defaultsMask & 2) != 0 ? 0 : secondSize;
        float third = (defaultsMask & 4) != 0 ? 0 : thirdSize;
        float fourth = (defaultsMask & 8) != 0 ? 0 : fourthSize;
        return new ButtonShape(new AbsoluteCornerSize(first), new AbsoluteCornerSize(second),
                new AbsoluteCornerSize(third), new AbsoluteCornerSize(fourth));
    }
}
