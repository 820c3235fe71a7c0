package theme;

import android.graphics.Typeface;

/**
 * A widget told of theme, data and settings changes by the ViewRegistry.
 */
public interface ThemeListener {
    void onColorChanged(String colorHex);

    void onTypefaceChanged(Typeface typeface);

    void onDataChanged();

    void onSettingsChanged();
}
