/*
 * Robolectric tests that start the launcher with Run.start and then exercise the home page's
 * ClockView the way a user would. They check the hand angles, the once-a-second redraw that stops
 * after detaching, the size of the face, what taps and long presses open, and how flings move the
 * pager. Run is used throughout to advance the main looper, send gestures, register fake packages
 * and read the last intent the activity started, which is null when nothing was started.
 */
package com.alvaria.classiclauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.core.PrefsStore;
import app.widget.ClockView;
import dialogs.ChangeAppView;

/**
 * The clock on the home page of the started Launcher, touched as a user touches it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockTest {
    @Test
    public void handsFollowTheTimeAndRedrawEverySecondWhileAttached() {
        Launcher launcher = Run.start();
        // The three angles are ordered second, minute, hour. At 14:20:30 they are 180, 123 (120 +
        // 3) and 430 (420 + 10), because the hour uses HOUR_OF_DAY and can therefore pass 360.
        float[] degrees = ClockView.getSecondsInDegree();
        Calendar now = Calendar.getInstance();
        // The test reads the same instant the view used, ClockView.now, so the expected angles
        // cannot drift from the drawn ones if the wall clock ticks during the test.
        now.setTime(ClockView.now);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);
        assertEquals(second * 6, degrees[0], 0.001);
        assertEquals(minute * 6 + second * 0.1f, degrees[1], 0.001);
        assertEquals(hour * 30 + minute * 0.5f, degrees[2], 0.001);

        ClockView clock = Launcher.viewRegistry.clockView;
        // The flag is cleared first, so the check below sees only redraws made by ticks inside the
        // next idle second.
        shadowOf(clock).clearWasInvalidated();
        // The tick is posted for the start of the next whole second, so one idle second is always
        // enough for it to run.
        Run.idle(1000);
        assertTrue(shadowOf(clock).wasInvalidated());
        ((ViewGroup) clock.getParent()).removeView(clock);
        // Idling once more lets any tick queued before the view was removed run and find the clock
        // detached. That tick then posts no successor, and three quiet seconds after clearing the
        // flag show the redraws have stopped.
        Run.idle(1000);
        shadowOf(clock).clearWasInvalidated();
        Run.idle(3000);
        assertFalse(shadowOf(clock).wasInvalidated());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void faceAndRimFitTheShorterSide() {
        Launcher launcher = Run.start();
        // A 300 by 200 view makes 200 the shorter side, and the face is centred at (150, 100).
        ClockView clock = new ClockView(300, 200, launcher);
        Bitmap face = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        clock.onDraw(new Canvas(face));
        // Unit 10: the rim circles at 90 from the centre, so it crosses the top at 10.
        assertEquals(0, face.getPixel(150, 3));
        assertEquals(Color.parseColor("#d3d3d3"), face.getPixel(150, 10));
        // (20, 100) lies 130 px from the centre, beyond the 90 px rim, so the face stays inside
        // the square of the shorter side.
        assertEquals(0, face.getPixel(20, 100));
    }

    @Test
    public void tapInsideTheFaceOpensTheChosenClockAppOrTheAlarms() {
        Launcher launcher = Run.start();
        ClockView clock = Launcher.viewRegistry.clockView;
        float middle = clock.getWidth() / 2f;
        // With no clock app chosen and nothing handling the alarms action, a tap in the centre
        // starts nothing.
        Run.tap(clock, middle, middle);
        assertNull(Run.started(launcher));

        Run.install("com.example.alarms", "android.intent.action.SHOW_ALARMS");
        // Half a unit from the left edge lies outside the round face, so even with an alarms
        // handler installed this tap is ignored.
        Run.tap(clock, clock.unit / 2f, middle);
        assertNull(Run.started(launcher));
        Run.tap(clock, middle, middle);
        assertEquals("android.intent.action.SHOW_ALARMS", Run.started(launcher).getAction());

        Run.installApp("com.example.clock");
        PrefsStore prefs = launcher.preferences;
        // The stored choice is the package and the activity class joined by "##". It is only used
        // while the changed flag below is true.
        prefs.putString(R.string.pref_key__default_clock_activity_pkg, "com.example.clock##com.example.clock.Main");
        prefs.putBoolean(R.string.pref_key__is_default_clock_changed, true);
        Run.tap(clock, middle, middle);
        assertEquals("com.example.clock.Main", Run.started(launcher).getComponent().getClassName());
        // A chosen app that is gone starts nothing.
        prefs.putString(R.string.pref_key__default_clock_activity_pkg, "com.example.gone##com.example.gone.Main");
        Run.tap(clock, middle, middle);
        assertNull(Run.started(launcher));
    }

    @Test
    public void longPressOpensTheChooserThatChangesTheClockApp() {
        // The clock app is installed before the start so that it is already in launcher.appList
        // when the chooser's list is built.
        Run.installApp("com.example.clock");
        Launcher launcher = Run.start();
        ClockView clock = Launcher.viewRegistry.clockView;
        PrefsStore prefs = launcher.preferences;
        Run.longPress(clock, 0, 0);
        ViewGroup chooser = (ViewGroup) launcher.overlay;
        assertEquals("BIND_VIEW", chooser.getTag());
        ChangeAppView dialog = (ChangeAppView) chooser.getChildAt(0);
        // While no clock app has been chosen, the dialog has a single entry. Tapping the overlay
        // itself closes it.
        assertEquals(1, dialog.getChildCount());
        chooser.performClick();
        assertNull(launcher.overlay);

        Run.longPress(clock, 0, 0);
        ((ViewGroup) ((ViewGroup) launcher.overlay).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("APP_LIST", launcher.overlay.getTag());
        int index = 0;
        // The app list's rows follow appList order, so the index of the clock package is also the
        // index of its row.
        while (!launcher.appList.get(index).packageName.equals("com.example.clock")) {
            index++;
        }
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) launcher.overlay).getChildAt(0)).getChildAt(0);
        list.getChildAt(index).performClick();
        assertNull(launcher.overlay);
        assertTrue(prefs.getBoolean(R.string.pref_key__is_default_clock_changed, false));
        assertEquals("com.example.clock##com.example.clock.Main", prefs.getString(R.string.pref_key__default_clock_activity_pkg, ""));

        Run.longPress(clock, 0, 0);
        dialog = (ChangeAppView) ((ViewGroup) launcher.overlay).getChildAt(0);
        // Once a choice is saved, a second entry appears. Tapping it clears the changed flag, so
        // taps go back to the alarms intent.
        assertEquals(2, dialog.getChildCount());
        dialog.getChildAt(1).performClick();
        assertNull(launcher.overlay);
        assertFalse(prefs.getBoolean(R.string.pref_key__is_default_clock_changed, true));
    }

    @Test
    public void swipesAndDoubleTapMoveThePager() {
        Launcher launcher = Run.start();
        ClockView clock = Launcher.viewRegistry.clockView;
        // The pager starts on item 2. A fling up moves to item 1, a fling down returns to item 2,
        // and a fling right goes to item 1 again.
        Run.fling(clock, 50, 100, 0, -300);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        Run.fling(clock, 50, 50, 0, 300);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        Run.fling(clock, 50, 50, 300, 0);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        // The clock's swipe left goes home (code 5).
        launcher.viewPager.setCurrentItem(0, false);
        Run.fling(clock, 150, 50, -300, 0);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        launcher.viewPager.setCurrentItem(0, false);
        Run.doubleTap(clock, 50, 50);
        assertEquals(1, launcher.viewPager.getCurrentItem());
    }
}
