package app.core;

import android.content.Context;

import com.alvaria.classiclauncher2.Launcher;

/**
 * Holds the one PrefsStore of the running application.
 */
public final class PrefsHolder {
    private static PrefsHolder instance;
    public final Context context;
    public final PrefsStore prefs;

    private PrefsHolder(Context context) {
        this.context = context;
        prefs = new PrefsStore(context);
    }

    /**
     * Needs Launcher.instance. A new Application gets a new store.
     */
    public static PrefsHolder getInstance() {
        Context application = Launcher.instance.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new PrefsHolder(application);
        }
        return instance;
    }
}
