package dialogs;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.Launcher;

/**
 * The chooser's dialog box: a white rounded box, drawn by the view itself so that its background
 * stays free.
 */
public final class ChangeAppView extends RelativeLayout {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF box;
    public final float radius;

    public ChangeAppView(Launcher launcher, int width, int height) {
        super(launcher);
        box = new RectF(0, 0, width, height);
        radius = launcher.unit;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(box, radius, radius, paint);
    }
}
