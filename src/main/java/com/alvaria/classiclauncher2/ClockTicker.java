/*
 * Ticks once a second, comparing the current minute, hour and day against the launcher's static
 * last-seen values and, on every fifth tick, reading the system toggle states into the launcher's
 * latest-state fields. When anything changed, it posts a ClockTickUiUpdate to the UI thread; that
 * update reads these flags and resets the counter. It then reposts itself on the shared handler.
 */
package com.alvaria.classiclauncher2;

import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;
import android.provider.Settings;

import java.util.Calendar;

import util.LauncherUtils;

public final class ClockTicker implements Runnable {
    public final Launcher launcher;
    public boolean minuteChanged;
    public boolean hourChanged;
    public boolean dayChanged;

    @Override
    public final void run() {
        // Returning here also skips the repost at the end, so no further tick is scheduled while
        // the launcher is inactive.
        if(!launcher.active) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int minute = calendar.get(Calendar.MINUTE);
        minuteChanged = false;
        dayChanged = false;
        hourChanged = false;
        if(minute != Launcher.lastMinute) {
            Launcher.lastMinute = minute;
            minuteChanged = true;
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Hour and day are only checked after a minute rollover. Midnight still registers
            // because the hour also changes from 23 to 0.
            if(Launcher.lastHour != hour) {
                Launcher.lastHour = hour;
                hourChanged = true;
                int day = calendar.get(Calendar.DATE);
                if(Launcher.lastDay != day) {
                    Launcher.lastDay = day;
                    dayChanged = true;
                }
            }
        }

        // Refresh system toggle states every fifth tick
        if(++Launcher.tickCount >= 5) {
            Launcher.latestWifiState = LauncherUtils.isWifiEnabled();
            boolean isAirplaneMode = false;
            try {
                isAirplaneMode = Settings.Global.getInt(Launcher.activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
            } catch(Exception e) {
                // Unreadable setting counts as off
            }
            Launcher.latestAirplaneState = isAirplaneMode;
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            Launcher.latestBluetoothState = adapter != null ? adapter.isEnabled() : false;
            Launcher.latestLocationState = LauncherUtils.isLocationEnabled();
        }

        if(minuteChanged || hourChanged || dayChanged || Launcher.tickCount >= 5) {
            if(Launcher.activity != null) {
                Launcher.activity.runOnUiThread(new ClockTickUiUpdate(this));
            }
        }

        // Schedule the next tick at the start of the next second
        long uptime = SystemClock.uptimeMillis();
        // For an uptime of 12345 this gives 13000. An exact multiple such as 13000 waits a full
        // second, to 14000.
        long next = uptime + (1000 - (uptime % 1000));
        Launcher.handler.postAtTime(launcher.tickRunnable, next);
    }

    public ClockTicker(Launcher launcher) {
        this.launcher = launcher;
    }
}
