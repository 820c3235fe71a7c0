package app.icons;

import android.content.Context;
import android.graphics.Canvas;

import app.shape.ShapeConfig;
import app.shape.ShapeView;
import drawing.CanvasHelper;

/**
 * Placeholder for an icon whose art is missing: one solid disc in the icon's front colour, drawn
 * through the style's passes like any ShapeView.
 */
public final class PlaceholderIcon extends ShapeView {
    public PlaceholderIcon(Context context, ShapeConfig config) {
        super(context, config);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawByStyle(canvas);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        canvas.drawCircle(baseBounds.centerX(), baseBounds.centerY(), baseWidth / 3, paint);
    }

    @Override
    public final void drawCustom(Canvas canvas) {
        CanvasHelper.applyColor("#", frontColor, paint);
        drawShape(canvas);
    }

    @Override
    public final void drawOutline(Canvas canvas) {
        drawCustom(canvas);
    }
}
