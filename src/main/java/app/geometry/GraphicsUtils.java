/*
 * Static drawing helpers that trim a Path to a wrapped window of its length, measure how far a
 * Matrix stretches a unit vector, and resize a Bitmap. trimPath and getMatrixScale take their
 * scratch objects from the provider fields instead of allocating, so those objects are overwritten
 * on every call.
 */
package app.geometry;

import app.events.ThreadLocalProvider;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class GraphicsUtils {

    /**
     * The methods below cast get() to PathMeasure here, to Path for the next two, and to a float[]
     * with at least four slots for matrixPointsLocal.
     */
    public static final ThreadLocalProvider pathMeasureLocal =
            new ThreadLocalProvider(1);
    public static final ThreadLocalProvider pathLocal =
            new ThreadLocalProvider(2);
    public static final ThreadLocalProvider pathSegmentLocal =
            new ThreadLocalProvider(3);
    public static final ThreadLocalProvider matrixPointsLocal =
            new ThreadLocalProvider(4);
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0) / 2.0);

    // Trims the path to the [start, end] fraction of its length, shifted by offset.
    public static void trimPath(Path p, float start, float end, float offset) {
        PathMeasure pm = (PathMeasure) pathMeasureLocal.get();
        Path dst = (Path) pathLocal.get();
        Path dstSegment = (Path) pathSegmentLocal.get();

        pm.setPath(p, false);
        float len = pm.getLength();

        if (start == 1f && end == 0f) {
            return;
        }

        // A path under one unit long, or a window within 0.01 of the full length, is left
        // untouched.
        if (len < 1f || Math.abs(end - start - 1f) < 0.01) {
            return;
        }

        float newStart = start * len;
        float newEnd = end * len;

        final float minStart = Math.min(newStart, newEnd);
        final float maxEnd = Math.max(newStart, newEnd);

        final float startPlusOffset = minStart + (offset * len);
        final float endPlusOffset = maxEnd + (offset * len);

        // With length 100, start 0.2, end 0.5 and offset 1.0, the ends land at 120 and 150, and
        // floorMod wraps them to the whole numbers 20 and 50.
        if (startPlusOffset >= len && endPlusOffset >= len) {
            newStart = PointMath.floorMod(startPlusOffset, len);
            newEnd = PointMath.floorMod(endPlusOffset, len);
        } else {
            newStart = startPlusOffset;
            newEnd = endPlusOffset;
        }

        if (newStart < 0) {
            newStart = PointMath.floorMod(newStart, len);
        }

        if (newEnd < 0) {
            newEnd = PointMath.floorMod(newEnd, len);
        }

        if (newStart == newEnd) {
            p.reset();
            return;
        }

        // Start 0, end 0.3 and offset -0.1 give -10 and 20; start wraps to 90, then drops back to
        // -10 here so the window crosses zero.
        if (newStart >= newEnd) {
            newStart -= len;
        }

        dst.reset();
        pm.getSegment(newStart, newEnd, dst, true);

        // getSegment clamps to the path bounds, so the piece above stops at an edge and the
        // wrapped rest is appended; in the example that rest runs from 90 to 100.
        if (newEnd > len) {
            dstSegment.reset();
            pm.getSegment(0f, newEnd % len, dstSegment, true);
            dst.addPath(dstSegment);
        } else if (newStart < 0) {
            dstSegment.reset();
            pm.getSegment(newStart + len, len, dstSegment, true);
            dst.addPath(dstSegment);
        }

        p.set(dst);
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Maps the origin and the unit vector (HALF_SQRT2, HALF_SQRT2), so translation cancels: scale
     * 2 on both axes returns 2, while x by 2 and y by 1 returns about 1.58.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] tmp = (float[]) matrixPointsLocal.get();
        tmp[0] = 0f;
        tmp[1] = 0f;
        tmp[3] = tmp[2] = HALF_SQRT2;
        matrix.mapPoints(tmp);

        return (float) Math.hypot(tmp[2] - tmp[0], tmp[3] - tmp[1]);
    }

    /**
     * A resized result recycles source, so callers must stop using it; a matching size returns
     * source itself.
     */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        if (source.getWidth() == width && source.getHeight() == height) {
            return source;
        }

        Bitmap dst = Bitmap.createScaledBitmap(source, width, height, true);
        source.recycle();
        return dst;
    }
}
