/*
 * Tests the once-a-second ClockTicker of a started Launcher through the Launcher static fields it
 * updates. These are the last minute, hour and day, the tick count, and four cached radio and
 * location flags. Setting a last value to -1 forces the next tick to see a change. setStates
 * switches WiFi, airplane mode, Bluetooth and location on or off through the platform services and
 * their shadows, and cachedStates reads the cached flags in that same order. A WallpaperManager
 * shadow records the bitmap that the daily wallpaper work sets.
 */
package com.alvaria.classiclauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.core.PrefsStore;
import app.widget.ForecastView;

/**
 * The ClockTicker of the started Launcher. Run.idle moves the looper's clock, which runs the ticks;
 * the time of day that a tick reads stays the real one, so the tests clear the last values.
 */
@RunWith(RobolectricTestRunner.class)
public class TickerTest {
    /**
     * Robolectric 4.18.1's own WallpaperManager shadow needs an SDK 36 class, so on SDK 35 this
     * one takes its place: it keeps the bitmap last set.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * This field is static and outlives a test, so the wallpaper test clears it before
         * starting.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            wallpaper = fullImage;
            // A nonzero result reports success, as the platform's setBitmap does.
            return 1;
        }
    }

    private static void dayChangeTick() {
        Launcher.lastMinute = -1;
        Launcher.lastHour = -1;
        Launcher.lastDay = -1;
        // With all three last values cleared, the next tick sees minute, hour and day change, as
        // at midnight.
        Run.idle(1000);
    }

    private static void setStates(Launcher launcher, boolean on) {
        launcher.getSystemService(WifiManager.class).setWifiEnabled(on);
        // Airplane mode is a global setting, so writing the setting is enough to switch it.
        Settings.Global.putInt(launcher.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on ? 1 : 0);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        shadowOf(launcher.getSystemService(LocationManager.class)).setLocationEnabled(on);
    }

    private static boolean[] cachedStates() {
        return new boolean[] {Launcher.cachedWifiState, Launcher.cachedAirplaneState, Launcher.cachedBluetoothState, Launcher.cachedLocationState};
    }

    @Test
    public void ticksAtEachSecondWhileResumedAndSetsTheChangeFlags() {
        Launcher launcher = Run.start();
        ClockTicker ticker = launcher.tickRunnable;
        // The first tick sees every value change.
        assertTrue(ticker.minuteChanged && ticker.hourChanged && ticker.dayChanged);
        assertEquals(1, Launcher.tickCount);
        // The next tick runs at the start of the next second.
        Run.idle(999 - SystemClock.uptimeMillis() % 1000);
        assertEquals(1, Launcher.tickCount);
        Run.idle(1);
        // Nothing was cleared, so a tick within the same minute flags no change.
        assertFalse(ticker.minuteChanged || ticker.hourChanged || ticker.dayChanged);
        assertEquals(2, Launcher.tickCount);

        Launcher.lastMinute = -1;
        Run.idle(1000);
        assertTrue(ticker.minuteChanged);
        assertFalse(ticker.hourChanged || ticker.dayChanged);
        // The day is only compared when the hour changed.
        Launcher.lastMinute = -1;
        Launcher.lastDay = -1;
        Run.idle(1000);
        assertTrue(ticker.minuteChanged);
        assertFalse(ticker.hourChanged || ticker.dayChanged);
        // Four ticks have run so far: the one at start and three from idling.
        assertEquals(4, Launcher.tickCount);

        Run.controller.pause();
        Run.idle(3000);
        // While paused, no ticks run, so three seconds leave the count at four.
        assertEquals(4, Launcher.tickCount);
        Run.controller.resume();
        // Idling for zero lets the tick posted on resume run at once.
        Run.idle(0);
        // The fifth tick posts the update, which starts the count again.
        assertEquals(0, Launcher.tickCount);
    }

    @Test
    public void everyFifthTickBringsTheCachedStatesInLine() {
        Launcher launcher = Run.start();
        // The cached flags are forced false while the real states go true, so only a refresh can
        // bring them into line.
        Launcher.cachedWifiState = Launcher.cachedAirplaneState = Launcher.cachedBluetoothState = Launcher.cachedLocationState = false;
        setStates(launcher, true);
        Run.idle(3000);
        // Three further ticks bring the count to four without a refresh.
        assertEquals(4, Launcher.tickCount);
        assertFalse(cachedStates()[0] || cachedStates()[1] || cachedStates()[2] || cachedStates()[3]);
        Run.idle(1000);
        // The fifth tick refreshes all four cached flags.
        assertTrue(cachedStates()[0] && cachedStates()[1] && cachedStates()[2] && cachedStates()[3]);
        setStates(launcher, false);
        // Five seconds take in a refresh again, so the flags follow the states back to false.
        Run.idle(5000);
        assertFalse(cachedStates()[0] || cachedStates()[1] || cachedStates()[2] || cachedStates()[3]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = WallpaperShadow.class)
    public void dayChangeMovesTheForecastOnAndSetsTheDailyWallpaperOncePerDate() {
        WallpaperShadow.wallpaper = null;
        Launcher launcher = Run.start();
        Run.idle(400);
        // The start's tick was a day change, with the daily wallpaper off.
        assertNull(WallpaperShadow.wallpaper);

        PrefsStore prefs = launcher.preferences;
        // Day 1's stored range stays hidden until a day change moves the forecast on. A plain tick
        // still shows 0-0°C.
        prefs.putInt(R.string.pref_key__temp_day1_low, 11);
        prefs.putInt(R.string.pref_key__temp_day1_high, 17);
        prefs.putBoolean(R.string.pref_key__wallpaper_change, true);
        ForecastView forecast = (ForecastView) ((ViewGroup) launcher.appDrawerLayout.rootLayout.getChildAt(2)).getChildAt(1);
        Run.idle(1000);
        assertEquals("0-0°C", forecast.temperatureRange1);
        assertNull(WallpaperShadow.wallpaper);

        dayChangeTick();
        assertEquals("11-17°C", forecast.temperatureRange1);
        Bitmap wallpaper = WallpaperShadow.wallpaper;
        // The centre pixel of the generated wallpaper has the default theme colour FF3232.
        assertEquals(0xFFFF3232, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
        int type = prefs.getInt(R.string.pref_key__wallpaper_type, -1);
        assertTrue(type >= 0 && type <= 128);
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        // The stored date is written in dd/MM/yyyy form for the default locale.
        assertEquals(today, prefs.getString(R.string.pref_key__wallpaper_change_date, ""));

        dayChangeTick();
        // A second day change on the same date leaves the recorded bitmap untouched, so no new
        // wallpaper was set.
        assertSame(wallpaper, WallpaperShadow.wallpaper);
    }
}
