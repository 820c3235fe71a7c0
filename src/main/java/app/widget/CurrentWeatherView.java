/*
 * Draws a three-line current-weather readout straight onto the canvas: the temperature at the top,
 * the detail text in the middle and the condition below it. Theme callbacks store a new color or
 * typeface. Data and settings callbacks re-read the texts from prefs through updateTemperature.
 * Each callback asks for a redraw only while the view is attached. Callers must set paint, path,
 * prefs and the size fields before drawing, since onDraw and updateTemperature use them without
 * checks.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.R;

import theme.ThemeListener;
import ticks.RedrawTask;
import drawing.CanvasHelper;
import app.core.AppHelper;
import app.core.PrefsStore;

public final class CurrentWeatherView extends RelativeLayout implements ThemeListener {
    public static final int initialOffset=0;
    public Paint paint;
    public Path path;
    public Typeface typeface;
    public String colorHex;
    public float viewHeight;
    public float lineHeight;
    public float lineLength;
    public PrefsStore prefs;
    public String temperatureUnit;
    public int temperature;
    /**
     * These stay null until updateTemperature runs, and onDraw passes them straight to
     * drawTextOnPath.
     */
    public String conditionText,temperatureText,detailText;
    public float touchX;
    /**
     * True only between attach and detach; it gates every invalidate call.
     */
    public boolean attached;

    public CurrentWeatherView(Context context) {
        super(context);
    }

    @Override
    public void onColorChanged(String colorHex) {
        this.colorHex = colorHex;
        if (attached) invalidate();
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
        this.typeface = typeface;
        if (attached) invalidate();
    }

    @Override
    public void onDataChanged() {
        updateTemperature();
        if (attached) invalidate();
    }

    @Override
    public void onSettingsChanged() {
        updateTemperature();
        if (attached) invalidate();
    }

    /**
     * Reads the unit, temperature, detail and condition from prefs, falling back to 7 and "Clear".
     * Only a unit equal to "C", in any case, shows the stored number as is. Any other unit passes
     * it through AppHelper.convertTemperature first, so 7 with unit "F" becomes
     * convertTemperature(7) followed by "°F".
     */
    public void updateTemperature(){
        temperatureUnit = prefs.getTemperatureUnit();
        temperature = prefs.getInt(R.string.pref_key__temp_current, 7);
        detailText = prefs.getDetailText();
        conditionText = prefs.getString(R.string.pref_key__temp_condition, "Clear");
        if("C".equalsIgnoreCase(temperatureUnit)){
            temperatureText = temperature + "°" + temperatureUnit;
        }
        else{
            temperatureText = AppHelper.convertTemperature(temperature) + "°" + temperatureUnit;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        new Handler().postDelayed(new RedrawTask(this, 19), 350);
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        path.reset();
        // With viewHeight 200, the temperature sits on y 50 and the detail on y 100. The condition
        // shares the detail's path but is shifted by a vertical offset of viewHeight/4, landing on
        // y 150.
        path.moveTo(0, viewHeight/4);
        path.lineTo(lineLength, viewHeight/4);
        canvas.drawTextOnPath(temperatureText, path, 0,0, paint);
        CanvasHelper.applyColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        path.moveTo(0, viewHeight/2);
        path.lineTo(lineLength, viewHeight/2);
        canvas.drawTextOnPath(detailText, path, 0,0, paint);
        paint.setColor(Color.DKGRAY);
        path.reset();
        path.moveTo(0, viewHeight/2);
        path.lineTo(lineLength, viewHeight/2);
        canvas.drawTextOnPath(conditionText, path, 0,viewHeight/4, paint);
    }
}
