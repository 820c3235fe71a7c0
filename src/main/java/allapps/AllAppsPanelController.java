/*
 * Builds its whole view tree once, in the constructor. A full-size ScrollView holds a vertical,
 * centred column, and the column gets one app view per entry of Launcher.instance.appList. This
 * needs Launcher.onCreate to have set appDrawerLayout.
 */
package allapps;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alvaria.classiclauncher2.Launcher;

import app.core.AppHelper;

/**
 * Fills a layout with a scrolling list of the launchable apps, each its icon over its label; a
 * tap starts the app.
 */
public final class AllAppsPanelController {
    public final RelativeLayout layout;
    public final LinearLayout items;

    public AllAppsPanelController(RelativeLayout layout) {
        this.layout = layout;
        Launcher launcher = Launcher.instance;
        ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        items = new LinearLayout(launcher);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each cell is a fifth of the screen wide and half as tall again: a 1080 px wide screen
        // gives 216 by 324.
        int size = launcher.screenWidth / 5;
        // The list is read only here, so apps added later do not appear. Mode 2 puts the label
        // under the icon.
        for (int index = 0; index < launcher.appList.size(); index++) {
            items.addView(AppHelper.createAppView(launcher.appList, index, launcher.appDrawerLayout.createConfig(size, size * 3 / 2, 0, 0, new int[0]), 2));
        }
        layout.addView(scrollView);
    }
}
