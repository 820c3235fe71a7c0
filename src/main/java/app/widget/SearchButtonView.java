/*
 * Draws a search bar: a filled shape with a rounded right end in a hex colour, with an upper-case
 * label on it. The constructor takes only the context. paint, textPaint, rect, path, width,
 * radius, context, colorHex and searchLabel (which refresh loads from resources) must all be
 * assigned before the first draw.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.R;

import ui.TextHolder;

import java.util.Locale;

/**
 * This class will hold SearchButtonView on the widget bar.
 */

public final class SearchButtonView extends RelativeLayout implements TextHolder{

    public Paint paint;
    public RectF rect;
    public Path path;
    public int width;
    public int radius;
    public String colorHex;
    public String searchLabel;
    public Typeface typeface;
    public TextPaint textPaint;
    public boolean pressed;

    public SearchButtonView(Context context) {
        super(context);
    }

    public Context context;
    public boolean attached = false;

    @Override
    public void setText(String text){
        this.colorHex = text;
        if(attached){
            invalidate();
        }
    }

    @Override
    public void setTypeface(Typeface typeface){
        this.typeface = typeface;
        if(attached){
            invalidate();
        }
    }

    @Override
    public void refresh() {
        searchLabel = context.getResources().getString(R.string.search);
        if(attached){
            invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow(){
        super.onAttachedToWindow();
        attached=true;
    }

    @Override
    public final void onDetachedFromWindow(){
        attached=false;
        super.onDetachedFromWindow();
    }

    /**
     * The arc sweeps 180 degrees clockwise from the top of a radius-sized square at the right
     * edge. Filling closes the contour back to the arc's start, giving a bar that is radius high.
     * For example, width 300 and radius 60 put the arc in (240, 0, 300, 60). The label baseline is
     * 60 * radius / 100 in integer maths, so a radius of 55 gives 33.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#" + colorHex));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width - (radius / 2), 0);
        rect.set(width - radius, 0, width, radius);
        path.addArc(rect, 270, 180);
        path.lineTo(0, radius);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        textPaint.setTypeface(typeface);
        canvas.drawText(searchLabel.toUpperCase(Locale.ROOT), width / 2, 60 * radius / 100, textPaint);
    }
}
