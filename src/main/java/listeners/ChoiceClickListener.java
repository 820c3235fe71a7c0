package listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.Launcher;
import com.alvaria.classiclauncher2.R;

import allapps.AllAppsPanelController;
import app.core.AppEntry;
import app.core.AppHelper;
import app.core.PrefsHolder;
import app.core.PrefsStore;

/**
 * The clock app chooser's choices. 1 lists the apps: the one picked is stored as
 * "package##class" and becomes the clock app. 0 goes back to the default clock app. Both close
 * the chooser.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final int choice;

    public ChoiceClickListener(int choice) {
        this.choice = choice;
    }

    @Override
    public final void onClick(View view) {
        Launcher launcher = Launcher.instance;
        PrefsStore prefs = PrefsHolder.getInstance().prefs;
        switch (choice) {
            case 0:
                prefs.putBoolean(R.string.pref_key__is_default_clock_changed, false);
                launcher.prepareScreenSwitch();
                break;
            case 1:
                RelativeLayout screen = new RelativeLayout(launcher);
                screen.setBackgroundColor(Color.parseColor("#D9000000"));
                AllAppsPanelController appList = new AllAppsPanelController(screen);
                // The list holds one view per app, in appList order.
                for (int index = 0; index < launcher.appList.size(); index++) {
                    AppEntry app = launcher.appList.get(index);
                    appList.items.getChildAt(index).setOnClickListener(v -> {
                        prefs.putString(R.string.pref_key__default_clock_activity_pkg, app.packageName + "##" + app.className);
                        prefs.putBoolean(R.string.pref_key__is_default_clock_changed, true);
                        launcher.prepareScreenSwitch();
                    });
                }
                AppHelper.showScreen(screen, "APP_LIST");
                break;
        }
    }
}
