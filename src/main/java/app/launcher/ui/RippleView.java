/*
 * Abstract view whose drawRipple paints three concentric circles sized to a rectangle: an opaque
 * black disc, a translucent layer of the launcher's theme color, then a white outline. The
 * circle's center and radius are stored in fields on each call.
 */
package app.launcher.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.alvaria.classiclauncher2.Launcher;

public abstract class RippleView extends View {
    public float ratio = 0.3f;
    public float radius;
    public float centerX;
    public float centerY;

    public RippleView(Launcher context) {
        super(context);
    }

    public final void drawRipple(Canvas canvas, Paint paint, RectF bounds) {
        this.centerX = bounds.centerX();
        this.centerY = bounds.centerY();
        // The black backdrop disc has the ripple's own radius, half the bounds' width.
        this.radius = bounds.width() / 2.0f;
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Alpha 0x50 (about 31% opacity) is put in front of themeColor. This parses only if
        // themeColor is six hex digits with no '#'.
        paint.setColor(Color.parseColor("#50" + Launcher.instance.themeColor));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(Color.WHITE);
        // The outline uses whatever stroke width the caller's paint already has, because this
        // method never sets one.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
