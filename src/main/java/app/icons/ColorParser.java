package app.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public final class ColorParser {
    /**
     * The colour that prefix and hex spell; Color.parseColor throws for anything else.
     */
    public static int parse(CharSequence prefix, String hex) {
        return Color.parseColor(prefix.toString() + hex);
    }

    public static double polarY(double radians, int length, int centerY) {
        return centerY + Math.cos(radians) * length;
    }

    public static float offsetByWidth(RectF bounds, float fraction, float x) {
        return x + bounds.width() * fraction;
    }

    /**
     * base - a * n / d in integer maths: 120, 5, 4 and 792 give 642.
     */
    public static int scaledOffset(int a, int n, int d, int base) {
        return base - a * n / d;
    }

    public static void applyBackground(int width, int height, RelativeLayout layout) {
        layout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        layout.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * CameraIcon's body step: the body path fills even-odd, so a circle added to it is cut out.
     * Returns the x of the lens centre.
     */
    public static float useEvenOddFill(Canvas canvas, Path path, Paint paint, RectF bounds) {
        path.setFillType(Path.FillType.EVEN_ODD);
        return bounds.centerX();
    }
}
