/*
 * Draws one centred, upper-case title (the apps or song string from resources) in a colour given
 * as hex text. setText changes that colour rather than the words. setTypeface swaps the font and
 * shortens the label to fit the width, and refresh reloads the full string. The attached flag,
 * kept by the attach and detach callbacks, decides whether these calls request a redraw.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.R;

import ui.TextHolder;

import java.util.Locale;

/**
 * This class will hold widget label text title.
 */

public final class TitleTextView extends RelativeLayout implements TextHolder{

    public final Context context;
    public final TextPaint textPaint;
    /**
     * Parent size fixed at construction. The text size is 70% of the height, and the text is
     * centred at width / 2 with its baseline at 80% of the height.
     */
    public final int height, width;
    public String label = "";
    public String colorHex;
    public Typeface typeface;

    public final int variant;

    /**
     * 0 selects the apps title and 1 the song title; any other value is handled like 0.
     */
    final int VAR_APPSTITLE=0;
    final int VAR_SONGTITLE=1;

    /**
     * The label is stored at full length here and is first shortened by setTypeface. As an example
     * of the text size, a height of 50 gives 35 px.
     */
    public TitleTextView(Context context, int parentWidth, int parentHeight, Typeface typeface, String colorHex, int variable) {
        super(context);
        variant=variable;
        switch (variant){
            case VAR_APPSTITLE:
                this.context = context;
                this.colorHex = colorHex;
                this.typeface = typeface;
                this.width = parentWidth;
                this.height = parentHeight;
                label = context.getResources().getString(R.string.apps);
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextSize(70*parentHeight/100f);
                textPaint.setTextAlign(Paint.Align.CENTER);
                break;

            case VAR_SONGTITLE:
                this.context = context;
                this.colorHex = colorHex;
                this.typeface = typeface;
                this.width = parentWidth;
                this.height = parentHeight;
                label = context.getResources().getString(R.string.song);
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextSize(70*parentHeight/100f);
                textPaint.setTextAlign(Paint.Align.CENTER);
                break;

            default:
                this.context = context;
                this.colorHex = colorHex;
                this.typeface = typeface;
                this.width = parentWidth;
                this.height = parentHeight;
                label = context.getResources().getString(R.string.apps);
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextSize(70*parentHeight/100f);
                textPaint.setTextAlign(Paint.Align.CENTER);
                break;
        }
    }

    /**
     * The parameter is a hex colour without '#', not label text, and it is parsed on the next
     * draw.
     */
    @Override
    public void setText(String colorHex){
        switch (variant){
            case VAR_APPSTITLE:
                this.colorHex=colorHex;
                if(attached){
                    invalidate();
                }
                break;
            default:
                this.colorHex=colorHex;
                if(attached){
                    invalidate();
                }
                break;
        }
    }

    @Override
    public void setTypeface(Typeface typeface){
        switch (variant){
            case VAR_APPSTITLE:
                this.typeface=typeface;
                // Truncates to 95% of the width with float maths: width 201 gives 190.95.
                // Measurement uses the new typeface, the one the label is drawn in. Repeated calls
                // keep an already-shortened label within the width.
                textPaint.setTypeface(typeface);
                label  = (String) TextUtils.ellipsize(label, textPaint, width*95/(float)100, TextUtils.TruncateAt.END);
                if(attached){
                    invalidate();
                }
                break;
            default:
                this.typeface=typeface;
                textPaint.setTypeface(typeface);
                label  = (String) TextUtils.ellipsize(label, textPaint, width*95/(float)100, TextUtils.TruncateAt.END);
                if(attached){
                    invalidate();
                }
                break;
        }
    }

    /**
     * Restores the untruncated string, so the label stays full length until setTypeface ellipsizes
     * it again.
     */
    @Override
    public void refresh() {
        switch (variant){
            default:
                label = context.getResources().getString(R.string.apps);
                if(attached){
                    invalidate();
                }
                break;
            case VAR_SONGTITLE:
                label = context.getResources().getString(R.string.song);
                if(attached){
                    invalidate();
                }
                break;
        }
    }

    /**
     * Set after the super attach call and cleared before the super detach call.
     */
    public boolean attached = false;

    @Override
    public final void onAttachedToWindow(){
        switch (variant){
            case VAR_APPSTITLE:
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
            case VAR_APPSTITLE:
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
     * The typeface is set on the paint again on each draw. width / 2 is an integer division, so
     * width 201 centres the text at x = 100, and a height of 50 puts the baseline at 40.
     * Color.parseColor throws IllegalArgumentException when colorHex is not a valid hex colour,
     * including null.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        switch (variant){
            case VAR_APPSTITLE:
                super.onDraw(canvas);
                textPaint.setTypeface(typeface);
                textPaint.setColor(Color.parseColor("#"+colorHex));
                canvas.drawText(label.toUpperCase(Locale.ROOT), width/2, 80*height/100f, textPaint);
                break;
            default:
                super.onDraw(canvas);
                textPaint.setTypeface(typeface);
                textPaint.setColor(Color.parseColor("#"+colorHex));
                canvas.drawText(label.toUpperCase(Locale.ROOT), width/2, 80*height/100f, textPaint);
                break;
        }
    }
}
