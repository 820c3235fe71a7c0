/*
 * Drives the Launcher activity under Robolectric for the tests. start resets the Launcher's and
 * AnimationState's static fields, then builds a fresh activity and brings it to the resumed state.
 * It keeps the activity's controller in a static field that later tests use to pause, resume and
 * change configuration. install registers activities with the shadow package manager so that
 * intent queries find them. The gesture helpers build MotionEvents with explicit down and event
 * times, dispatch them straight to a view, and then advance the main looper so that posted
 * callbacks run.
 */
package com.alvaria.classiclauncher2;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import core.AnimationState;

/**
 * Starts the Launcher as Android does and acts on it as a user: installs apps, touches views.
 */
final class Run {
    /**
     * Holds the controller of the most recently started activity. Each start replaces it, so
     * pause, resume and configurationChange through it act on that newest activity only.
     */
    static ActivityController<Launcher> controller;

    static Launcher start() {
        // Statics outlive a test; a new process starts with these.
        Launcher.lastMinute = -1;
        Launcher.lastHour = -1;
        Launcher.lastDay = -1;
        Launcher.tickCount = 0;
        AnimationState.started = false;
        // setup takes the activity through create, start, resume and becoming visible, as the
        // system does at launch.
        controller = Robolectric.buildActivity(Launcher.class).setup();
        return controller.get();
    }

    /** Installs an activity that answers the action, and any categories. */
    static void install(String packageName, String action, String... categories) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        // An existing entry is left alone, so installing one package twice only adds another
        // intent filter to the same component.
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // Resolving implicit intents with MATCH_DEFAULT_ONLY matches only filters that carry
        // CATEGORY_DEFAULT, so every filter gets it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String category : categories) {
            filter.addCategory(category);
        }
        packageManager.addIntentFilterForActivity(component, filter);
    }

    static void installApp(String packageName) {
        // MAIN together with LAUNCHER is the pair a home screen queries to list launchable apps.
        install(packageName, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
    }

    static Intent started(Launcher launcher) {
        // Takes the oldest activity intent the launcher started that no earlier call has read, or
        // null when none is queued.
        return shadowOf(launcher).getNextStartedActivity();
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs the tasks that come due
        // in that span.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    static void touch(View view, long downTime, long time, int action, float x, float y) {
        // The event comes from the shared pool with zero meta state, and recycle hands it back
        // after dispatch, so no caller may keep it.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap, then the wait after which it is a confirmed single tap. */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        touch(view, now, now, MotionEvent.ACTION_DOWN, x, y);
        touch(view, now, now + 50, MotionEvent.ACTION_UP, x, y);
        // The 500 ms wait outlasts the double-tap window, so a pending single-tap confirmation
        // runs before the caller checks results.
        idle(500);
    }

    static void doubleTap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        touch(view, now, now, MotionEvent.ACTION_DOWN, x, y);
        touch(view, now, now + 50, MotionEvent.ACTION_UP, x, y);
        // The second press starts 100 ms after the first release, inside the double-tap window, so
        // the two presses read as one double tap rather than two taps.
        touch(view, now + 150, now + 150, MotionEvent.ACTION_DOWN, x, y);
        touch(view, now + 150, now + 200, MotionEvent.ACTION_UP, x, y);
        idle(500);
    }

    static void longPress(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        touch(view, now, now, MotionEvent.ACTION_DOWN, x, y);
        // Idling while the finger is down lets the long-press timeout fire before the release. The
        // UP event keeps the same downTime so that it belongs to the same gesture.
        idle(1000);
        touch(view, now, now + 1000, MotionEvent.ACTION_UP, x, y);
    }

    /** A quick swipe from (x, y) by (dx, dy). */
    static void fling(View view, float x, float y, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        touch(view, now, now, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 4; step++) {
            // Four moves, 10 ms apart, each cover another quarter of the offset. For example, dy =
            // -300 gives y - 75, y - 150, y - 225 and y - 300 at 10, 20, 30 and 40 ms, which is
            // about 6000 px/s.
            touch(view, now, now + step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 4, y + dy * step / 4);
        }
        touch(view, now, now + 50, MotionEvent.ACTION_UP, x + dx, y + dy);
        idle(500);
    }
}
