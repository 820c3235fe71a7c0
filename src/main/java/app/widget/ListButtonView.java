/*
 * Draws one widget button, either an upper-case text label or a coloured four-sided shape. The
 * first constructor builds text variants 0 to 2 from string resources and a typeface. The second
 * builds variant 3, a filled shape whose colour is given as hex text. Two fields change meaning
 * with the variant: shape holds the Typeface or the Path, and label holds the text or the colour,
 * so onDraw casts and parses them per variant. The attached flag, kept by the attach and detach
 * callbacks, decides whether setters and refresh request a redraw.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.R;

import ui.TextHolder;

import java.util.Locale;

/**
 * This class will hold list button view on the widget.
 */

public final class ListButtonView extends RelativeLayout implements TextHolder{

    public final Context context;
    /**
     * Sizes in pixels, fixed at construction. Text size, text position and the shape's corners all
     * come from them.
     */
    public final int height, width;
    public String label;
    /**
     * This is a TextPaint for variants 0–2 and a plain Paint for variant 3.
     */
    public final Paint paint;
    /**
     * A Typeface for variants 0 to 2 and a Path for variant 3; onDraw casts it to one or the
     * other.
     */
    public Object shape;

    /**
     * 0 is the song title, 1 the apps title and 2 the apps drawer; the second constructor sets 3.
     */
    public final int variant;

    final int VAR_SONGTITLE=0;
    final int VAR_APPSTITLE=1;
    final int VAR_APPSDRAWER=2;

    /**
     * The default branch takes 0 and every value other than 1 and 2. Variant 0 draws white
     * left-aligned text at 40% of the height. Variants 1 and 2 are identical: black centred text
     * at 70% of the height. A height of 50 therefore gives 20 px and 35 px text.
     */
    public ListButtonView(int parentWidth, int parentHeight, int variable, Context context, Typeface typeface) {
        super(context);
        variant=variable;
        switch (variant){
            default:
                label="";
                attached=false;
                this.context = context;
                this.shape = typeface;
                this.width = parentWidth;
                this.height = parentHeight;
                label = context.getResources().getString(R.string.nowPlaying);
                paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setTextSize(40*parentHeight/100f);
                break;

            case VAR_APPSTITLE:
                label="";
                attached=false;
                this.context = context;
                this.shape = typeface;
                this.width = parentWidth;
                this.height = parentHeight;
                label = context.getResources().getString(R.string.list);
                paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.BLACK);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(70*parentHeight/100f);
                break;

            case VAR_APPSDRAWER:
                label="";
                attached=false;
                this.context = context;
                this.shape = typeface;
                this.width = parentWidth;
                this.height = parentHeight;
                label = context.getResources().getString(R.string.list);
                paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.BLACK);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(70*parentHeight/100f);
                break;
        }
    }

    /**
     * Text variants ignore the call and keep their resource label. Only the default branch,
     * reached by variant 3, takes the text, and it uses it as the hex colour of the shape.
     */
    @Override
    public void setText(String text){
        switch (variant){
            case VAR_SONGTITLE:
                break;
            case VAR_APPSTITLE:
                break;
            case VAR_APPSDRAWER:
                break;
            default:
                this.label = text;
                if(attached){
                    invalidate();
                }
                break;
        }
    }

    /**
     * Only variants 0 to 2 store the typeface. Variant 3 falls through the switch, which keeps its
     * Path in shape for the cast in onDraw.
     */
    @Override
    public void setTypeface(Typeface typeface){
        switch (variant){
            case VAR_SONGTITLE:
                this.shape=typeface;
                if(attached){
                    invalidate();
                }
                break;
            case VAR_APPSTITLE:
                this.shape=typeface;
                if(attached){
                    invalidate();
                }
                break;
            case VAR_APPSDRAWER:
                this.shape=typeface;
                if(attached){
                    invalidate();
                }
                break;
        }
    }

    /**
     * Reloads the resource label for variants 0 to 2; variant 3 keeps its colour.
     */
    @Override
    public void refresh() {
        switch (variant){
            case VAR_SONGTITLE:
                label = context.getResources().getString(R.string.nowPlaying);
                if(attached){
                    invalidate();
                }
                break;
            case VAR_APPSTITLE:
                label = context.getResources().getString(R.string.list);
                if(attached){
                    invalidate();
                }
                break;
            case VAR_APPSDRAWER:
                label = context.getResources().getString(R.string.list);
                if(attached){
                    invalidate();
                }
                break;
        }
    }

    public boolean attached = false;

    /**
     * The parameter order differs from the other constructor: height comes before width. The path
     * uses height as x and width as y, tracing (0,0), (height, width/2), (height, width), (0,
     * width/2). For example, height 40 and width 100 give the corners (0,0), (40,50), (40,100) and
     * (0,50), a parallelogram filled with the colour.
     */
    public ListButtonView(Context context, int height, int width, String hexColor) {
        super(context);
        variant = 3;
        this.label = hexColor;
        this.context = context;
        this.height = height;
        this.width = width;
        shape = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.FILL);
        ((Path) shape).moveTo(0, 0);
        ((Path) shape).lineTo(height, width / 2f);
        ((Path) shape).lineTo(height, width);
        ((Path) shape).lineTo(0, width / 2f);
        ((Path) shape).lineTo(0, 0);
    }

    @Override
    public final void onAttachedToWindow(){
        switch (variant){
            case VAR_SONGTITLE:
                super.onAttachedToWindow();
                attached=true;
                break;
            case VAR_APPSTITLE:
                super.onAttachedToWindow();
                attached=true;
                break;
            case VAR_APPSDRAWER:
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
            case VAR_SONGTITLE:
                attached=false;
                super.onDetachedFromWindow();
                break;
            case VAR_APPSTITLE:
                attached=false;
                super.onDetachedFromWindow();
                break;
            case VAR_APPSDRAWER:
                attached=false;
                super.onDetachedFromWindow();
                break;
            default:
                attached=false;
                super.onDetachedFromWindow();
                break;
        }
    }

    /**
     * The song title is drawn at 8% of the width with its baseline at 60% of the height, so width
     * 500 and height 50 put it at (40, 30). The two apps variants centre it at width / 2 (an
     * integer division) with the baseline at 83%. Variant 3 parses label as a hex colour without
     * '#' on each draw.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        switch (variant) {
            case VAR_SONGTITLE:
                super.onDraw(canvas);
                paint.setTypeface((Typeface) shape);
                canvas.drawText(label.toUpperCase(Locale.ROOT), 8 * width / 100f, 60 * height/100f, paint);
                break;

            case VAR_APPSTITLE:
                super.onDraw(canvas);
                paint.setTypeface((Typeface) shape);
                canvas.drawText(label.toUpperCase(Locale.ROOT), width / 2, 83 * height / 100f, paint);
                break;

            case VAR_APPSDRAWER:
                super.onDraw(canvas);
                paint.setTypeface((Typeface) shape);
                canvas.drawText(label.toUpperCase(Locale.ROOT), width / 2, 83 * height / 100f, paint);
                break;
            default:
                super.onDraw(canvas);
                paint.setColor(Color.parseColor("#" + label));
                canvas.drawPath((Path) shape, paint);
                break;
        }
    }
}
