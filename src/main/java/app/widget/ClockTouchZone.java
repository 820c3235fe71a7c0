/*
 * Handles input on the clock view. A press inside the clock's inset area opens either the app
 * stored in preferences, once the default-clock flag is set, or the system alarms screen. Swipes
 * and double taps are forwarded to the launcher as numbered gestures. showAppChooser builds the
 * full-screen dialog for replacing the clock's target app. The zone writes the press x into the
 * shared ClockView and reads that view's unit as its edge margin, and every gesture or chooser
 * call needs the launcher's static instance to exist.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.AlarmClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.Launcher;
import com.alvaria.classiclauncher2.R;

import actions.ClickListener;
import dialogs.AppSlot;
import dialogs.ChangeAppView;
import listeners.ChoiceClickListener;
import app.core.AppEntry;
import app.core.AppHelper;
import app.core.PrefsHolder;
import core.TouchZoneBase;

public final class ClockTouchZone  extends TouchZoneBase {
    private final ClockView clock;
    /**
     * Size of the clock view, used to stop presses near its edges from launching anything.
     */
    private final int width;
    private final int height;
    /**
     * Context used to start the alarms screen; the constructor's first context goes only to the
     * base class.
     */
    private final Context context;

    public ClockTouchZone(final ClockView clock, final Context context, final int width, final int height, final Context context2) {
        super(context);
        this.clock = clock;
        this.width = width;
        this.height = height;
        this.context = context2;
    }

    /**
     * Only ACTION_DOWN counts, and only when both coordinates lie more than clock.unit inside the
     * view; with a 300 by 300 view and unit 10, x and y must be strictly between 10 and 290.
     */
    @Override
    public final void onTouch(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clock.touchX = event.getX();
            final float y = event.getY();
            final int unit = clock.unit;
            if (clock.touchX > unit && clock.touchX < this.width - unit && y > unit && y < this.height - unit) {
                if (PrefsHolder.getInstance().prefs.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
                    final String pref = PrefsHolder.getInstance().prefs.getString(R.string.pref_key__default_clock_activity_pkg, "");
                    // The preference holds package and class joined by "##", as in
                    // "a.b##a.b.Main"; a value without the separator gives an empty class name,
                    // and an empty value gives an empty package too.
                    final String[] parts = pref.split("##");
                    final String pkg = parts.length > 0 ? parts[0] : "";
                    final String clazz = parts.length > 1 ? parts[1] : "";
                    final AppEntry app = new AppEntry();
                    app.className = clazz;
                    app.packageName = pkg;
                    app.i = false;
                    AppHelper.launchApp(app, null);
                } else {
                    // NEW_TASK is needed because the start comes from a plain Context, and the
                    // resolveActivity check skips the start when no app handles the intent instead
                    // of letting startActivity throw.
                    final Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Builds a dimmed backdrop holding a centered dialog with one or two rows and hands it to
     * AppHelper.showScreen; the AppSlot named CLOCK is made the launcher's active popup before any
     * view exists.
     */
    @Override
    public final void showAppChooser() {
        final AppSlot stickyApp = new AppSlot();
        stickyApp.name = "CLOCK";
        Launcher.instance.activePopup = stickyApp;
        AppHelper.setColors("D9000000", "D9000000");
        final Launcher launcher = Launcher.instance;
        final int size = launcher.screenWidth;
        final int margin = size / 40;
        // With screenWidth 1080: margin 27, dialog 900 wide, 585 high when stickyApp.isAppChanged() is true
        // and 270 otherwise, items 720 by 128.
        final int dialogWidth = size - size / 6;
        final int dialogHeight = stickyApp.isAppChanged() ? dialogWidth * 65 / 100 : dialogWidth * 30 / 100;
        final int itemWidth = dialogWidth - dialogWidth / 5;
        final int itemHeight = dialogWidth / 7;
        final RelativeLayout relativeLayout = new RelativeLayout(launcher);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        // Tapping the backdrop goes to ClickListener with code 5; the dialog is made clickable
        // below so taps on it are consumed there and never reach the backdrop.
        relativeLayout.setOnClickListener(new ClickListener(stickyApp, 5));
        Launcher.instance.prepareScreenSwitch();
        final ChangeAppView changeAppView = new ChangeAppView(launcher, dialogWidth, dialogHeight);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        changeAppView.setLayoutParams(layoutParams);
        changeAppView.setClickable(true);
        changeAppView.setBackgroundColor(Color.TRANSPARENT);

        final String string = launcher.getResources().getString(R.string.changeApp);
        final View changeView = AppSlot.createRow(margin, dialogWidth, itemWidth, itemHeight, R.drawable.ic_change_app, launcher, string);
        // With two rows the change row sits above center and the reload row below: at 585 high and
        // 128-high rows they land at y 126.1 and 343.7, while a lone row lands at y 71 in a
        // 270-high dialog, centered.
        if (stickyApp.isAppChanged()) {
            changeView.setY(dialogHeight / 2.0f - itemHeight * 1.3f);
        } else {
            changeView.setY(dialogHeight / 2.0f - itemHeight / 2.0f);
        }
        changeAppView.addView(changeView);
        if (stickyApp.isAppChanged()) {
            final View reloadView = AppSlot.createRow(margin, dialogWidth, itemWidth, itemHeight, R.drawable.ic_reload, launcher, launcher.getResources().getString(R.string.set_default_app));
            reloadView.setY(dialogHeight / 2.0f + itemHeight * 0.4f);
            changeAppView.addView(reloadView);
            // The reload row reports choice 0 and the change row choice 1 through the same
            // listener type.
            reloadView.setOnClickListener(new ChoiceClickListener(0));
        }
        changeView.setOnClickListener(new ChoiceClickListener(1));
        relativeLayout.addView(changeAppView);
        AppHelper.showScreen(relativeLayout, "BIND_VIEW");
    }

    /**
     * Each gesture maps to a fixed launcher code: up 1, down 2, double tap 3, right 4, left 5.
     */
    @Override
    public final void onSwipeRight() {
        Launcher.instance.handleGesture(4);
    }

    @Override
    public final void onSwipeUp() {
        Launcher.instance.handleGesture(1);
    }

    @Override
    public final void onSwipeDown() {
        Launcher.instance.handleGesture(2);
    }

    @Override
    public final void onDoubleTap() {
        Launcher.instance.handleGesture(3);
    }

    @Override
    public final void onSwipeLeft() {
        Launcher.instance.handleGesture(5);
    }
}
