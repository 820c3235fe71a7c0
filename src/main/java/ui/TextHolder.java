package ui;

import android.graphics.Typeface;

/**
 * A label view that the ViewRegistry keeps up to date: setText takes the theme colour (or, for
 * some views, their text), refresh reloads the label from the strings after a locale change.
 */
public interface TextHolder {
    void setText(String text);

    void setTypeface(Typeface typeface);

    void refresh();
}
