/*
 * Draws one section label in bold, upper case and white, right-aligned along a horizontal path
 * across the right half of the view at 70% of its height. The variant chosen at construction picks
 * the label string resource, and every later call branches on it again. refresh reloads the string
 * and setTypeface swaps the font. The attached flag, kept by the attach and detach callbacks,
 * decides whether those calls request a redraw. The apps variant also shortens its label with an
 * ellipsis at draw time so it fits the path.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.R;

import ui.TextHolder;

import java.util.Locale;

/**
 * This class will hold section label text (weather, apps or music) on the widget.
 */

public final class ArcLabelView extends RelativeLayout implements TextHolder{

    /**
     * Kept so refresh and setTypeface can reload the label from string resources.
     */
    public final Context context;
    public final Path path;
    public final TextPaint textPaint;
    /**
     * Parent size in pixels, captured once. The text size and the path come from it and are not
     * recomputed if the view is later laid out at another size.
     */
    public final int height, width;
    public String label = "";
    public Typeface typeface;

    /**
     * 0 selects the weather label, 1 apps and 2 music; the constructor treats any other value like
     * 0.
     */
    public final int variant;

    final int VAR_WEATHER=0;
    final int VAR_APPS=1;
    final int VAR_MUSIC=2;


    /**
     * Set after the super attach call and cleared before the super detach call, so invalidate is
     * requested only while the view is in a window.
     */
    public boolean attached = false;

    /**
     * Case order does not matter in a Java switch, so the default branch placed in the middle
     * still catches 0 and every value other than 1 and 2. Text size is 40% of the parent height: a
     * height of 120 gives 48 px. The apps branch sets no colour here; onDraw makes it white before
     * drawing.
     */
    public ArcLabelView(int parentWidth, int parentHeight, int variable, Context context, Typeface typeface) {
        super(context);
        variant=variable;
        switch (variant){
            case VAR_MUSIC:
                this.context = context;
                this.typeface=typeface;
                this.width = parentWidth;
                this.height = parentHeight;
                label = context.getResources().getString(R.string.music);
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                textPaint.setTextSize(40*parentHeight/100f);
                path = new Path();
                break;
            default:
                this.context = context;
                this.typeface=typeface;
                this.width = parentWidth;
                this.height = parentHeight;
                label = context.getResources().getString(R.string.weather);
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                textPaint.setTextSize(40*parentHeight/100f);
                path = new Path();
                break;
            case VAR_APPS:
                this.context = context;
                this.typeface=typeface;
                this.width = parentWidth;
                this.height = parentHeight;
                label = context.getResources().getString(R.string.apps);
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextSize(40*parentHeight/100f);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                path = new Path();
                break;
        }
    }

    /**
     * The weather and apps variants also reload the label, which for apps discards any ellipsis
     * from an earlier draw. Other variants only store the typeface, which onDraw turns into its
     * bold form.
     */
    @Override
    public void setTypeface(Typeface typeface){
        switch (variant){
            case VAR_WEATHER:
                this.typeface=typeface;
                label = context.getResources().getString(R.string.weather);
                if(attached){
                    invalidate();
                }
                break;
            case VAR_APPS:
                this.typeface=typeface;
                label = context.getResources().getString(R.string.apps);
                if(attached){
                    invalidate();
                }
                break;
            default:
                this.typeface=typeface;
                if(attached){
                    invalidate();
                }
                break;
        }
    }

    /**
     * Reloads the label string for the variant, which also undoes any apps truncation. Here,
     * values other than 0 and 1 take the music string.
     */
    @Override
    public void refresh() {
        switch (variant){
            case VAR_WEATHER:
                label = context.getResources().getString(R.string.weather);
                if(attached){
                    invalidate();
                }
                break;
            case VAR_APPS:
                label = context.getResources().getString(R.string.apps);
                if(attached){
                    invalidate();
                }
                break;
            default:
                label = context.getResources().getString(R.string.music);
                if(attached){
                    invalidate();
                }
                break;
        }
    }

    /**
     * Labels come only from resources, so the text passed in is ignored for every variant.
     */
    @Override
    public void setText(String text){
        switch (variant){
            case VAR_WEATHER:break;
            case VAR_APPS:break;
        }
    }

    @Override
    public final void onAttachedToWindow(){
        switch (variant){
            case VAR_WEATHER:
                super.onAttachedToWindow();
                attached=true;
                break;
            case VAR_APPS:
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
            case VAR_WEATHER:
                attached=false;
                super.onDetachedFromWindow();
                break;
            case VAR_APPS:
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
     * Typeface.create with the BOLD style runs on each draw; a null typeface yields the default
     * bold font. The path runs from x = width / 2 (an integer division) to x = width, at 70% of
     * the height. Right alignment puts the end of the text at the end of the path. For example,
     * width 400 and height 100 give a line from (200, 70) to (400, 70), and the text ends at x =
     * 400.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        switch (variant) {
            case VAR_WEATHER:
                super.onDraw(canvas);
                textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
                path.reset();
                path.moveTo(width / 2, (70 * height / 100f));
                path.lineTo(width, (70 * height / 100f));
                // Upper-casing uses Locale.ROOT so the result does not depend on the device
                // language. Only the drawn copy is upper case; label keeps its own case.
                canvas.drawTextOnPath(label.toUpperCase(Locale.ROOT), path, 0, 0, textPaint);
                break;
            case VAR_APPS:
                super.onDraw(canvas);
                // label itself is replaced, so the truncation persists until setTypeface or
                // refresh reloads it from resources. The limit is 95% of the path, which spans the
                // right half, in integer maths: width 401 gives 190. The width is measured with
                // the paint as the previous draw left it, since the bold typeface is applied
                // afterwards.
                label  =(String) TextUtils.ellipsize(label, textPaint, width/2*95/100, TextUtils.TruncateAt.END);
                textPaint.setColor(Color.WHITE);
                textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
                path.reset();
                path.moveTo(width / 2, (70 * height / 100f));
                path.lineTo(width, (70 * height / 100f));
                canvas.drawTextOnPath(label.toUpperCase(Locale.ROOT), path, 0, 0, textPaint);
                break;
            default:
                super.onDraw(canvas);
                textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
                path.reset();
                path.moveTo(width / 2, (70 * height / 100f));
                path.lineTo(width, (70 * height / 100f));
                canvas.drawTextOnPath(label.toUpperCase(Locale.ROOT), path, 0, 0, textPaint);
                break;
        }
    }
}
