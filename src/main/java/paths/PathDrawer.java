package paths;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import drawing.CanvasHelper;

public final class PathDrawer {
    public static void moveToFromTop(float width, float fraction, float top, Path path, float x) {
        path.moveTo(x, top + fraction * width);
    }

    /**
     * Draws the path as it stands and returns a builder holding prefix, for applyColorAndReset.
     */
    public static StringBuilder drawThenPrefix(Canvas canvas, Path path, Paint paint, String prefix) {
        canvas.drawPath(path, paint);
        return new StringBuilder(prefix);
    }

    /**
     * Switches the paint to the colour prefix + hex and empties the path for the next piece.
     */
    public static void applyColorAndReset(StringBuilder prefix, String hex, Paint paint, Path path) {
        CanvasHelper.applyColor(prefix, hex, paint);
        path.reset();
    }
}
