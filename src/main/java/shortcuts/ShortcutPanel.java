/*
 * Builds the settings page that holds two tappable labels, each opening a full-screen pager
 * through AppHelper.showPager. One pager is fed by LauncherPages under the tag ICON_STYLE, the
 * other by CustomizationPages under CUSTOMIZE. Both labels come from SettingsPanel.label, so they
 * look like the other settings entries, and they are stacked in a vertical column inside a
 * RelativeLayout. Launcher.instance must be set before buildView runs, because it supplies both
 * the context and the spacing unit.
 */
package shortcuts;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.classiclauncher2.Launcher;
import com.alvaria.classiclauncher2.R;

import app.core.AppHelper;
import app.pages.LauncherPagerAdapter;
import customize.CustomizationPages;
import customize.LauncherPages;
import settings.SettingsPanel;

/**
 * The settings screen's second page: entries that open the icon style screen and the icon
 * customization screen.
 */
public final class ShortcutPanel {
    public final int type;

    public ShortcutPanel(int type) {
        this.type = type;
    }

    public RelativeLayout buildView() {
        Launcher launcher = Launcher.instance;
        RelativeLayout page = new RelativeLayout(launcher);
        LinearLayout column = new LinearLayout(launcher);
        column.setOrientation(LinearLayout.VERTICAL);
        // The top padding is four launcher units: with a unit of 10 px, the first label starts 40
        // px below the page top.
        column.setPadding(0, launcher.unit * 4, 0, 0);
        page.addView(column);

        TextView iconStyle = SettingsPanel.label(launcher, R.string.icon_style);
        iconStyle.setOnClickListener(v -> {
            LauncherPages pages = new LauncherPages(launcher);
            // The pager that showPager returns is stored back on the LauncherPages, so that object
            // can later reach and move its own pager. The customization entry below keeps no such
            // reference.
            pages.pager = AppHelper.showPager(new LauncherPagerAdapter(pages), "ICON_STYLE");
        });
        column.addView(iconStyle);

        TextView customize = SettingsPanel.label(launcher, R.string.customize_icons);
        customize.setOnClickListener(v -> AppHelper.showPager(new LauncherPagerAdapter(new CustomizationPages(launcher)), "CUSTOMIZE"));
        column.addView(customize);
        return page;
    }
}
