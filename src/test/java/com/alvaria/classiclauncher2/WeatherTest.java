/*
 * Tests the current-weather widget in the bottom panel and the forecast widget in the root
 * layout's third child. The tests cover loading of stored values and unit conversion. They also
 * cover how touches on the widgets open the weather screen, zoom the pages or move the pager.
 * prefs opens a PrefsStore on the application so that values can be stored before the Launcher
 * starts. current and forecast find the two widgets by fixed child indices.
 */
package com.alvaria.classiclauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppHelper;
import app.core.PrefsStore;
import app.widget.CurrentWeatherView;
import app.widget.ForecastView;
import core.AnimationState;

/**
 * The two weather widgets of the started Launcher's home page and the weather screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private static PrefsStore prefs() {
        // A store on the application context lets tests seed values before start, and the Launcher
        // is expected to read them.
        return new PrefsStore(RuntimeEnvironment.getApplication());
    }

    private static CurrentWeatherView current(Launcher launcher) {
        return (CurrentWeatherView) launcher.appDrawerLayout.bottomPanel.getChildAt(0);
    }

    private static ForecastView forecast(Launcher launcher) {
        return (ForecastView) ((ViewGroup) launcher.appDrawerLayout.rootLayout.getChildAt(2)).getChildAt(1);
    }

    @Test
    public void storedWeatherLoads350msAfterAttachAsStoredInCelsius() {
        Launcher launcher = Run.start();
        CurrentWeatherView current = current(launcher);
        ForecastView forecast = forecast(launcher);
        PrefsStore prefs = launcher.preferences;
        prefs.putString(R.string.pref_key__temp_unit, "c");
        prefs.putInt(R.string.pref_key__temp_current, 21);
        prefs.putString(R.string.pref_key__temp_condition, "Rain");
        prefs.putString(R.string.pref_key__temp_detail, "Wind 5 km/h");
        prefs.putInt(R.string.pref_key__temp_day1_low, 3);
        prefs.putInt(R.string.pref_key__temp_day1_high, 9);
        prefs.putInt(R.string.pref_key__temp_day5_low, -2);
        prefs.putInt(R.string.pref_key__temp_day5_high, 4);
        // Detaching and re-attaching each widget restarts its attach-time load, so it picks up the
        // values just stored.
        for (ViewGroup view : new ViewGroup[] {current, forecast}) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
            parent.addView(view);
        }
        // At 300 ms the delayed load has not run and the defaults still show. At 400 ms, past 350
        // ms, it has run.
        Run.idle(300);
        assertEquals("7°C", current.temperatureText);
        Run.idle(100);
        // The unit is shown as stored, as lowercase c, while the numbers are taken as Celsius.
        assertEquals("21°c", current.temperatureText);
        assertEquals("Rain", current.conditionText);
        assertEquals("Wind 5 km/h", current.detailText);
        assertEquals("3-9°c", forecast.temperatureRange1);
        // The negative low is joined with a plain hyphen, which gives -2-4.
        assertEquals("-2-4°c", forecast.temperatureRange5);
        assertEquals(AppHelper.getDayName(1), forecast.dayName1);
        assertEquals(AppHelper.getDayName(5), forecast.dayName5);
    }

    @Test
    public void fahrenheitConvertsTheStoredCelsius() {
        PrefsStore prefs = prefs();
        prefs.putString(R.string.pref_key__temp_unit, "F");
        prefs.putInt(R.string.pref_key__temp_day2_low, 3);
        prefs.putInt(R.string.pref_key__temp_day2_high, -40);
        Launcher launcher = Run.start();
        Run.idle(400);
        // Nothing stored: 7 and "Clear".
        assertEquals("45°F", current(launcher).temperatureText);
        assertEquals("Clear", current(launcher).conditionText);
        // 3 °C is 37.4 °F, shown as 37, and -40 is the same in both scales, so the joined range
        // reads 37--40.
        assertEquals("37--40°F", forecast(launcher).temperatureRange2);
        // Day 3 has nothing stored and reads as 0 °C, which is 32 °F.
        assertEquals("32-32°F", forecast(launcher).temperatureRange3);
    }

    @Test
    public void tapInTheHitAreaOpensTheWeatherScreenAndBackClosesIt() {
        prefs().putInt(R.string.pref_key__temp_current, 12);
        Launcher launcher = Run.start();
        CurrentWeatherView current = current(launcher);
        int width = current.getWidth();
        int height = current.getHeight();
        // This point lies just right of the left quarter, outside the hit area.
        Run.tap(current, width / 4f + 2, height / 2f);
        assertNull(launcher.overlay);
        // This point has the same x as the accepted tap but sits at 80% of the height, which is
        // also outside the hit area.
        Run.tap(current, width / 8f, height * 0.8f);
        assertNull(launcher.overlay);
        Run.tap(current, width / 8f, height / 2f);
        assertEquals("WEATHER", launcher.overlay.getTag());
        // The screen's first child shows the stored current temperature, 12, in the default
        // Celsius.
        assertEquals("12°C", ((TextView) ((ViewGroup) launcher.overlay).getChildAt(0)).getText().toString());
        launcher.onBackPressed();
        assertNull(launcher.overlay);

        ForecastView forecast = forecast(launcher);
        // A tap at the forecast's centre opens the same screen.
        Run.tap(forecast, forecast.getWidth() / 2f, forecast.getHeight() / 2f);
        assertEquals("WEATHER", launcher.overlay.getTag());
    }

    @Test
    public void longPressZoomsThePagesOutOnceAndBackZoomsThemIn() {
        Launcher launcher = Run.start();
        CurrentWeatherView current = current(launcher);
        Run.longPress(current, current.getWidth() - 1, 1);
        Run.idle(500);
        assertTrue(AnimationState.started);
        // The first long press starts the zoom, which scales the pages to 0.8.
        assertEquals(0.8f, launcher.sliderLayout.getScaleX(), 0.001);
        // A different scale is set so that a second zoom would show. The scale stays at 0.5, so
        // the second long press does not zoom again.
        launcher.sliderLayout.setScaleX(0.5f);
        Run.longPress(current, current.getWidth() - 1, 1);
        Run.idle(500);
        assertEquals(0.5f, launcher.sliderLayout.getScaleX(), 0.001);

        launcher.onBackPressed();
        Run.idle(500);
        assertFalse(AnimationState.started);
        // Back clears the started flag and restores both axes to a scale of 1.
        assertEquals(1f, launcher.sliderLayout.getScaleX(), 0.001);
        assertEquals(1f, launcher.sliderLayout.getScaleY(), 0.001);
    }

    @Test
    public void swipesAndTapMoveThePager() {
        Launcher launcher = Run.start();
        CurrentWeatherView current = current(launcher);
        float x = current.getWidth() * 0.75f;
        // Starting from page 0, these four flings are expected to end on pages 1, 0, 1 and 2: up
        // and left lead to page 1, right leads back to 0, and down leads to page 2.
        Run.fling(current, x, 50, 0, -300);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        Run.fling(current, x, 50, 300, 0);
        assertEquals(0, launcher.viewPager.getCurrentItem());
        Run.fling(current, x, 50, -300, 0);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        Run.fling(current, x, 50, 0, 300);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        launcher.viewPager.setCurrentItem(0, false);
        // A tap at y = 10 on the widget's right part jumps from page 0 straight to page 2.
        Run.tap(current, x, 10);
        assertEquals(2, launcher.viewPager.getCurrentItem());
    }
}
