/*
 * Draws a camera glyph on a canvas in three variants on a shared ShapeView base: a stroked
 * outline, a flat silhouette and a gradient-filled version. onDraw hands control to the inherited
 * drawByStyle. Every measure is a fraction of baseWidth applied to the bounds rect, so the icon
 * scales with its view. The silhouette and gradient variants share buildBodyPath, which rebuilds
 * the inherited path before a lens circle is added and cut out by even-odd filling. All variants
 * mutate the inherited paint and path in place, so paint state left by one drawing step carries
 * into the next.
 */
package app.icons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.shape.ShapeConfig;
import app.shape.ShapeView;
import drawing.CanvasHelper;
import util.GeometryUtils;
import paths.PathDrawer;

public final class CameraIcon extends ShapeView {
    /**
     * One percent of baseWidth, set only at the start of drawOutline and used as the scale for its
     * rounded corners; with baseWidth 200 it is 2, so a 6-unit corner spans 12 pixels.
     */
    public float unit;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawByStyle(canvas);
    }

    @Override
    public final void drawOutline(Canvas canvas) {
        unit = baseWidth * 0.01f;
        CanvasHelper.applyColor(new StringBuilder("#"), frontColor, paint);
        // Round caps and joins soften the ends and bends of the open frame strokes below.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Clears whatever an earlier draw left in the shared path before the first stroke starts.
        path.reset();
        {
            RectF b = bounds;
            // First frame stroke: from a point near the right edge it runs up, left across the
            // top, down the left side and partway along the bottom, turning each corner with a
            // 6-unit quadratic curve.
            PathDrawer.moveToFromTop(baseWidth, 0.315f, b.top, path, b.right - 0.003f * baseWidth);
            path.rLineTo(0f, -0.026f * baseWidth);
            path.rQuadTo(0f, -6f * unit, -6f * unit, -6f * unit);
            path.rLineTo(-0.875f * baseWidth, 0f);
            path.rQuadTo(-6f * unit, 0f, -6f * unit, 6f * unit);
            path.rLineTo(0f, 0.585f * baseWidth);
            path.rQuadTo(0f, 6f * unit, 6f * unit, 6f * unit);
            path.rLineTo(0.46f * baseWidth, 0f);
            // The nested call draws the first stroke while the paint holds frontColor; the outer
            // call gives the paint accentColor and empties the path, so the next segment starts
            // fresh.
            PathDrawer.applyColorAndReset(PathDrawer.drawThenPrefix(canvas, path, paint, "#"), accentColor, paint, path);

            // Second stroke starts lower on the same x, runs down and curves into the bottom edge;
            // the span between the two start heights stays unstroked, leaving a gap in the frame.
            PathDrawer.moveToFromTop(baseWidth, 0.45f, b.top, path, b.right - 0.003f * baseWidth);
            path.rLineTo(0f, 0.424f * baseWidth);
            path.rQuadTo(0f, 6f * unit, -6f * unit, 6f * unit);
            path.rLineTo(-0.31f * baseWidth, 0f);
            canvas.drawPath(path, paint);

            // Lens ring in accentColor, radius 0.2 of baseWidth, centered half a width in from the
            // right edge and 0.58 of it below the top.
            canvas.drawCircle(b.right - 0.5f * baseWidth, b.top + 0.58f * baseWidth, 0.2f * baseWidth, paint);
            // Switches to a filled frontColor paint; without FILL the closed path below would only
            // be outlined.
            CanvasHelper.applyColor("#", frontColor, paint);
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2f);
            path.reset();

            // Closed band for the raised top: it traces an inner edge up, across and down, steps
            // 0.05 of the width right, then traces a taller outer edge back, so filling it gives a
            // hollow hump.
            PathDrawer.moveToFromTop(baseWidth, 0.206f, b.top, path, b.left + 0.25f * baseWidth);
            path.rLineTo(baseWidth * 0.037f, -baseWidth * 0.108f);
            path.rQuadTo(baseWidth * 0.002f, -unit, unit, -unit);
            path.rLineTo(0.398f * baseWidth, 0f);
            path.rQuadTo(unit, 0f, unit + baseWidth * 0.002f, unit);
            path.rLineTo(baseWidth * 0.037f, baseWidth * 0.108f);
            path.rLineTo(baseWidth * 0.05f, 0f);
            path.rLineTo(-baseWidth * 0.04f, -baseWidth * 0.12f);
            path.rQuadTo(-2f * unit, -5f * unit, -7f * unit, baseWidth * 0.005f + -5f * unit);
            path.rLineTo(-0.38f * baseWidth, 0f);
            path.rQuadTo(-5f * unit, 0f, baseWidth * 0.005f + -7f * unit, 5f * unit);
            path.rLineTo(-baseWidth * 0.0385f, baseWidth * 0.12f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Rebuilds the body, adds the lens circle so even-odd filling makes it a hole, then fills a
     * smaller disc inside; with baseWidth 100 the hole has radius 25 and the disc 15, leaving a
     * 10-wide ring gap.
     */
    @Override
    public final void drawShape(Canvas canvas) {
        buildBodyPath();
        {
            RectF b = bounds;
            path.addCircle(b.centerX(), b.centerY() + 0.05f * baseWidth, 0.25f * baseWidth, Path.Direction.CW);
            path.setFillType(Path.FillType.EVEN_ODD);
            canvas.drawPath(path, paint);
            canvas.drawCircle(b.centerX(), b.centerY() + 0.05f * baseWidth, 0.15f * baseWidth, paint);
        }
    }

    /**
     * The fill gradient runs from the bottom edge up to just above the center and the stroke
     * gradient from top to bottom; both are prepared before the body path is rebuilt.
     */
    @Override
    public final void drawCustom(Canvas canvas) {
        {
            RectF b = bounds;
            initFillGradient(b.centerX(), b.bottom, b.centerX(), b.centerY() - 0.1f * baseWidth, 0f, 1f);
            initStrokeGradient(b.centerX(), b.top, b.centerX(), b.bottom, 0f, 1f);
            CanvasHelper.applyColor(new StringBuilder("#"), frontColor, paint);
            buildBodyPath();
            {
                // The returned value is used as the x of the lens circle, so body and lens sit in
                // the path together before the shaded fill.
                float centerX = ColorParser.useEvenOddFill(canvas, path, paint, b);
                path.addCircle(centerX, b.centerY() + 0.05f * baseWidth, 0.25f * baseWidth, Path.Direction.CW);
                paint.setShader(fillGradient);
                canvas.drawPath(path, paint);
                // Resetting drops the gradient shader, so the inner lens disc gets a flat
                // frontColor; anti-aliasing must be switched back on after each reset.
                paint.reset();
                paint.setAntiAlias(true);
                // Color.parseColor throws IllegalArgumentException when frontColor is not a valid
                // hex color.
                paint.setColor(Color.parseColor("#" + frontColor));
                canvas.drawCircle(b.centerX(), b.centerY() + 0.05f * baseWidth, 0.15f * baseWidth, paint);
                // Leaves the shared paint without shader or color for whatever draws next.
                paint.reset();
                paint.setAntiAlias(true);
            }
        }
    }

    // Builds the camera body outline into the shared path.
    private void buildBodyPath() {
        // The reset matters because the lens circle is added to this same path afterwards; without
        // it, outlines and circles from earlier draws would pile up.
        path.reset();
        {
            RectF b = bounds;
            // Starts on the left edge 0.19 of the width above the bottom and runs clockwise: up
            // the left side, over a shoulder and a centered hump, down the right side and back
            // along the bottom, with a quadratic curve at each corner.
            GeometryUtils.moveToFromBottom(baseWidth, 0.19f, b.bottom, path, b.left);
            CanvasHelper.lineToFromTop(baseWidth, 0.34f, b.top, path, b.left);
            path.quadTo(b.left, b.top + 0.34f * baseWidth - 0.07f * baseWidth, b.left + 0.07f * baseWidth, b.top + 0.32f * baseWidth - 0.07f * baseWidth);
            CanvasHelper.lineToFromBottom(baseWidth, 0.07f, baseWidth * 0.32f + b.top, path, ColorParser.offsetByWidth(b, 0.22f, b.left));
            path.quadTo(ColorParser.offsetByWidth(b, 0.27f, b.left), b.top + 0.32f * baseWidth - 0.07f * baseWidth, ColorParser.offsetByWidth(b, 0.29f, b.left), b.top + 0.15f * baseWidth);
            path.quadTo(ColorParser.offsetByWidth(b, 0.3f, b.left), b.top + 0.1f * baseWidth, b.left + 0.33f * baseWidth, b.top + 0.1f * baseWidth);
            CanvasHelper.lineToFromTop(baseWidth, 0.1f, b.top, path, b.left + 0.67f * baseWidth);
            path.quadTo(b.right - b.width() * 0.29f, b.top + 0.1f * baseWidth, b.right - b.width() * 0.28f, b.top + 0.15f * baseWidth);
            CanvasHelper.lineToFromTop(baseWidth, 0.22f, b.top, path, b.right - b.width() * 0.26f);
            path.quadTo(b.right - b.width() * 0.26f, b.top + 0.25f * baseWidth, b.right - b.width() * 0.22f, b.top + 0.25f * baseWidth);
            CanvasHelper.lineToFromTop(baseWidth, 0.25f, b.top, path, b.right - b.width() * 0.09f);
            path.quadTo(b.right, b.top + 0.25f * baseWidth, b.right, b.top + 0.35f * baseWidth);
            CanvasHelper.lineToFromBottom(baseWidth, 0.19f, b.bottom, path, b.right);
            path.quadTo(b.right, b.bottom - 0.1f * baseWidth, b.right - 0.1f * baseWidth, b.bottom - 0.1f * baseWidth);
            CanvasHelper.lineToFromBottom(baseWidth, 0.1f, b.bottom, path, b.left + 0.1f * baseWidth);
            path.quadTo(b.left, b.bottom - 0.1f * baseWidth, b.left, b.bottom - 0.19f * baseWidth);
            path.close();
        }
    }

    public CameraIcon(Context context, ShapeConfig config) {
        super(context, config);
    }
}
