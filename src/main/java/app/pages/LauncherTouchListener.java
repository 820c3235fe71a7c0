/*
 * Maps TouchZoneBase's four fling directions to Launcher.handleGesture codes: up gives 1, down 2,
 * left 3 (next page) and right 4 (previous page).
 */
package app.pages;

import com.alvaria.classiclauncher2.Launcher;

import core.TouchZoneBase;

/**
 * Swipes on a page move the launcher's pager through handleGesture.
 */
public final class LauncherTouchListener extends TouchZoneBase {
    public final Object owner;
    public final Launcher launcher;
    public final int variant;

    public LauncherTouchListener(Object owner, Launcher launcher, int variant) {
        // The superclass builds the GestureDetector on the launcher's context; taps and long
        // presses keep their empty hooks.
        super(launcher);
        this.owner = owner;
        this.launcher = launcher;
        this.variant = variant;
    }

    @Override
    public final void onSwipeUp() {
        launcher.handleGesture(1);
    }

    @Override
    public final void onSwipeDown() {
        launcher.handleGesture(2);
    }

    @Override
    public final void onSwipeLeft() {
        launcher.handleGesture(3);
    }

    @Override
    public final void onSwipeRight() {
        launcher.handleGesture(4);
    }
}
