package app.core;

import java.util.ArrayList;
import java.util.List;

import app.widget.ClockView;
import theme.ThemeListener;
import ui.TextHolder;

/**
 * Knows the label views, the weather views and the clock that the pages were built with, and
 * hands theme, locale, settings and day changes on to them.
 */
public final class ViewRegistry {
    public final List<TextHolder> textHolders = new ArrayList<>();
    public List<ThemeListener> weatherViews;
    public ClockView clockView;

    public void register(TextHolder textHolder) {
        textHolders.add(textHolder);
    }

    public void onColorChanged(String colorHex) {
        for (TextHolder textHolder : textHolders) {
            textHolder.setText(colorHex);
        }
        for (ThemeListener weatherView : weatherViews) {
            weatherView.onColorChanged(colorHex);
        }
        clockView.colorHex = colorHex;
        clockView.invalidate();
    }

    public void onLocaleChanged() {
        for (TextHolder textHolder : textHolders) {
            textHolder.refresh();
        }
        // The forecast's day names are in the default locale.
        onDayChanged();
    }

    public void onSettingsChanged() {
        for (ThemeListener weatherView : weatherViews) {
            weatherView.onSettingsChanged();
        }
    }

    /**
     * The forecast's day names move on with the date.
     */
    public void onDayChanged() {
        for (ThemeListener weatherView : weatherViews) {
            weatherView.onDataChanged();
        }
    }
}
