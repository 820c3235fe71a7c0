/*
 * Wraps one SharedPreferences file named after the package plus "_preferences". Every read or
 * write resolves its resource id with context.getString first. Writes use apply, so they show in
 * memory at once and reach disk later with no result returned. The forecast getters return 0, or
 * an empty string, for values never saved.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvaria.classiclauncher2.R;

/**
 * The launcher's settings. Each key is the string resource that the id names.
 */
public final class PrefsStore {
    public final Context context;
    public final SharedPreferences preferences;

    public PrefsStore(Context context) {
        this.context = context;
        // This file name is the one PreferenceManager's default preferences use, so both see the
        // same values. MODE_PRIVATE keeps the file to this app.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Each getter throws Resources.NotFoundException if the id names no string, and
     * ClassCastException if the key holds another type.
     */
    public boolean getBoolean(int key, boolean defaultValue) {
        return preferences.getBoolean(context.getString(key), defaultValue);
    }

    public String getString(int key, String defaultValue) {
        return preferences.getString(context.getString(key), defaultValue);
    }

    public int getInt(int key, int defaultValue) {
        return preferences.getInt(context.getString(key), defaultValue);
    }

    public float getFloat(int key, float defaultValue) {
        return preferences.getFloat(context.getString(key), defaultValue);
    }

    /**
     * Each put opens its own editor, so two puts in a row are two separate applies. A getter
     * called right after still sees the new value.
     */
    public void putString(int key, String value) {
        preferences.edit().putString(context.getString(key), value).apply();
    }

    public void putBoolean(int key, boolean value) {
        preferences.edit().putBoolean(context.getString(key), value).apply();
    }

    public void putInt(int key, int value) {
        preferences.edit().putInt(context.getString(key), value).apply();
    }

    public void putFloat(int key, float value) {
        preferences.edit().putFloat(context.getString(key), value).apply();
    }

    /**
     * Colours are stored as hex without the leading '#'.
     */
    public void putColor(int key, String hex) {
        // The string is stored unchanged, so callers must drop the '#' themselves; readers such as
        // AppHelper.setColors add it back.
        putString(key, hex);
    }

    public void setWallpaperType(int type) {
        // Stored as a plain int with no range check.
        putInt(R.string.pref_key__wallpaper_type, type);
    }

    /**
     * "C" or "F"; "C" until the settings screen changes it.
     */
    public String getTemperatureUnit() {
        return getString(R.string.pref_key__temp_unit, "C");
    }

    /**
     * Temperatures come back as stored ints, 0 for a day never written; the unit from
     * getTemperatureUnit is not applied here.
     */
    public int getDay1Low() {
        return getInt(R.string.pref_key__temp_day1_low, 0);
    }

    public int getDay1High() {
        return getInt(R.string.pref_key__temp_day1_high, 0);
    }

    public int getDay2Low() {
        return getInt(R.string.pref_key__temp_day2_low, 0);
    }

    public int getDay2High() {
        return getInt(R.string.pref_key__temp_day2_high, 0);
    }

    public int getDay3Low() {
        return getInt(R.string.pref_key__temp_day3_low, 0);
    }

    public int getDay3High() {
        return getInt(R.string.pref_key__temp_day3_high, 0);
    }

    public int getDay4Low() {
        return getInt(R.string.pref_key__temp_day4_low, 0);
    }

    public int getDay4High() {
        return getInt(R.string.pref_key__temp_day4_high, 0);
    }

    public int getDay5Low() {
        return getInt(R.string.pref_key__temp_day5_low, 0);
    }

    public int getDay5High() {
        return getInt(R.string.pref_key__temp_day5_high, 0);
    }

    public String getDetailText() {
        // Returns an empty string, not null, when unset.
        return getString(R.string.pref_key__temp_detail, "");
    }
}
