/*
 * Fills one four-sided path, built once in the constructor from the given width and height, each
 * time the layout draws.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public final class ArrowView  extends RelativeLayout {

    public final Path arrow;
    public final Paint fillPaint;

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(arrow, fillPaint);
    }


    public ArrowView(final Context context, final int width, final int height) {
        super(context);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(5.0F);
        fillPaint.setStyle(Paint.Style.FILL);
        // Corners run from top left to the middle of the right edge, down to bottom right and back
        // through the middle of the left edge.
        arrow = new Path();
        arrow.moveTo(0F, 0F);
        arrow.lineTo(width, height / 2F);
        arrow.lineTo(width, height);
        arrow.lineTo(0F, height / 2F);
        arrow.lineTo(0F, 0F);
    }

}
