/*
 * Stateless float and PointF helpers; add returns a new point and leaves both inputs unchanged.
 */
package app.geometry;

import android.graphics.PointF;

public abstract class PointMath {
    public static final PointF tempPoint = new PointF();

    public static PointF add(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    /**
     * If min exceeds max, min wins: clamp(5, 10, 0) returns 10.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    // Floor modulo of both values truncated to int.
    public static int floorMod(float n, float m) {
        int x = (int) n;
        int y = (int) m;
        int quotient = x / y;
        boolean sameSign = (x ^ y) >= 0;
        int remainder = x % y;
        // For n -10.7 and m 100, x is -10 and the remainder -10 has the opposite sign, so the
        // quotient drops to -1 and the result is 90; an m below 1 in magnitude makes y zero and
        // throws ArithmeticException.
        return x - y * (!sameSign && remainder != 0 ? quotient - 1 : quotient);
    }

    public static float lerp(float a, float b, float t) {
        return com.google.android.recaptcha.internal.a_2.a(b, a, t, a);
    }
}
