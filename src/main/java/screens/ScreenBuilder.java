package screens;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaria.classiclauncher2.Launcher;

import app.widget.CurrentWeatherView;
import app.widget.ForecastView;

/**
 * The weather screen: the stored current weather, then the five days of the forecast. The values
 * come from the two weather widgets' own update code, so the unit rule is theirs.
 */
public final class ScreenBuilder {
    public View build() {
        Launcher launcher = Launcher.instance;
        CurrentWeatherView current = new CurrentWeatherView(launcher);
        current.prefs = launcher.preferences;
        current.updateTemperature();
        ForecastView forecast = new ForecastView(launcher);
        forecast.prefs = launcher.preferences;
        forecast.updateTemperatures();

        LinearLayout screen = new LinearLayout(launcher);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.parseColor("#E6000000"));
        int unit = launcher.unit;
        screen.setPadding(unit * 3, unit * 6, unit * 3, unit * 3);
        screen.addView(line(current.temperatureText, unit * 4));
        screen.addView(line(current.conditionText, unit * 2));
        screen.addView(line(current.detailText, unit * 2));
        String[] days = {forecast.dayName1, forecast.dayName2, forecast.dayName3, forecast.dayName4, forecast.dayName5};
        String[] ranges = {forecast.temperatureRange1, forecast.temperatureRange2, forecast.temperatureRange3, forecast.temperatureRange4, forecast.temperatureRange5};
        for (int day = 0; day < days.length; day++) {
            screen.addView(line(days[day] + "  " + ranges[day], unit * 2));
        }
        return screen;
    }

    private TextView line(String text, int size) {
        TextView view = new TextView(Launcher.instance);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTypeface(Launcher.instance.getTypeface());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return view;
    }
}
