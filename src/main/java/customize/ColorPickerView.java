package customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.Launcher;

/**
 * Seven by two colour swatches, swatch pixels square and gap apart, with a gap above each row. The
 * colours set by setColorCode are ringed; a tap on a swatch hands its hex to the listener.
 */
public final class ColorPickerView extends View {
    public interface OnColorSelectListener {
        void onColorSelected(String hex);
    }

    public static final String[] colors = {
            "FF3232", "FF8C32", "FFC832", "32C864", "32C8FF", "3264FF", "9632FF",
            "FF32C8", "FFFFFF", "C8C8C8", "808080", "262626", "008080", "8B4513"
    };
    public final int swatch;
    public final float gap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String[] colorCode = new String[0];
    public OnColorSelectListener listener;

    public ColorPickerView(Context context, int swatch, float gap) {
        super(context);
        this.swatch = swatch;
        this.gap = gap;
    }

    /**
     * A picker that spans the screen less a margin on each side, sized like the neon gradient
     * page's.
     */
    public static ColorPickerView create(Launcher launcher) {
        float gap = launcher.screenWidth * 0.028f;
        int pickerWidth = (int) (launcher.screenWidth - 2.0f * gap);
        int swatch = (int) ((pickerWidth - 6.0f * gap) / 7.0f);
        ColorPickerView view = new ColorPickerView(launcher, swatch, gap);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pickerWidth, (int) (gap * 3.0f + swatch * 2));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(params);
        return view;
    }

    public void setColorCode(String[] colorCode) {
        this.colorCode = colorCode;
        invalidate();
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int index = 0; index < colors.length; index++) {
            float left = (index % 7) * (swatch + gap);
            float top = gap + (index / 7) * (swatch + gap);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#" + colors[index]));
            canvas.drawRect(left, top, left + swatch, top + swatch, paint);
            for (String code : colorCode) {
                if (colors[index].equalsIgnoreCase(code)) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(gap / 3);
                    paint.setColor(Color.WHITE);
                    canvas.drawRect(left, top, left + swatch, top + swatch, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A finger lifted past an edge counts for the nearest swatch.
            int column = Math.max(0, Math.min(6, (int) (event.getX() / (swatch + gap))));
            int row = event.getY() < gap + swatch + gap / 2 ? 0 : 1;
            listener.onColorSelected(colors[row * 7 + column]);
        }
        return true;
    }
}
