package util;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.view.View;

import com.alvaria.classiclauncher2.Launcher;

import java.io.IOException;

public final class LauncherUtils {
    /**
     * Wi-Fi is on.
     */
    public static boolean isWifiEnabled() {
        return Launcher.activity.getApplicationContext().getSystemService(WifiManager.class).isWifiEnabled();
    }

    /**
     * Location is on.
     */
    public static boolean isLocationEnabled() {
        return Launcher.activity.getSystemService(LocationManager.class).isLocationEnabled();
    }

    /**
     * How many pixels the wallpaper is drawn larger than the screen.
     */
    public static int getScreenPadding() {
        return Launcher.instance.unit * 2;
    }

    /**
     * Lays the view out at width x height, draws it and makes the picture the wallpaper.
     */
    public static void setViewAsWallpaper(View view, Launcher launcher, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            WallpaperManager.getInstance(launcher).setBitmap(bitmap);
        } catch (IOException e) {
            // The wallpaper stays as it was.
        }
    }
}
