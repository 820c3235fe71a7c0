/*
 * Maps an integer action code, fixed at construction, to what a click does: codes 0 and 1 switch
 * the launcher's shared view pager to page 2, code 2 launches an app entry built on each click,
 * and code 3 runs the helper's quick action. Any other code matches no case, so the click is
 * ignored.
 */
package app.launcher.ui;

import android.view.View;

import com.alvaria.classiclauncher2.Launcher;

import app.core.AppEntry;
import app.core.AppHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Launcher.instance.viewPager.setCurrentItem(2);
                break;
            case 1:
                Launcher.instance.viewPager.setCurrentItem(2);
                break;
            case 2:
                AppEntry item = new AppEntry();
                item.className = "com.google.android.googlequicksearchbox";
                item.i = false;
                AppHelper.launchApp(item, null);
                break;
            case 3:
                AppHelper.performQuickAction();
                break;
        }
    }
}
