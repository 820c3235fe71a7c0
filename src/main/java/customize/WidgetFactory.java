package customize;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.Launcher;

import java.util.Collections;
import java.util.List;

import app.core.AppHelper;

/**
 * The parts of a style preview around its icons.
 */
public final class WidgetFactory {
    /**
     * Adds the 36 icon names of a preview: 4 for the bottom strip, then 32 for the grid.
     */
    public static void fillLabels(List labels) {
        Collections.addAll(labels,
                "phone", "messages", "camera", "browser",
                "gallery", "mail", "calendar", "clock", "contacts", "maps", "music", "video",
                "settings", "store", "notes", "calculator", "weather", "files", "radio", "recorder",
                "news", "books", "games", "health", "wallet", "translate", "podcasts", "compass",
                "scanner", "tasks", "chat", "social", "fitness", "travel", "shopping", "photos");
    }

    /**
     * The outline of a phone, width x height, with rounded corners.
     */
    public static View createFrame(int width, int height) {
        View frame = new View(Launcher.instance);
        frame.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        AppHelper.setRoundedBackground(frame, "00000000", "FFFFFF", Math.max(1, width / 100), width / 10);
        return frame;
    }

    /**
     * The phone's status bar, a light strip centred at the top.
     */
    public static View createBar(int width, int height) {
        View bar = new View(Launcher.instance);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bar.setLayoutParams(params);
        bar.setBackgroundColor(Color.parseColor("#80FFFFFF"));
        return bar;
    }
}
