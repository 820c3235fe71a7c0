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

/**
 * Camera icon drawn in three passes: a stroked outline, a filled body with a lens hole, and a
 * gradient body. Every pass builds into the shared path and paint, so each one resets or rebuilds
 * them before drawing.
 */
public final class CameraIcon extends ShapeView {
    public float unit;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawByStyle(canvas);
    }

    @Override
    public final void drawOutline(Canvas canvas) {
        String value;
        // One unit is 1% of baseWidth and sets the corner radii below. With baseWidth 200, a
        // 6-unit corner is 12 px. It must be set before any segment reads it.
        unit = baseWidth * 0.01f;
        Paint p = paint;
        value = text2;
        CanvasHelper.applyColor(new StringBuilder("#"), value, p);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        Path path2 = path;
        path2.reset();
        {
            RectF b = bounds;
            // Left piece of the open outline. It climbs the right edge, rounds three 6-unit
            // corners and stops 0.46·baseWidth along the bottom.
            PathDrawer.moveScaled(baseWidth, 0.315f, b.top, path2, b.right - 0.003f * baseWidth);
            path2.rLineTo(0f, -0.026f * baseWidth);
            path2.rQuadTo(0f, -6f * unit, -6f * unit, -6f * unit);
            path2.rLineTo(-0.875f * baseWidth, 0f);
            path2.rQuadTo(-6f * unit, 0f, -6f * unit, 6f * unit);
            path2.rLineTo(0f, 0.585f * baseWidth);
            path2.rQuadTo(0f, 6f * unit, 6f * unit, 6f * unit);
            path2.rLineTo(0.46f * baseWidth, 0f);
            PathDrawer.appendText(PathDrawer.drawPrefix(canvas, path2, p, "#"), text3, p, path2);

            // The right piece starts lower on the right edge and ends on the same bottom line
            // (0.315 + 0.585 + 0.06 = 0.45 + 0.424 + 0.06 = 0.934). This leaves a gap on the right
            // edge and about 0.105·baseWidth on the bottom.
            PathDrawer.moveScaled(baseWidth, 0.45f, b.top, path2, b.right - 0.003f * baseWidth);
            path2.rLineTo(0f, 0.424f * baseWidth);
            path2.rQuadTo(0f, 6f * unit, -6f * unit, 6f * unit);
            path2.rLineTo(-0.31f * baseWidth, 0f);
            canvas.drawPath(path2, p);

            // Lens ring, stroked with the outline paint before that paint is switched to fill.
            canvas.drawCircle(b.right - 0.5f * baseWidth, b.top + 0.58f * baseWidth, 0.2f * baseWidth, p);
            value = text2;
            CanvasHelper.applyColor("#", value, p);
            // From here the paint fills, so the top hump drawn next is solid.
            p.setStrokeCap(Paint.Cap.BUTT);
            p.setStyle(Paint.Style.FILL);
            p.setStrokeWidth(2f);
            path2.reset();

            // Closed band for the top hump. An inner edge rises 0.108, an outer edge returns at
            // 0.12, and the 0.05 step on the right joins them.
            PathDrawer.moveScaled(baseWidth, 0.206f, b.top, path2, b.left + 0.25f * baseWidth);
            path2.rLineTo(baseWidth * 0.037f, -baseWidth * 0.108f);
            path2.rQuadTo(baseWidth * 0.002f, -unit, unit, -unit);
            path2.rLineTo(0.398f * baseWidth, 0f);
            path2.rQuadTo(unit, 0f, unit + baseWidth * 0.002f, unit);
            path2.rLineTo(baseWidth * 0.037f, baseWidth * 0.108f);
            path2.rLineTo(baseWidth * 0.05f, 0f);
            path2.rLineTo(-baseWidth * 0.04f, -baseWidth * 0.12f);
            path2.rQuadTo(-2f * unit, -5f * unit, -7f * unit, baseWidth * 0.005f + -5f * unit);
            path2.rLineTo(-0.38f * baseWidth, 0f);
            path2.rQuadTo(-5f * unit, 0f, baseWidth * 0.005f + -7f * unit, 5f * unit);
            path2.rLineTo(-baseWidth * 0.0385f, baseWidth * 0.12f);
            path2.close();
            canvas.drawPath(path2, p);
        }
    }

    @Override
    public final void drawShape(Canvas canvas) {
        getCamera();
        Path path2 = path;
        {
            RectF b = bounds;
            // With EVEN_ODD the lens circle, which lies inside the body, is cut out as a hole. The
            // 0.15 disc drawn next sits in it and leaves a 0.1·baseWidth gap ring.
            path2.addCircle(b.centerX(), b.centerY() + 0.05f * baseWidth, 0.25f * baseWidth, Path.Direction.CW);
            path2.setFillType(Path.FillType.EVEN_ODD);
            Paint p = paint;
            canvas.drawPath(path2, p);
            canvas.drawCircle(b.centerX(), b.centerY() + 0.05f * baseWidth, 0.15f * baseWidth, p);
        }
    }

    @Override
    public final void drawCustom(Canvas canvas) {
        {
            RectF b = bounds;
            initFillGradient(b.centerX(), b.bottom, b.centerX(), b.centerY() - 0.1f * baseWidth, 0f, 1f);
            initStrokeGradient(b.centerX(), b.top, b.centerX(), b.bottom, 0f, 1f);
            Paint p = paint;
            StringBuilder sb = new StringBuilder();
            sb.append("#");
            String value = text2;
            CanvasHelper.applyColor(sb, value, p);
            getCamera();
            Path path2 = path;
            {
                float centerX = ColorParser.drawTextOnPath(canvas, path2, p, b);
                path2.addCircle(centerX, b.centerY() + 0.05f * baseWidth, 0.25f * baseWidth, Path.Direction.CW);
                p.setShader(fillGradient);
                canvas.drawPath(path2, p);
                // reset drops the gradient shader and the anti-alias flag, so anti-aliasing is
                // turned back on before the solid lens disc.
                p.reset();
                p.setAntiAlias(true);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("#");
                String value2 = text2;
                sb2.append(value2);
                // Color.parseColor throws IllegalArgumentException when text2 is not a valid hex
                // color.
                p.setColor(Color.parseColor(sb2.toString()));
                canvas.drawCircle(b.centerX(), b.centerY() + 0.05f * baseWidth, 0.15f * baseWidth, p);
                p.reset();
                p.setAntiAlias(true);
            }
        }
    }

    // Builds the camera body outline into the shared path.
    private void getCamera() {
        Path path2 = path;
        path2.reset();
        {
            RectF b = bounds;
            // Vertical offsets scale with baseWidth, while right-side x offsets use b.width(). The
            // raised top runs from 0.33 to 0.67 of the width, 0.1 below the top.
            GeometryUtils.getCornerCurve(baseWidth, 0.19f, b.bottom, path2, b.left);
            CanvasHelper.lineToFromTop(baseWidth, 0.34f, b.top, path2, b.left);
            path2.quadTo(b.left, b.top + 0.34f * baseWidth - 0.07f * baseWidth, b.left + 0.07f * baseWidth, b.top + 0.32f * baseWidth - 0.07f * baseWidth);
            CanvasHelper.lineToFromBottom(baseWidth, 0.07f, baseWidth * 0.32f + b.top, path2, ColorParser.offsetByWidth(b, 0.22f, b.left));
            path2.quadTo(ColorParser.offsetByWidth(b, 0.27f, b.left), b.top + 0.32f * baseWidth - 0.07f * baseWidth, ColorParser.offsetByWidth(b, 0.29f, b.left), b.top + 0.15f * baseWidth);
            path2.quadTo(ColorParser.offsetByWidth(b, 0.3f, b.left), b.top + 0.1f * baseWidth, b.left + 0.33f * baseWidth, b.top + 0.1f * baseWidth);
            CanvasHelper.lineToFromTop(baseWidth, 0.1f, b.top, path2, b.left + 0.67f * baseWidth);
            path2.quadTo(b.right - b.width() * 0.29f, b.top + 0.1f * baseWidth, b.right - b.width() * 0.28f, b.top + 0.15f * baseWidth);
            CanvasHelper.lineToFromTop(baseWidth, 0.22f, b.top, path2, b.right - b.width() * 0.26f);
            path2.quadTo(b.right - b.width() * 0.26f, b.top + 0.25f * baseWidth, b.right - b.width() * 0.22f, b.top + 0.25f * baseWidth);
            CanvasHelper.lineToFromTop(baseWidth, 0.25f, b.top, path2, b.right - b.width() * 0.09f);
            path2.quadTo(b.right, b.top + 0.25f * baseWidth, b.right, b.top + 0.35f * baseWidth);
            CanvasHelper.lineToFromBottom(baseWidth, 0.19f, b.bottom, path2, b.right);
            path2.quadTo(b.right, b.bottom - 0.1f * baseWidth, b.right - 0.1f * baseWidth, b.bottom - 0.1f * baseWidth);
            CanvasHelper.lineToFromBottom(baseWidth, 0.1f, b.bottom, path2, b.left + 0.1f * baseWidth);
            path2.quadTo(b.left, b.bottom - 0.1f * baseWidth, b.left, b.bottom - 0.19f * baseWidth);
            path2.close();
        }
    }

    public CameraIcon(Context context, ShapeConfig config) {
        super(context, config);
    }
}
