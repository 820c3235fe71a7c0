package actions;

import android.view.View;

import com.alvaria.classiclauncher2.Launcher;
import com.alvaria.classiclauncher2.R;

import app.shape.ShapeConfig;
import customize.LauncherPages;

/**
 * A tap on the icon style screen makes the style of the page shown the launcher's icon style,
 * saved, and closes the screen.
 */
public final class IconStyleSelectAction implements View.OnClickListener {
    public final LauncherPages pages;
    public final int action;

    public IconStyleSelectAction(LauncherPages pages, int action) {
        this.pages = pages;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ShapeConfig shown = pages.shapeConfigs.get(pages.pager.getCurrentItem());
        Launcher.instance.preferences.putInt(R.string.pref_key__icon_style, shown.style);
        Launcher.instance.prepareScreenSwitch();
    }
}
