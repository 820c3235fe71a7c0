/*
 * Abstract layout that draws a square icon shape in one of seven styles (0–6), chosen from a
 * ShapeConfig. The constructor fixes the outer bounds at size × size and derives a smaller inner
 * square, baseBounds, from config.scale. It also takes hex color strings without '#' from
 * config.colors by position: back, front, accent. drawByStyle resets one shared Paint, paints a
 * rounded background, a gradient or nothing, and then calls one of the subclass hooks drawShape,
 * drawCustom or drawOutline. Gradients are built lazily and cached in fields. Style 2's stroke
 * inset and expandBounds each change baseBounds in place, at most once.
 */
package app.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.RelativeLayout;

import drawing.CanvasHelper;
import app.icons.ColorParser;
import util.GeometryUtils;

public abstract class ShapeView extends RelativeLayout {
    public float offsetLeft;
    public float offsetTop;
    public float offsetRight;
    public float offsetBottom;
    public float insetX;
    public float insetY;
    public float radiusX;
    public float radiusY;
    public float centerOffsetX;
    public float centerOffsetY;
    public float edgeInset;
    public float edgeOffset;
    public float cornerX;
    public float cornerY;
    public float sweepStart;
    public float sweepAngle;
    public float arcStart;
    public float arcEnd;
    public float arcRadius;
    public float arcSpan;
    public float scaleX;
    public float scaleY;
    public float shadowX;
    public float shadowY;
    public float haloX;
    public float haloY;
    public float gradientStartX;
    public float gradientStartY;
    public float gradientEndX;
    public float gradientEndY;
    public float glowX;
    public float glowY;
    public float glowRadius;
    public float glowWidth;
    public double ratio;
    public float strokeWidth;
    public String backColor;
    public String frontColor;
    public String accentColor;
    /**
     * Only row 0 is read; it supplies the colors for both the fill and the stroke gradients.
     */
    public final String[][] gradientColors;
    public int style = 1;
    /**
     * This single Paint is reused by every draw, so each subclass hook receives whatever color,
     * style, stroke width or shader drawByStyle set just before calling it.
     */
    public final Paint paint;
    public final Path path;
    public final RectF bounds = new RectF();
    public RectF clipBounds = new RectF();
    public final RectF innerBounds = new RectF();
    public final RectF outerBounds = new RectF();
    public final RectF strokeBounds = new RectF();
    public final RectF fillBounds = new RectF();
    public final RectF tempBounds = new RectF();
    public float baseWidth;
    public boolean expanded = false;
    /**
     * Inner square derived from config.scale. It is changed in place by the style-2 stroke inset
     * and by expandBounds, and baseWidth is updated with it each time.
     */
    public final RectF baseBounds;
    public LinearGradient fillGradient;
    public LinearGradient strokeGradient;
    /**
     * Stays true until the first style-2 draw, so the half-stroke inset is applied only once.
     */
    public boolean needsStrokeInit;

    public ShapeView(Context context, ShapeConfig config) {
        super(context);
        int size = config.getSize();
        style = config.style;
        gradientColors = config.gradientColors;
        // reset() sets anti-aliasing again after each clear.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        bounds.set(0.0f, 0.0f, size, size);
        // A scale of 0.8 gives 0.2, which is passed with each center coordinate to GeometryUtils
        // to place the four edges of baseBounds.
        float insetFactor = 1.0f - config.scale;
        baseBounds = new RectF();
        baseBounds.set(
                GeometryUtils.startEdge(bounds, insetFactor, 2.0f, bounds.centerX()),
                GeometryUtils.startEdge(bounds, insetFactor, 2.0f, bounds.centerY()),
                GeometryUtils.endEdge(bounds, insetFactor, 2.0f, bounds.centerX()),
                GeometryUtils.endEdge(bounds, insetFactor, 2.0f, bounds.centerY())
        );
        baseWidth = baseBounds.width();
        // A missing entry leaves that color null; any style that then parses "#" + frontColor
        // throws.
        if (config.colors != null && config.colors.length > 0) {
            backColor = config.colors[0];
        }
        if (config.colors != null && config.colors.length > 1) {
            frontColor = config.colors[1];
        }
        if (config.colors != null && config.colors.length > 2) {
            accentColor = config.colors[2];
        }
        if (gradientColors != null && gradientColors.length > 0) {
            fillGradient = null;
        }
        if (gradientColors != null && gradientColors.length > 1) {
            strokeGradient = null;
        }
        needsStrokeInit = true;
    }

    public abstract void drawShape(Canvas canvas);
    public abstract void drawCustom(Canvas canvas);
    public abstract void drawOutline(Canvas canvas);

    // Prepares the paint for the configured style and delegates to the matching draw method.
    public final void drawByStyle(Canvas canvas) {
        // Clears any shader, stroke width or color left over from an earlier draw.
        reset();
        switch (style) {
            case 0:
                // frontColor is hex without the '#'. If it is null, this parses "#null" and throws
                // IllegalArgumentException.
                paint.setColor(Color.parseColor("#" + frontColor));
                drawShape(canvas);
                break;
            case 1:
                CanvasHelper.applyColor("#", backColor, paint);
                paint.setStyle(Paint.Style.FILL);
                // The corner radius is 20% of the width, so a size of 100 gives corners of radius
                // 20.
                canvas.drawRoundRect(bounds, bounds.width() * 0.2f, bounds.width() * 0.2f, paint);
                drawCustom(canvas);
                break;
            case 2:
                // On first use, shrinks the base bounds by half the stroke width so the outline stays inside.
                if (needsStrokeInit) {
                    needsStrokeInit = false;
                    // Example: baseWidth 80 gives a stroke of 3.6. Because a stroke is centred on
                    // its path, each side moves in by 1.8, leaving baseWidth 76.4, so the whole
                    // outline stays inside the old square.
                    strokeWidth = baseWidth * 0.045f;
                    baseBounds.set(
                            baseBounds.left + strokeWidth / 2.0f,
                            baseBounds.top + strokeWidth / 2.0f,
                            baseBounds.right - strokeWidth / 2.0f,
                            baseBounds.bottom - strokeWidth / 2.0f
                    );
                    baseWidth = baseBounds.width();
                }
                paint.setStrokeWidth(strokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                drawOutline(canvas);
                break;
            case 3:
                // Built only on the first draw, from the first two colors of row 0, along the
                // diagonal from top-left to bottom-right. If the row has fewer than two colors,
                // fillGradient stays null and the background is drawn in the reset paint's default
                // color.
                if (fillGradient == null && gradientColors != null && gradientColors.length > 0) {
                    String[] colors = gradientColors[0];
                    if (colors != null && colors.length >= 2) {
                        int[] colorArr = {ColorParser.parse(new StringBuilder("#"), colors[0]), ColorParser.parse(new StringBuilder("#"), colors[1])};
                        float[] positions = {0.0f, 1.0f};
                        fillGradient = new LinearGradient(
                                bounds.left, bounds.top, bounds.right, bounds.bottom,
                                colorArr, positions, Shader.TileMode.CLAMP
                        );
                    }
                }
                paint.setShader(fillGradient);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(bounds, bounds.width() * 0.2f, bounds.width() * 0.2f, paint);
                // Removes the gradient shader so that drawShape draws in solid frontColor.
                reset();
                paint.setColor(Color.parseColor("#" + frontColor));
                drawShape(canvas);
                break;
            case 4:
                CanvasHelper.applyColor("#", backColor, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(bounds, bounds.width() * 0.2f, bounds.width() * 0.2f, paint);
                paint.setColor(Color.parseColor("#" + frontColor));
                drawShape(canvas);
                break;
            case 5:
                // drawCustom receives a freshly reset paint, with no color or style set by this
                // method.
                reset();
                drawCustom(canvas);
                break;
            case 6:
                if (fillGradient == null && gradientColors != null && gradientColors.length > 0) {
                    String[] colors = gradientColors[0];
                    if (colors != null && colors.length >= 3) {
                        int[] colorArr = {
                                ColorParser.parse(new StringBuilder("#"), colors[0]),
                                ColorParser.parse(new StringBuilder("#"), colors[1]),
                                ColorParser.parse(new StringBuilder("#"), colors[2])
                        };
                        // With CLAMP, the first quarter of the diagonal is solid colors[0], the
                        // last quarter is solid colors[2], and the colors blend in between.
                        float[] positions = {0.25f, 0.5f, 0.75f};
                        fillGradient = new LinearGradient(
                                bounds.left, bounds.top, bounds.right, bounds.bottom,
                                colorArr, positions, Shader.TileMode.CLAMP
                        );
                    }
                }
                // The shader stays set while frontColor is applied. Android takes a shader's
                // colors in place of the paint color's RGB, so frontColor shows only when no
                // gradient could be built.
                paint.setShader(fillGradient);
                GeometryUtils.setStyleAndColor(paint, Paint.Style.FILL, "#", frontColor);
                drawShape(canvas);
                break;
        }
    }

    /**
     * Lets a subclass choose the gradient's geometry and color stops. It does nothing once a fill
     * gradient exists, and styles 3 and 6 then reuse this gradient instead of building their own.
     */
    public final void initFillGradient(float left, float top, float right, float bottom, float start, float end) {
        if (fillGradient == null && gradientColors != null && gradientColors.length > 0) {
            String[] colors = gradientColors[0];
            if (colors != null && colors.length >= 2) {
                int[] colorArr = {ColorParser.parse(new StringBuilder("#"), colors[0]), ColorParser.parse(new StringBuilder("#"), colors[1])};
                float[] positions = {start, end};
                fillGradient = new LinearGradient(left, top, right, bottom, colorArr, positions, Shader.TileMode.CLAMP);
            }
        }
    }

    /**
     * Reads the same row 0 as the fill gradient, so the two gradients share their two colors and
     * differ only in geometry and stops.
     */
    public final void initStrokeGradient(float left, float top, float right, float bottom, float start, float end) {
        if (strokeGradient == null && gradientColors != null && gradientColors.length > 0) {
            String[] colors = gradientColors[0];
            if (colors != null && colors.length >= 2) {
                int[] colorArr = {ColorParser.parse(new StringBuilder("#"), colors[0]), ColorParser.parse(new StringBuilder("#"), colors[1])};
                float[] positions = {start, end};
                strokeGradient = new LinearGradient(left, top, right, bottom, colorArr, positions, Shader.TileMode.CLAMP);
            }
        }
    }

    /**
     * Grows each side of baseBounds by factor, only on the first call: a width of 80 with factor 5
     * becomes 90. Both this and the style-2 inset change baseBounds in place, so whichever runs
     * second applies to the result of the first.
     */
    public final void expandBounds(float factor) {
        if (!expanded) {
            expanded = true;
            baseBounds.set(
                    baseBounds.left - factor,
                    baseBounds.top - factor,
                    baseBounds.right + factor,
                    baseBounds.bottom + factor
            );
            baseWidth = baseBounds.width();
        }
    }

    /**
     * Paint.reset() also clears anti-aliasing, so it is turned back on here.
     */
    private void reset() {
        paint.reset();
        paint.setAntiAlias(true);
    }
}
