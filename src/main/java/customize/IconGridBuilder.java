package customize;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.alvaria.classiclauncher2.Launcher;
import com.alvaria.classiclauncher2.R;

import java.util.ArrayList;

import app.core.PrefsStore;
import app.icons.CameraIcon;
import app.icons.PlaceholderIcon;
import app.shape.ShapeConfig;
import app.shape.ShapeView;

/**
 * Builds the icons of one style preview. The adapter sets the sizes; prepare reads the screen and
 * the saved customization.
 */
public final class IconGridBuilder {
    public Launcher context;
    public int iconIndex;
    public int cellWidth;
    public int baseWidth;
    public int baseHeight;
    public int scaledHeight;
    public int width;
    public int height;
    public int iconAreaWidth;
    public int iconAreaHeight;
    public int gridWidth;
    public int iconSize;
    public int topMargin;
    public ShapeConfig shapeConfig;
    public IconStyle iconStyle;
    public ArrayList<String> labels;

    public final void prepare() {
        context = Launcher.instance;
        baseWidth = context.screenWidth;
        baseHeight = context.screenHeight;
        topMargin = cellWidth / 100;
        iconStyle = new IconStyle(context.preferences);
    }

    /**
     * The icon for label in the preview's style, size pixels square: the camera has its own
     * drawing, the others' art is missing and each shows a plain disc.
     */
    public final View createIcon(int size, String label) {
        shapeConfig.size = size;
        ShapeView icon = "camera".equals(label) ? new CameraIcon(context, shapeConfig) : new PlaceholderIcon(context, shapeConfig);
        icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        icon.setBackgroundColor(Color.TRANSPARENT);
        return icon;
    }

    /**
     * The saved customization of the launcher's current style: its colours, its gradient row and
     * its padding scale. The arrays are empty where nothing is saved.
     */
    public static final class IconStyle {
        private final String[] colors;
        private final String[] gradients;
        private final float scale;

        public IconStyle(PrefsStore prefs) {
            colors = split(prefs.getString(R.string.pref_key__icon_colors, ""));
            gradients = split(prefs.getString(R.string.pref_key__icon_gradient, ""));
            scale = prefs.getFloat(R.string.pref_key__icon_padding, LauncherPages.defaultScale);
        }

        private static String[] split(String joined) {
            return joined.isEmpty() ? new String[0] : joined.split(",");
        }

        public String[] getColors() {
            return colors;
        }

        public String[] getGradients() {
            return gradients;
        }

        public float getScale() {
            return scale;
        }
    }
}
