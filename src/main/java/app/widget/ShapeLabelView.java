/*
 * Draws a white four-sided backdrop, a ring and a dot in the current color and a black arrow near
 * the bottom. The label given to the constructor or to setText is that color as hex without its #,
 * and a new one triggers a redraw only while the view is attached.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import drawing.CanvasHelper;
import ui.TextHolder;

public final class ShapeLabelView  extends RelativeLayout  implements TextHolder  {
public int width;
public int height;
public int unit;
public Paint paint;
public String colorHex;
public Path path;
public boolean attached = false;

@Override
public final void onDraw(final Canvas canvas) {
super.onDraw(canvas);
paint.setStrokeWidth(5.0F);
paint.setStyle(Paint.Style.FILL);
paint.setColor(Color.WHITE);
// White shape corners: top left, middle of the right edge, bottom right, bottom left.
path.moveTo(0.0F, 0.0F);
path.lineTo(width, height / 2.0F);
path.lineTo(width, height);
path.lineTo(0.0F, height);
path.lineTo(0.0F, 0.0F);
canvas.drawPath(path, paint);
paint.setStrokeWidth(2.0F);
paint.setStyle(Paint.Style.STROKE);
paint.setColor(Color.parseColor("#000000"));
// Ring and dot share one center, 2.5 units from the left and a quarter of the height plus half a
// unit above the bottom; with unit 10 and height 120 that is (25, 85), ring radius 5, dot radius
// about 1.7.
canvas.drawCircle(unit * 2 + unit / 2.0F, height - height / 4.0F - unit / 2.0F, unit / 2.0F, paint);
paint.setStrokeWidth(2.0F);
paint.setStyle(Paint.Style.FILL_AND_STROKE);
CanvasHelper.applyColor(new StringBuilder("#"), colorHex, paint);
canvas.drawCircle(unit * 2 + unit / 2.0F, height - height / 4.0F - unit / 2.0F, unit / 6.0F, paint);
paint.setStyle(Paint.Style.STROKE);
paint.setColor(Color.parseColor("#000000"));
// The path is emptied before the arrow is added, so the arrow is stroked by itself.
path.reset();
CanvasHelper.addArrowStart(unit, 2.0F, height - height / 4.0F, path, unit * 3);
CanvasHelper.addArrowEnd(unit, 2.0F, height - height / 4.0F, path, width - unit * 5);
canvas.drawPath(path, paint);
}

/**
 * The label becomes the dot's color; invalidate is only requested while the view is attached.
 */
@Override
public final void setText(String label) {
colorHex = label;
if (attached) {
invalidate();
}
}

@Override
public final void setTypeface(Typeface typeface) {
}

@Override
public final void onAttachedToWindow() {
super.onAttachedToWindow();
attached = true;
}

@Override
public final void refresh() {
}

@Override
public final void onDetachedFromWindow() {
attached = false;
super.onDetachedFromWindow();
}

public ShapeLabelView(final Context context, final int width, final int height, final String label) {
super(context);
colorHex = label;
// With both sizes zero, paint and path stay null, so onDraw needs a nonzero size.
if (width != 0 || height != 0) {
this.width = width;
this.height = height;
unit = width / 30;
paint = new Paint(Paint.ANTI_ALIAS_FLAG);
path = new Path();
}
}

}
