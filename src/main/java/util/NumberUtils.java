package util;

import android.graphics.Paint;

public final class NumberUtils {
    /**
     * A copy of base with the given style and flags.
     */
    public static Paint newPaint(Paint base, Paint.Style style, int flags) {
        Paint paint = new Paint(base);
        paint.setStyle(style);
        paint.setFlags(flags);
        return paint;
    }

    /**
     * width * numerator / denominator + add, in integer maths: 1080, 4 and 10 with 468 give 900.
     */
    public static float fractionOffset(int width, int numerator, int denominator, int add) {
        return width * numerator / denominator + add;
    }
}
