package customize;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alvaria.classiclauncher2.Launcher;

import java.util.ArrayList;

import app.shape.ShapeConfig;

/**
 * The icon style screen's source: one page per ShapeView style, 0 to 6, each a screen-sized
 * preview of the icons in that style.
 */
public final class LauncherPages {
    public static final float defaultScale = 0.8f;
    public final Launcher context;
    public final int pageWidth;
    public final int pageHeight;
    public final int pageCount = 7;
    public final ArrayList<ShapeConfig> shapeConfigs = new ArrayList<>();
    public final ArrayList<RelativeLayout> pageViews = new ArrayList<>();
    public ViewPager pager;

    public LauncherPages(Launcher launcher) {
        context = launcher;
        pageWidth = launcher.screenWidth;
        pageHeight = launcher.screenHeight;
        for (int style = 0; style < pageCount; style++) {
            shapeConfigs.add(createConfig(style));
        }
    }

    /**
     * A style's look before any customization: the theme colour behind, white in front, a dark
     * grey for the second outline, and a three-colour gradient.
     */
    public static ShapeConfig createConfig(int style) {
        ShapeConfig config = new ShapeConfig();
        config.style = style;
        config.colors = new String[] {Launcher.instance.getThemeColor(), "FFFFFF", "262626"};
        config.gradientColors = new String[][] {{"FF3232", "FFC832", "32C8FF"}};
        config.scale = defaultScale;
        return config;
    }
}
