package wallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.alvaria.classiclauncher2.Launcher;

/**
 * Placeholder for the wallpaper art, which is missing: every type 0..128 draws one solid disc in
 * the preset colour.
 */
public final class WallpaperViewFactory {
    public static View create(int type, Launcher launcher, int width, int height, String preset, int variant, boolean preview) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#" + preset));
        View view = new View(launcher) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawCircle(width / 2.0f, height / 2.0f, Math.min(width, height) / 3.0f, paint);
            }
        };
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }
}
