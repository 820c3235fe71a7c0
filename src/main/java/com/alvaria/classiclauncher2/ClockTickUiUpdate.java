/*
 * Runs on the UI thread after a clock tick to act on the flags the ticker set. On a new day it
 * notifies the launcher helper. If the wallpaper-change preference is on and the saved change date
 * is not today, it picks a random wallpaper type, builds a view a little larger than the real
 * screen, installs it and records today. On every fifth tick it resets the shared tick counter and
 * brings the cached wifi, airplane, Bluetooth and location flags in line with the latest values
 * the ticker read.
 */
package com.alvaria.classiclauncher2;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import util.LauncherUtils;
import wallpaper.WallpaperViewFactory;

public final class ClockTickUiUpdate implements Runnable {
    /**
     * Supplies the minute, hour and day flags, plus the launcher whose preferences, window manager
     * and wallpaper this update uses.
     */
    public final ClockTicker clockTicker;

    @Override
    public final void run() {
        if(clockTicker.minuteChanged) {
            Objects.requireNonNull(Launcher.helper);
        }
        if(clockTicker.hourChanged) {
            Objects.requireNonNull(Launcher.helper);
            Objects.requireNonNull(Launcher.helper);
        }
        if(clockTicker.dayChanged) {
            Objects.requireNonNull(Launcher.helper);
            Launcher.helper.onDayChanged();
            if(clockTicker.launcher.preferences.getBoolean(R.string.pref_key__wallpaper_change,false)) {
                String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                // The saved string uses the same dd/MM/yyyy form as today, so this comparison
                // limits the swap to once per calendar day.
                if(!today.equals(clockTicker.launcher.preferences.getString(R.string.pref_key__wallpaper_change_date,"03/05/2023"))) {
                    Random random = new Random();
                    // Gives a type from 0 to 128 inclusive. It is saved to preferences before the
                    // view is built, so it stays recorded even when creation throws and the
                    // fallback runs.
                    int wallpaperType = random.nextInt(129);
                    String preset = Launcher.activity.getPreset();
                    clockTicker.launcher.preferences.setWallpaperType(wallpaperType);
                    DisplayMetrics metrics = new DisplayMetrics();
                    clockTicker.launcher.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                    int widthPixels = metrics.widthPixels;
                    int heightPixels = metrics.heightPixels;
                    float ratio = (float) widthPixels / heightPixels;
                    // Wallpaper is drawn slightly larger than the screen
                    int height = LauncherUtils.getScreenPadding() + heightPixels;
                    // Width gets the padding scaled by the aspect ratio, so the enlarged wallpaper
                    // keeps the screen's shape. For a 1080x2400 screen and a padding of 100,
                    // height is 2500 and width is 1080 + 45 = 1125.
                    int width = (int) (LauncherUtils.getScreenPadding() * ratio) + widthPixels;
                    try {
                        View wallpaperView = WallpaperViewFactory.create(wallpaperType,clockTicker.launcher,width,height,preset,-1,false);
                        wallpaperView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                        wallpaperView.setBackgroundColor(Color.TRANSPARENT);
                        LauncherUtils.setViewAsWallpaper(wallpaperView, clockTicker.launcher, width, height);
                    } catch(Exception e) {
                        // Fall back to the first wallpaper type
                        View wallpaperView = WallpaperViewFactory.create(1,clockTicker.launcher,width,height,preset,0,false);
                        wallpaperView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                        wallpaperView.setBackgroundColor(Color.TRANSPARENT);
                        LauncherUtils.setViewAsWallpaper(wallpaperView, clockTicker.launcher, width, height);
                    }
                    // Reached after either branch, so a failed first attempt still counts as
                    // today's change. An exception thrown by the fallback skips this line and
                    // leaves the saved date unchanged.
                    clockTicker.launcher.preferences.putString(R.string.pref_key__wallpaper_change_date, today);
                }
            }
        }
        // ClockTicker increments tickCount and only this block resets it, so the sync runs once
        // per five ticks. Each flip below makes the cached value equal the latest one, because the
        // two booleans are known to differ.
        if(Launcher.tickCount >= 5) {
            Launcher.tickCount = 0;
            if(Launcher.cachedWifiState != Launcher.latestWifiState) {
                Launcher.cachedWifiState = !Launcher.cachedWifiState;
                Objects.requireNonNull(Launcher.helper);
            }
            if(Launcher.cachedAirplaneState != Launcher.latestAirplaneState) {
                Launcher.cachedAirplaneState = !Launcher.cachedAirplaneState;
                Objects.requireNonNull(Launcher.helper);
            }
            if(Launcher.cachedBluetoothState != Launcher.latestBluetoothState) {
                Launcher.cachedBluetoothState = !Launcher.cachedBluetoothState;
                Objects.requireNonNull(Launcher.helper);
            }

            if(Launcher.cachedLocationState != Launcher.latestLocationState) {
                Launcher.cachedLocationState = !Launcher.cachedLocationState;
                Objects.requireNonNull(Launcher.helper);
            }

            Objects.requireNonNull(Launcher.helper);
        }
    }

    public ClockTickUiUpdate(ClockTicker clockTicker) {
        this.clockTicker = clockTicker;
    }
}
