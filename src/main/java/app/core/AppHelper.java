package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvaria.classiclauncher2.Launcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.pages.LauncherPagerAdapter;
import settings.SettingsPanel;

/**
 * App views, app starts and the overlay screens of the launcher.
 */
public final class AppHelper {
    public static boolean hasApp(int index, List apps) {
        return index < apps.size();
    }

    /**
     * The icon of app index in apps, over its label in mode 2 (the shortcut row, mode 1, is one
     * icon high), sized and coloured by the config and shifted by its offsets. A tap starts the
     * app. An index past the list gives an empty view.
     */
    public static View createAppView(List apps, int index, IconConfig config, int mode) {
        Launcher launcher = Launcher.instance;
        LinearLayout view = new LinearLayout(launcher);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setLayoutParams(new ViewGroup.LayoutParams(config.width, config.height));
        view.setTranslationX(config.offsetX);
        view.setTranslationY(config.offsetY);
        if (!hasApp(index, apps)) {
            return view;
        }
        AppEntry app = (AppEntry) apps.get(index);
        PackageManager packageManager = launcher.getPackageManager();
        ComponentName component = new ComponentName(app.packageName, app.className);
        ImageView icon = new ImageView(launcher);
        int iconSize = config.width * config.iconWidthPercent / 100;
        icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView label = new TextView(launcher);
        try {
            icon.setImageDrawable(packageManager.getActivityIcon(component));
            label.setText(packageManager.getActivityInfo(component, 0).loadLabel(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            icon.setImageDrawable(packageManager.getDefaultActivityIcon());
        }
        view.addView(icon);
        if (mode == 2 && config.showLabel) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.labelSize);
            label.setTextColor(Color.parseColor("#" + config.textColor));
            label.setTypeface(config.typeface);
            label.setGravity(Gravity.CENTER_HORIZONTAL);
            label.setSingleLine(true);
            view.addView(label);
        }
        view.setOnClickListener(v -> launchApp(app, v));
        return view;
    }

    /**
     * With packageName set, starts the activity packageName/className; with packageName null,
     * className is a package and its launch intent is started. An app that is not installed is not started.
     */
    public static void launchApp(AppEntry app, View view) {
        Launcher launcher = Launcher.instance;
        PackageManager packageManager = launcher.getPackageManager();
        Intent intent;
        if (app.packageName != null) {
            intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(app.packageName, app.className));
            if (packageManager.resolveActivity(intent, 0) == null) {
                return;
            }
        } else {
            intent = packageManager.getLaunchIntentForPackage(app.className);
            if (intent == null) {
                return;
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launcher.startActivity(intent);
    }

    /**
     * Opens the settings screen.
     */
    public static void performQuickAction() {
        showPager(new LauncherPagerAdapter(new SettingsPanel(0)), "SETTINGS");
    }

    /**
     * Shows a screen of pages over the launcher and returns its pager.
     */
    public static ViewPager showPager(PagerAdapter adapter, String tag) {
        ViewPager pager = new ViewPager(Launcher.instance);
        pager.setBackgroundColor(Color.parseColor("#E6202020"));
        pager.setAdapter(adapter);
        showScreen(pager, tag);
        return pager;
    }

    /**
     * Puts the view over the launcher as its one overlay, in place of any earlier one; back or
     * Launcher.prepareScreenSwitch takes it away.
     */
    public static void showScreen(View view, String tag) {
        Launcher launcher = Launcher.instance;
        launcher.prepareScreenSwitch();
        view.setTag(tag);
        // Taps that no control of the screen takes stay on it.
        view.setClickable(true);
        launcher.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        launcher.overlay = view;
    }

    public static void setColors(String statusBar, String navigationBar) {
        Window window = Launcher.instance.getWindow();
        window.setStatusBarColor(Color.parseColor("#" + statusBar));
        window.setNavigationBarColor(Color.parseColor("#" + navigationBar));
    }

    /**
     * The short name of the day offset days after today, such as "Mon".
     */
    public static String getDayName(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Celsius to Fahrenheit, rounded: 7 gives 45, -40 gives -40.
     */
    public static int convertTemperature(int celsius) {
        return Math.round(celsius * 9 / 5.0f + 32);
    }

    public static void setRoundedBackground(View view, String fill, String stroke, int strokeWidth, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#" + fill));
        drawable.setStroke(strokeWidth, Color.parseColor("#" + stroke));
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    public static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Launcher.instance.getResources().getDisplayMetrics());
    }
}
