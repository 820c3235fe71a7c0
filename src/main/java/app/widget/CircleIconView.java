/*
 * Draws a circle in a colour given as hex text, centred in the size passed at construction. init
 * works out the centre, radius and stroke from that size and creates the paint. setText swaps the
 * colour and redraws while attached. Variant 0 draws only a coloured ring; any other value draws a
 * filled disc in the colour with a white ring over it.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import ui.TextHolder;

/**
 * This class will hold icon on the widget.(can draw circle icon).
 */

public final class CircleIconView extends RelativeLayout implements TextHolder{

    /**
     * 0 gives the outline-only circle; any other value takes the filled branches.
     */
    public final int variant;

    final int VAR_MUSIC=0;
    final int VAR_PALETTE=1;

    /**
     * colorValue is kept in colorHex as the colour to draw; both branches run the same init, and
     * only onDraw differs by variant.
     */
    public CircleIconView(int parentWidth, int parentHeight, int variable, Context context, String colorValue) {
        super(context);
        variant=variable;
        switch (variant){
            default:
                attached=false;
                init(parentWidth, parentHeight, colorValue);
                break;
            case VAR_PALETTE:
                init(parentWidth, parentHeight, colorValue);
                break;
        }
    }

    /**
     * These fields are set by init and read by onDraw on every frame.
     */
    public float centerX;
    public float centerY;
    public float radius;
    public float strokeWidth;
    public String colorHex;
    public Paint paint;
    /**
     * Set after the super attach call and cleared before the super detach call, so setText
     * requests a redraw only while the view is in a window.
     */
    public boolean attached = false;

    /**
     * The text is a hex colour without '#', and it is parsed on the next draw.
     */
    @Override
    public void setText(String text){
        switch (variant){
            case VAR_MUSIC:
                this.colorHex = text;
                if(attached){
                    invalidate();
                }
                break;
            default:
                this.colorHex = text;
                if(attached){
                    invalidate();
                }
                break;
        }
    }

    /**
     * Neither font nor resources affect a circle, so setTypeface and refresh do nothing for any
     * variant.
     */
    @Override
    public void setTypeface(Typeface typeface){
        switch (variant){
            case VAR_MUSIC:break;
            case VAR_PALETTE:break;
        }
    }

    @Override
    public void refresh() {
        switch (variant){
            case VAR_MUSIC:break;
            case VAR_PALETTE:break;
        }
    }

    /**
     * Both branches compute the same values, and the sizes arrive as floats, so the divisions keep
     * their fractions. The stroke is a thirtieth of the width, the radius is half the smaller side
     * minus half the stroke, and the paint draws at half the stroke. For 300 by 240 this gives
     * stroke 10, centre (150, 120), radius 115 and a paint stroke of 5, whose outer edge at 117.5
     * stays inside the half-height of 120. The colour, geometry and paint are assigned only when
     * at least one size is non-zero, and onDraw uses the paint created here.
     */
    public final void init(float width, float height, String color){
        switch (variant){
            case VAR_MUSIC:
                if (width == 0 && height == 0) {
                } else {
                    colorHex = color;
                    strokeWidth = (width) / 30;
                    centerX = (width / 2);
                    centerY = (height / 2);
                    if (width < height) {
                        radius = (width / 2) - (strokeWidth / 2);
                    } else {
                        radius = (height / 2) - (strokeWidth / 2);
                    }
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setStrokeWidth(strokeWidth / 2);

                }
                break;

            default:
                if (width == 0 && height == 0) {
                } else {
                    colorHex = color;
                    strokeWidth = (width) / 30;
                    centerX = (width / 2);
                    centerY = (height / 2);
                    if (width < height) {
                        radius = (width / 2) - (strokeWidth / 2);
                    } else {
                        radius = (height / 2) - (strokeWidth / 2);
                    }
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setStrokeWidth(strokeWidth / 2);

                }
                break;
        }
    }

    @Override
    public final void onAttachedToWindow(){
        switch (variant){
            case VAR_MUSIC:
                super.onAttachedToWindow();
                attached=true;
                break;
            default:
                super.onAttachedToWindow();
                attached=true;
                break;
        }
    }

    @Override
    public final void onDetachedFromWindow(){
        switch (variant){
            case VAR_MUSIC:
                attached=false;
                super.onDetachedFromWindow();
                break;
            default:
                attached=false;
                super.onDetachedFromWindow();
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (variant) {
            case VAR_MUSIC:
                super.onDraw(canvas);
                // colorHex must hold a hex colour without the leading '#', such as "FF8800" or
                // "80FF8800"; Color.parseColor throws IllegalArgumentException for anything else,
                // including null.
                paint.setColor(Color.parseColor("#" + colorHex));
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(centerX, centerY, radius, paint);
                break;
            // The fill is drawn first and the white stroke second, so the ring sits on top of the
            // disc's edge.
            default:
                super.onDraw(canvas);
                paint.setColor(Color.parseColor("#" + colorHex));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX, centerY, radius, paint);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(centerX, centerY, radius, paint);
                break;
        }
    }
}
