/*
 * Builds the icon customization pages from the launcher's current icon style, with any saved
 * colours, gradient row and scale laid over it. Each picker page holds one ColorPickerView whose
 * ColorSelectAction edits the shared shapeConfig and then calls save, so every page changes the
 * same config and writes it back to preferences.
 */
package customize;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.Launcher;
import com.alvaria.classiclauncher2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import actions.ColorSelectAction;
import app.core.PrefsStore;
import app.icons.ColorParser;
import app.shape.ShapeConfig;

/**
 * The icon customization screen's source: one page per type, each changing the launcher's current
 * style as customized so far.
 */
public final class CustomizationPages {
    public static final ArrayList<RelativeLayout> pages = new ArrayList<>();
    public final Launcher context;
    public final List<String> pageTypes = Arrays.asList("ICON_GRADIENT", "BG_COLOR", "ICON_PADDING", "ICON_COLOR", "NEON_GRADIENT", "BG_GRADIENT");
    public final int pageCount = pageTypes.size();
    public int currentIndex;
    public final ShapeConfig shapeConfig;

    public CustomizationPages(Launcher launcher) {
        context = launcher;
        shapeConfig = LauncherPages.createConfig(launcher.getIconStyle());
        // Saved colours and gradient replace the style's own only when non-empty; the scale is
        // always taken from the saved values.
        IconGridBuilder.IconStyle saved = new IconGridBuilder.IconStyle(launcher.preferences);
        if (saved.getColors().length > 0) {
            shapeConfig.colors = saved.getColors();
        }
        if (saved.getGradients().length > 0) {
            shapeConfig.gradientColors = new String[][] {saved.getGradients()};
        }
        shapeConfig.scale = saved.getScale();
    }

    public RelativeLayout buildGradientPage() {
        // The picker gets the gradient row array itself, so a colour that ColorSelectAction shifts
        // into that row is ringed without rebuilding the page.
        return buildPickerPage(shapeConfig.gradientColors[0], 0);
    }

    public RelativeLayout buildBackgroundPage() {
        // Code 1 makes ColorSelectAction write colors[0]; code 3 below writes colors[1].
        return buildPickerPage(new String[] {shapeConfig.colors[0]}, 1);
    }

    public RelativeLayout buildIconColorPage() {
        return buildPickerPage(new String[] {shapeConfig.colors[1]}, 3);
    }

    private RelativeLayout buildPickerPage(String[] current, int code) {
        RelativeLayout page = new RelativeLayout(context);
        // A full-size transparent page holding one centred picker.
        ColorParser.applyBackground(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, page);
        ColorPickerView picker = ColorPickerView.create(context);
        picker.setColorCode(current);
        picker.setOnColorSelectListener(new ColorSelectAction(this, picker, code));
        page.addView(picker);
        return page;
    }

    /**
     * Stores the colours, the gradient row and the scale, which the icon style screen reads back
     * for the current style.
     */
    public void save() {
        PrefsStore prefs = context.preferences;
        // Each list is comma-joined; for example, {"FF3232","FFFFFF"} becomes "FF3232,FFFFFF".
        prefs.putString(R.string.pref_key__icon_colors, String.join(",", shapeConfig.colors));
        prefs.putString(R.string.pref_key__icon_gradient, String.join(",", shapeConfig.gradientColors[0]));
        prefs.putFloat(R.string.pref_key__icon_padding, shapeConfig.scale);
    }
}
