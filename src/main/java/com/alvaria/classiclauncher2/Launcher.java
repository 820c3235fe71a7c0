package com.alvaria.classiclauncher2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import allapps.AllAppsPanelController;
import app.core.AppEntry;
import app.core.AppHelper;
import app.core.PrefsHolder;
import app.core.PrefsStore;
import app.core.ViewRegistry;
import app.launcher.ui.AppDrawerLayout;
import app.pages.LauncherPagerAdapter;
import app.widget.ClockView;
import core.AnimationState;
import dialogs.AppSlot;
import music.MusicPlayerHolder;
import music.MusicPlayerView;

/**
 * The home screen: a pager over the music page (0), the all-apps page (1) and the home page (2),
 * which it opens on. While it is resumed the ClockTicker runs every second.
 */
public final class Launcher extends Activity {
    public static Launcher instance;
    public static Launcher activity;
    public static Handler handler;
    public static ViewRegistry helper;
    public static ViewRegistry viewRegistry;
    public static int tickCount;
    // -1 matches no real time, so the first tick counts as a minute, hour and day change.
    public static int lastMinute = -1;
    public static int lastHour = -1;
    public static int lastDay = -1;
    public static boolean latestWifiState;
    public static boolean latestAirplaneState;
    public static boolean latestBluetoothState;
    public static boolean latestLocationState;
    public static boolean cachedWifiState;
    public static boolean cachedAirplaneState;
    public static boolean cachedBluetoothState;
    public static boolean cachedLocationState;

    public boolean active;
    public PrefsStore preferences;
    public ClockTicker tickRunnable;
    public ViewPager viewPager;
    public String themeColor;
    public int screenWidth;
    public int screenHeight;
    public int unit;
    public int dockHeight;
    public int labelSize;
    public final ArrayList<AppEntry> appList = new ArrayList<>();
    public final ArrayList<RelativeLayout> pageViews = new ArrayList<>();
    public int currentPage;
    public AppDrawerLayout appDrawerLayout;
    public SlidingUpPanelLayout slidingPanel;
    public RelativeLayout allAppsLayout;
    public AllAppsPanelController allAppsController;
    public AppSlot activePopup;
    public RelativeLayout sliderLayout;
    /** The screen that AppHelper.showScreen put over the pages, or null. */
    public View overlay;
    private Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        activity = this;
        handler = new Handler(Looper.getMainLooper());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        unit = screenWidth / 30;
        labelSize = unit;
        dockHeight = screenHeight / 8;
        preferences = PrefsHolder.getInstance().prefs;

        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : getPackageManager().queryIntentActivities(launchable, 0)) {
            AppEntry app = new AppEntry();
            app.packageName = info.activityInfo.packageName;
            app.className = info.activityInfo.name;
            appList.add(app);
        }

        viewRegistry = new ViewRegistry();
        helper = viewRegistry;
        appDrawerLayout = new AppDrawerLayout(this, this, preferences);
        themeColor = preferences.getString(R.string.pref_key__theme_color, appDrawerLayout.primaryColor);
        appDrawerLayout.musicPlayerHolder = new MusicPlayerHolder(new MusicPlayerView(this));
        ClockView.hourFormat = new SimpleDateFormat("HH", Locale.ROOT);
        ClockView.minuteFormat = new SimpleDateFormat("mm", Locale.ROOT);
        ClockView.secondFormat = new SimpleDateFormat("ss", Locale.ROOT);

        sliderLayout = new RelativeLayout(this);
        viewPager = new ViewPager(this);
        sliderLayout.addView(viewPager, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(sliderLayout);
        viewPager.setAdapter(new LauncherPagerAdapter(this));
        viewPager.setCurrentItem(appDrawerLayout.layoutPage);
        tickRunnable = new ClockTicker(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        handler.post(tickRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
        handler.removeCallbacks(tickRunnable);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        viewRegistry.onLocaleChanged();
    }

    /**
     * Closes the screen shown over the pages; else, after a long-press zoom, zooms the pages back
     * in. A home screen is never left by back.
     */
    @Override
    public void onBackPressed() {
        if (overlay != null) {
            prepareScreenSwitch();
        } else if (AnimationState.started) {
            animateView(sliderLayout, sliderLayout.getScaleX(), 1.0f, false);
            AnimationState.started = false;
        }
    }

    /**
     * Scales the view from from to to. The scale stays at to when the animation ends.
     */
    public static void animateView(View view, float from, float to, boolean keep) {
        view.setScaleX(from);
        view.setScaleY(from);
        view.animate().scaleX(to).scaleY(to).setDuration(300).start();
    }

    /**
     * Takes away the screen that AppHelper.showScreen put over the pages, if there is one.
     */
    public void prepareScreenSwitch() {
        if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
        }
    }

    /**
     * 1 (swipe up) shows the all-apps page, 2 (swipe down) and 5 the home page, 3 the next page and
     * 4 the previous one.
     */
    public void handleGesture(int code) {
        switch (code) {
            case 1:
                viewPager.setCurrentItem(appDrawerLayout.initialPage);
                break;
            case 2:
            case 5:
                viewPager.setCurrentItem(appDrawerLayout.layoutPage);
                break;
            case 3:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case 4:
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
        }
    }

    public Typeface getTypeface() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getAssets(), appDrawerLayout.fontPath);
        }
        return typeface;
    }

    public String getThemeColor() {
        return themeColor;
    }

    /**
     * The ShapeView style of the icons, 1 until the icon style screen saves another.
     */
    public int getIconStyle() {
        return preferences.getInt(R.string.pref_key__icon_style, 1);
    }

    /**
     * The colour the wallpaper is drawn in.
     */
    public String getPreset() {
        return themeColor;
    }

    public String getDefaultLabel() {
        return getString(R.string.app_name);
    }
}
