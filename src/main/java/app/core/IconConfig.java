/*
 * Plain data with no methods, filled elsewhere and read by AppHelper.createAppView for cell size,
 * translation and label style.
 */
package app.core;

import android.graphics.Typeface;

/**
 * Size, colours and font of one app view, as AppDrawerLayout.createConfig fills them.
 */
public final class IconConfig {
    public int width;
    public int height;
    public int labelSize;
    /**
     * The square icon's side comes from width: a width of 216 at 50 gives 108 px.
     */
    public int iconWidthPercent;
    public int iconHeightPercent;
    public int innerWidthPercent;
    public int innerHeightPercent;
    public int iconStyle;
    public String themeColor;
    public Typeface typeface;
    public String textColor;
    public boolean showLabel;
    public int offsetX;
    public int offsetY;
    public int labelPercent;
    public int[] options;
    public boolean useThemeColor;
    public boolean useThemeFont;
}
