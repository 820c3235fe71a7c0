package drawing;

import android.graphics.Paint;
import android.graphics.Path;

import app.icons.ColorParser;

public final class CanvasHelper {
    /**
     * Sets the paint to the colour that prefix and hex spell, such as "#" and "FF3232".
     */
    public static void applyColor(CharSequence prefix, String hex, Paint paint) {
        paint.setColor(ColorParser.parse(prefix, hex));
    }

    /**
     * The x of a point length away from centerX at the angle; ColorParser.polarY gives its y.
     */
    public static double polarX(double radians, int length, int centerX) {
        return centerX + Math.sin(radians) * length;
    }

    public static void lineToFromTop(float width, float fraction, float top, Path path, float x) {
        path.lineTo(x, top + fraction * width);
    }

    public static void lineToFromBottom(float width, float fraction, float bottom, Path path, float x) {
        path.lineTo(x, bottom - fraction * width);
    }

    /**
     * Starts a level line unit / divisor above base: with divisor 2 that is the height of the
     * label's dot centre.
     */
    public static void addArrowStart(float unit, float divisor, float base, Path path, float x) {
        path.moveTo(x, base - unit / divisor);
    }

    public static void addArrowEnd(float unit, float divisor, float base, Path path, float x) {
        path.lineTo(x, base - unit / divisor);
    }
}
