/*
 * Opens the settings screen of a started Launcher by clicking its options button, then checks what
 * the controls on that screen write and spread. openSettings returns the launcher's overlay cast
 * to ViewPager. column reaches a page's controls through the pager adapter's SettingsPanel source.
 * tapSwatch turns a grid cell of the colour picker into the touch point at that cell's centre.
 * Each test starts its own Launcher and reads results straight from public fields and the
 * PrefsStore.
 */
package com.alvaria.classiclauncher2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.PrefsStore;
import app.pages.LauncherPagerAdapter;
import app.widget.CurrentWeatherView;
import app.widget.SearchButtonView;
import customize.ColorPickerView;
import settings.SettingsPanel;

/**
 * The settings screen, opened from the started Launcher's options button.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static ViewPager openSettings(Launcher launcher) {
        // The options button is the second child of the drawer's root layout. Clicking it is
        // expected to set the launcher's overlay to the settings pager.
        launcher.appDrawerLayout.rootLayout.getChildAt(1).performClick();
        return (ViewPager) launcher.overlay;
    }

    /** The column of settings page 0 or 1. */
    static ViewGroup column(ViewPager settings, int page) {
        SettingsPanel panel = (SettingsPanel) ((LauncherPagerAdapter) settings.getAdapter()).source;
        // items holds one view per page, and the controls sit in that view's first child. The
        // child indices used by the tests are positions inside it.
        return (ViewGroup) panel.items.get(page).getChildAt(0);
    }

    static void tapSwatch(ColorPickerView picker, int column, int row) {
        // Cells are swatch + gap apart. Rows start one gap down, while columns start at zero. For
        // example, with swatch 40 and gap 10, column 5, row 0 is touched at (270, 30).
        float step = picker.swatch + picker.gap;
        Run.tap(picker, column * step + picker.swatch / 2f, picker.gap + row * step + picker.swatch / 2f);
    }

    @Test
    public void optionsButtonOpensTheSettingsScreenAndBackClosesIt() {
        Launcher launcher = Run.start();
        ViewPager settings = openSettings(launcher);
        assertEquals("SETTINGS", settings.getTag());
        // The screen has two pages, the first with five controls and the second with two.
        assertEquals(2, settings.getAdapter().getCount());
        assertEquals(5, column(settings, 0).getChildCount());
        assertEquals(2, column(settings, 1).getChildCount());
        launcher.onBackPressed();
        assertNull(launcher.overlay);
        // Back must also detach the pager from its parent, not only clear the overlay field.
        assertNull(settings.getParent());
    }

    @Test
    public void dailyWallpaperSwitchWritesTheSetting() {
        Launcher launcher = Run.start();
        Switch wallpaper = (Switch) column(openSettings(launcher), 0).getChildAt(0);
        assertFalse(wallpaper.isChecked());
        wallpaper.performClick();
        // The fallback is false here and true at the next check, so each assertion passes only if
        // the switch wrote exactly that value.
        assertTrue(launcher.preferences.getBoolean(R.string.pref_key__wallpaper_change, false));
        wallpaper.performClick();
        assertFalse(launcher.preferences.getBoolean(R.string.pref_key__wallpaper_change, true));
    }

    @Test
    public void temperatureUnitConvertsTheWidgetsAtOnce() {
        Launcher launcher = Run.start();
        // The wait lets the widget's delayed load run. With nothing stored it shows 7 °C, which is
        // 44.6 °F and is shown as 45.
        Run.idle(400);
        CurrentWeatherView current = (CurrentWeatherView) launcher.appDrawerLayout.bottomPanel.getChildAt(0);
        RadioGroup units = (RadioGroup) column(openSettings(launcher), 0).getChildAt(2);
        // Child 1 of the unit group selects Fahrenheit and child 0 selects Celsius. The stored
        // unit reads back as uppercase "F".
        units.getChildAt(1).performClick();
        assertEquals("F", launcher.preferences.getTemperatureUnit());
        assertEquals("45°F", current.temperatureText);
        units.getChildAt(0).performClick();
        assertEquals("7°C", current.temperatureText);
    }

    @Test
    public void themeSwatchSetsStoresAndSpreadsTheColour() {
        Launcher launcher = Run.start();
        PrefsStore prefs = launcher.preferences;
        ColorPickerView picker = (ColorPickerView) column(openSettings(launcher), 0).getChildAt(4);
        // Before any tap, the picker holds the default theme colour as a one-element array.
        assertArrayEquals(new String[] {"FF3232"}, picker.colorCode);
        // Column 5 of row 0 is expected to be the 3264FF swatch.
        tapSwatch(picker, 5, 0);
        assertEquals("3264FF", launcher.themeColor);
        assertEquals("3264FF", prefs.getString(R.string.pref_key__theme_color, ""));
        assertArrayEquals(new String[] {"3264FF"}, picker.colorCode);
        ViewGroup searchGroup = (ViewGroup) launcher.appDrawerLayout.rootLayout.getChildAt(0);
        // Both the search button and the registered clock must receive the new colour, not just
        // the picker.
        assertEquals("3264FF", ((SearchButtonView) ((ViewGroup) searchGroup.getChildAt(1)).getChildAt(0)).colorHex);
        assertEquals("3264FF", Launcher.viewRegistry.clockView.colorHex);
        // A second start builds a new activity, so the colour can only come from the stored
        // preference.
        assertEquals("3264FF", Run.start().getThemeColor());
    }
}
