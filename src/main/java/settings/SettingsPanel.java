package settings;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alvaria.classiclauncher2.Launcher;
import com.alvaria.classiclauncher2.R;

import java.util.ArrayList;

import app.core.PrefsStore;
import customize.ColorPickerView;

/**
 * The settings screen. SettingsPanel(0) is the screen's page list; SettingsPanel(1) builds the
 * page with the daily wallpaper, the temperature unit and the theme colour.
 */
public final class SettingsPanel {
    public final int type;
    public final ArrayList<RelativeLayout> items = new ArrayList<>();

    public SettingsPanel(int type) {
        this.type = type;
    }

    public RelativeLayout buildView() {
        Launcher launcher = Launcher.instance;
        PrefsStore prefs = launcher.preferences;
        RelativeLayout page = new RelativeLayout(launcher);
        LinearLayout column = new LinearLayout(launcher);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(0, launcher.unit * 4, 0, 0);
        // Centres the picker; the lines of text span the column.
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        page.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Switch wallpaper = new Switch(launcher);
        styleText(wallpaper, R.string.daily_wallpaper);
        wallpaper.setChecked(prefs.getBoolean(R.string.pref_key__wallpaper_change, false));
        wallpaper.setOnCheckedChangeListener((button, checked) -> prefs.putBoolean(R.string.pref_key__wallpaper_change, checked));
        column.addView(wallpaper);

        column.addView(label(launcher, R.string.temperature_unit));
        RadioGroup units = new RadioGroup(launcher);
        units.setOrientation(LinearLayout.HORIZONTAL);
        units.setPadding(launcher.unit * 2, 0, 0, 0);
        for (String unit : new String[] {"C", "F"}) {
            RadioButton button = new RadioButton(launcher);
            button.setId(View.generateViewId());
            button.setText("°" + unit);
            button.setTextColor(Color.WHITE);
            button.setChecked(unit.equalsIgnoreCase(prefs.getTemperatureUnit()));
            button.setOnClickListener(v -> {
                prefs.putString(R.string.pref_key__temp_unit, unit);
                Launcher.viewRegistry.onSettingsChanged();
            });
            units.addView(button);
        }
        column.addView(units);

        column.addView(label(launcher, R.string.theme_color));
        ColorPickerView picker = ColorPickerView.create(launcher);
        picker.setColorCode(new String[] {launcher.themeColor});
        picker.setOnColorSelectListener(hex -> {
            launcher.themeColor = hex;
            prefs.putString(R.string.pref_key__theme_color, hex);
            Launcher.viewRegistry.onColorChanged(hex);
            picker.setColorCode(new String[] {hex});
        });
        column.addView(picker);
        return page;
    }

    /**
     * A white line of text for the settings pages.
     */
    public static TextView label(Context context, int text) {
        TextView view = new TextView(context);
        styleText(view, text);
        return view;
    }

    private static void styleText(TextView view, int text) {
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTypeface(Launcher.instance.getTypeface());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, Launcher.instance.unit * 2);
        int unit = Launcher.instance.unit;
        view.setPadding(unit * 2, unit, unit * 2, unit);
    }
}
