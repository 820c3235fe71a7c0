/*
 * Draws a five-day forecast as a grid, with day names along topRowY and low-high temperature
 * ranges along bottomRowY, one column per day. updateTemperatures fills the ten strings from
 * AppHelper day names and the per-day low and high values in prefs. onDraw lays them out across
 * the width left after padding. Theme callbacks only store a color or typeface, data and settings
 * callbacks rebuild the strings, and all four redraw only while attached. The caller must set
 * paint, path, prefs and the layout fields before the first draw.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import theme.ThemeListener;
import ticks.RedrawTask;
import drawing.CanvasHelper;
import app.core.AppHelper;
import app.core.PrefsStore;

public final class ForecastView extends RelativeLayout implements ThemeListener {
    public Paint paint;
    public Path path;
    public Typeface typeface;
    public int viewWidth;
    public String colorHex;
    /**
     * startX and columnWidth are recomputed on every draw, so values assigned from outside are
     * overwritten. topRowY, bottomRowY and padding are read as given.
     */
    public int startX, topRowY, bottomRowY, columnWidth, padding;
    public float touchX;
    public PrefsStore prefs;
    public String temperatureUnit;
    public String dayName1,dayName2,dayName3,dayName4,dayName5;
    public String temperatureRange1,temperatureRange2,temperatureRange3,temperatureRange4,temperatureRange5;
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow.
     */
    public boolean attached;

    public ForecastView(Context context) {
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
        updateTemperatures();
        if (attached) invalidate();
    }

    @Override
    public void onSettingsChanged() {
        updateTemperatures();
        if (attached) invalidate();
    }

    /**
     * Each day's text is built as low, a dash, high, the degree sign and the unit. For example,
     * day 1 with low 3 and high 11 under unit "C" gives 3-11°C.
     */
    public void updateTemperatures(){
        temperatureUnit = prefs.getTemperatureUnit();

        dayName1= AppHelper.getDayName(1);
        dayName2=AppHelper.getDayName(2);
        dayName3=AppHelper.getDayName(3);
        dayName4=AppHelper.getDayName(4);
        dayName5=AppHelper.getDayName(5);

        int lowTemperature1=prefs.getDay1Low();
        int highTemperature1=prefs.getDay1High();
        int lowTemperature2=prefs.getDay2Low();
        int highTemperature2=prefs.getDay2High();
        int lowTemperature3=prefs.getDay3Low();
        int highTemperature3=prefs.getDay3High();
        int lowTemperature4=prefs.getDay4Low();
        int highTemperature4=prefs.getDay4High();
        int lowTemperature5=prefs.getDay5Low();
        int highTemperature5=prefs.getDay5High();

        // The unit test ignores case, so "c" also keeps the raw values. Every other unit converts
        // both ends of each range through AppHelper.convertTemperature.
        if("C".equalsIgnoreCase(temperatureUnit)){
            temperatureRange1=lowTemperature1+"-"+ highTemperature1+"°"+ temperatureUnit;
            temperatureRange2=lowTemperature2+"-"+highTemperature2+"°"+ temperatureUnit;
            temperatureRange3=lowTemperature3+"-"+highTemperature3+"°"+ temperatureUnit;
            temperatureRange4=lowTemperature4+"-"+highTemperature4+"°"+ temperatureUnit;
            temperatureRange5=lowTemperature5+"-"+highTemperature5+"°"+ temperatureUnit;

        }
        else{
            temperatureRange1=AppHelper.convertTemperature(lowTemperature1)+"-"+AppHelper.convertTemperature(highTemperature1)+"°"+ temperatureUnit;
            temperatureRange2=AppHelper.convertTemperature(lowTemperature2)+"-"+AppHelper.convertTemperature(highTemperature2)+"°"+ temperatureUnit;
            temperatureRange3=AppHelper.convertTemperature(lowTemperature3)+"-"+AppHelper.convertTemperature(highTemperature3)+"°"+ temperatureUnit;
            temperatureRange4=AppHelper.convertTemperature(lowTemperature4)+"-"+AppHelper.convertTemperature(highTemperature4)+"°"+ temperatureUnit;
            temperatureRange5=AppHelper.convertTemperature(lowTemperature5)+"-"+AppHelper.convertTemperature(highTemperature5)+"°"+ temperatureUnit;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The first redraw is posted 350 ms after attaching, on a Handler bound to the looper of
        // the thread running this callback.
        new Handler().postDelayed(new RedrawTask(this, 18), 350);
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
        // The color is applied once here, so the day names and the ranges share one paint color
        // and typeface.
        CanvasHelper.applyColor(new StringBuilder("#"), colorHex, paint);

        startX = padding;
        int columnCount = 5;
        // Integer division drops any remainder. With viewWidth 500 and padding 10, each column is
        // (500 - 20) / 5 = 96 pixels wide, so the columns start at x 10, 106, 202, 298 and 394 and
        // the last ends at 490.
        columnWidth = (viewWidth - 2 * padding) / columnCount;

        // Each label gets its own path spanning exactly its column. The path is reset first so
        // segments from the previous label are not carried into this one.
        path.reset();
        path.moveTo(startX, topRowY);
        path.lineTo(startX + columnWidth, topRowY);
        canvas.drawTextOnPath(dayName1, path, 0,0, paint);

        path.reset();
        path.moveTo(startX + columnWidth, topRowY);
        path.lineTo(startX + (columnWidth * 2), topRowY);
        canvas.drawTextOnPath(dayName2, path, 0,0, paint);

        path.reset();
        path.moveTo(startX + (columnWidth * 2), topRowY);
        path.lineTo(startX + (columnWidth * 3), topRowY);
        canvas.drawTextOnPath(dayName3, path, 0,0, paint);

        path.reset();
        path.moveTo(startX + (columnWidth * 3), topRowY);
        path.lineTo(startX + (columnWidth * 4), topRowY);
        canvas.drawTextOnPath(dayName4, path, 0,0, paint);

        path.reset();
        path.moveTo(startX + (columnWidth * 4), topRowY);
        path.lineTo(startX + (columnWidth * 5), topRowY);
        canvas.drawTextOnPath(dayName5, path, 0,0, paint);

        // The bottom row repeats the same five column spans at bottomRowY, so each range sits
        // under the day name it belongs to.
        path.reset();
        path.moveTo(startX, bottomRowY);
        path.lineTo(startX + columnWidth, bottomRowY);
        canvas.drawTextOnPath(temperatureRange1, path, 0,0, paint);

        path.reset();
        path.moveTo(startX + columnWidth, bottomRowY);
        path.lineTo(startX + (columnWidth * 2), bottomRowY);
        canvas.drawTextOnPath(temperatureRange2, path, 0,0, paint);

        path.reset();
        path.moveTo(startX + (columnWidth * 2), bottomRowY);
        path.lineTo(startX + (columnWidth * 3), bottomRowY);
        canvas.drawTextOnPath(temperatureRange3, path, 0,0, paint);

        path.reset();
        path.moveTo(startX + (columnWidth * 3), bottomRowY);
        path.lineTo(startX + (columnWidth * 4), bottomRowY);
        canvas.drawTextOnPath(temperatureRange4, path, 0,0, paint);

        path.reset();
        path.moveTo(startX + (columnWidth * 4), bottomRowY);
        path.lineTo(startX + (columnWidth * 5), bottomRowY);
        canvas.drawTextOnPath(temperatureRange5, path, 0,0, paint);
    }
}
