/*
 * Draws an analog clock with hour, minute and second hands and keeps redrawing while attached. The
 * constructor derives every size and paint from the view's width and height. Attaching creates a
 * Handler and starts a RedrawTask handed this view. Each onDraw reads the time through
 * getSecondsInDegree, whose angles, formats and time live in static fields shared by every
 * instance. It then draws the face, a hub, each hand as a long stroke plus a short tail on the
 * opposite side, and a colored rim. Touch goes to a ClockTouchZone, which reads unit and writes
 * touchX.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.icons.ColorParser;
import drawing.CanvasHelper;
import ticks.ClockTickListener;
import ticks.RedrawTask;
import util.NumberUtils;

public final class ClockView  extends RelativeLayout  implements ClockTickListener {
    /**
     * Shared by all clocks and returned as is, so a caller's array changes on the next call
     * instead of being a separate result.
     */
    public static final float[] handDegrees = new float[3];

    /**
     * Until all three formats are set, every angle keeps its initial zero and the hands stay
     * fixed.
     */
    public static SimpleDateFormat hourFormat;
    public static SimpleDateFormat minuteFormat;
    public static SimpleDateFormat secondFormat;

    public int strokeUnit;
    /**
     * width / 30; serves as face margin, hub radius and the step for the hand insets.
     */
    public int unit;
    public int secondInset;
    public int minuteInset;
    public int hourInset;
    /**
     * Half the shorter side minus half a unit; each long hand stroke reaches radius minus its
     * inset.
     */
    public int radius;
    public int hourTail;
    public int secondTail;
    public int minuteTail;
    public int centerX;
    public int centerY;

    public Paint basePaint;
    public Paint hourPaint;
    public Paint minutePaint;
    public Paint secondPaint;
    public Paint facePaint;
    public float touchX;
    public String colorHex;
    public static int currentHour;
    public static int currentMinute;
    public boolean detached = false;
    public Handler handler;
    public RedrawTask ticker;

    public float[] degrees;
    public static Date now;
    public float startX;
    public float startY;
    public float endX;
    public double radians;
    public boolean attached = false;

    // Fills the shared array with the three hand angles in degrees; it stays unchanged while any format is missing.
    public static float[] getSecondsInDegree() {
        now = Calendar.getInstance().getTime();
        if (hourFormat != null && minuteFormat != null && secondFormat != null) {
            currentHour = Integer.parseInt(hourFormat.format(now));
            currentMinute = Integer.parseInt(minuteFormat.format(now));
            int currentSecond = Integer.parseInt(secondFormat.format(now));
            // Index 0 is the second hand, 1 the minute hand and 2 the hour hand: 10:20:30 gives
            // 180, 123 and 310 degrees.
            handDegrees[0] = currentSecond * 6;
            handDegrees[1] = currentMinute * 6 + currentSecond * 0.1F;
            // Hours past twelve, such as 13 giving 390, still work for the tails, whose ends come
            // from sine and cosine of the angle.
            handDegrees[2] = currentHour * 30 + currentMinute * 0.5F;
        }
        return handDegrees;
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        attached = false;
    }

    /**
     * detached is cleared before super runs; every attach makes a new Handler and ticker and runs
     * the ticker once straight away.
     */
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        attached = true;
        handler = new Handler();
        ticker = new RedrawTask(this, 17);
        ticker.run();
    }

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        facePaint.setColor(Color.parseColor("#" + colorHex));
        degrees = getSecondsInDegree();
        facePaint.setColor(Color.WHITE);
        facePaint.setStyle(Paint.Style.FILL);
        facePaint.setStrokeWidth(strokeUnit / 2.0F);
        // The face radius comes from the smaller half side, so the face fits a wide view too.
        canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) - unit, facePaint);
        facePaint.setColor(Color.DKGRAY);
        facePaint.setStyle(Paint.Style.STROKE);
        facePaint.setStrokeWidth(strokeUnit / 2.0F);
        // The hub is a disc of radius unit because basePaint keeps the default fill style.
        canvas.drawCircle(centerX, centerY, unit, basePaint);
        // (180 - degrees) turns the angle into radians measured from straight down; for the tails
        // 90 degrees gives sin 1 and cos 0, so the tail ends left of center, opposite a hand at
        // three.
        radians = (180.0F - degrees[2]) * Math.PI / 180.0;
        startX = centerX;
        startY = centerY;
        endX = (float) CanvasHelper.polarX(radians, radius - hourInset, centerX);
        float endY = (float) ColorParser.polarY(radians, radius - hourInset, centerY);
        canvas.drawLine(startX, startY, endX, endY, hourPaint);
        // The same angle again feeds the tail, which runs from the center away from the hand and
        // is hourTail long.
        radians = (180.0F - degrees[2]) * Math.PI / 180.0;
        endX = (float) (centerX - Math.sin(radians) * hourTail);
        endY = (float) (centerY - Math.cos(radians) * hourTail);
        canvas.drawLine(startX, startY, endX, endY, hourPaint);
        radians = (180.0F - degrees[1]) * Math.PI / 180.0;
        endX = (float) CanvasHelper.polarX(radians, radius - minuteInset, centerX);
        endY = (float) ColorParser.polarY(radians, radius - minuteInset, centerY);
        canvas.drawLine(startX, startY, endX, endY, minutePaint);
        radians = (180.0F - degrees[1]) * Math.PI / 180.0;
        endX = (float) (centerX - Math.sin(radians) * minuteTail);
        endY = (float) (centerY - Math.cos(radians) * minuteTail);
        canvas.drawLine(startX, startY, endX, endY, minutePaint);
        radians = (180.0F - degrees[0]) * Math.PI / 180.0;
        endX = (float) CanvasHelper.polarX(radians, radius - secondInset, centerX);
        endY = (float) ColorParser.polarY(radians, radius - secondInset, centerY);
        canvas.drawLine(startX, startY, endX, endY, secondPaint);
        radians = (180.0F - degrees[0]) * Math.PI / 180.0;
        endX = (float) (centerX - Math.sin(radians) * secondTail);
        endY = (float) (centerY - Math.cos(radians) * secondTail);
        canvas.drawLine(startX, startY, endX, endY, secondPaint);
        facePaint.setStrokeWidth(unit / 2.0F);
        facePaint.setStyle(Paint.Style.STROKE);
        // The rim comes last, in colorHex and half a unit wide, so it covers the edge of the white
        // face.
        CanvasHelper.applyColor(new StringBuilder("#"), colorHex, facePaint);
        canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) - unit, facePaint);
    }

    /**
     * With width 300 and height 400: strokeUnit 7, unit 10, insets 40, 50 and 70, radius 145,
     * tails 29, 24 and 20, center (150, 200); the hour hand reaches 75 from the center and the
     * second hand 105.
     */
    public ClockView(final int width, final int height, final Context context) {
        super(context);
        colorHex = "d3d3d3";
        // A zero width or height leaves every paint null, so such a clock must not be drawn; the
        // touch listener is attached either way.
        if (width != 0 && height != 0) {
            strokeUnit = width / 40;
            unit = width / 30;
            secondInset = unit * 4;
            minuteInset = unit * 5;
            hourInset = unit * 7;
            radius = 0;
            if (height < width) {
                radius = height / 2 - unit / 2;
            } else {
                radius = width / 2 - unit / 2;
            }

            hourTail = radius / 5;
            secondTail = radius / 6;
            minuteTail = radius / 7;
            centerX = width / 2;
            centerY = height / 2;
            basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            basePaint.setStrokeWidth(strokeUnit * 2 + strokeUnit / 2.0F);
            basePaint.setColor(Color.BLACK);
            // Hand paints are made in a chain through NumberUtils.newPaint, each from the one
            // before, then given widths 6, 4 and 3, so the hands thin out from hour to second.
            hourPaint = NumberUtils.newPaint(basePaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
            hourPaint.setStrokeWidth(6.0F);
            hourPaint.setColor(Color.BLACK);
            minutePaint = NumberUtils.newPaint(hourPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
            minutePaint.setStrokeWidth(4.0F);
            minutePaint.setColor(Color.BLACK);
            secondPaint = NumberUtils.newPaint(minutePaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
            secondPaint.setStrokeWidth(3.0F);
            secondPaint.setColor(Color.BLACK);
            facePaint = NumberUtils.newPaint(secondPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
            facePaint.setStrokeWidth(unit / 2.0F);
            facePaint.setStyle(Paint.Style.STROKE);
        }

        setOnTouchListener(new ClockTouchZone(this, context, width, height, context));
    }
}
