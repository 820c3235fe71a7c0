package util;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import drawing.CanvasHelper;

public final class GeometryUtils {
    /**
     * The low edge of the square of side bounds.width() * (1 - inset) around centre: inset 0 keeps
     * the edge of bounds, inset 0.2 moves it a tenth of the width inwards (with divisor 2).
     */
    public static float startEdge(RectF bounds, float inset, float divisor, float centre) {
        return centre - bounds.width() * (1.0f - inset) / divisor;
    }

    /**
     * The high edge of the same square as startEdge.
     */
    public static float endEdge(RectF bounds, float inset, float divisor, float centre) {
        return centre + bounds.width() * (1.0f - inset) / divisor;
    }

    public static void setStyleAndColor(Paint paint, Paint.Style style, String prefix, String hex) {
        paint.setStyle(style);
        CanvasHelper.applyColor(prefix, hex, paint);
    }

    /**
     * Starts the path fraction * width above base.
     */
    public static void moveToFromBottom(float width, float fraction, float base, Path path, float x) {
        path.moveTo(x, base - fraction * width);
    }
}
