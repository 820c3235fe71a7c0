package customize;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.Launcher;
import com.alvaria.classiclauncher2.R;

import actions.IconPaddingChangeAction;

/**
 * The icon padding slider: a title, a line with a knob at the value (0 at the left, 1 at the
 * right) and the value in percent above the knob. Its paints are set by the page that makes it.
 */
public final class IconPaddingSliderView extends RelativeLayout {
    public float progress;
    public Paint linePaint;
    public RectF lineRect;
    public TextPaint titlePaint;
    public TextPaint valuePaint;
    public IconPaddingChangeAction onIconPaddingChange;

    public IconPaddingSliderView(Launcher launcher) {
        super(launcher);
    }

    public void setIconPaddingValue(float value) {
        progress = value;
        invalidate();
    }

    public void setOnIconPaddingChange(IconPaddingChangeAction listener) {
        onIconPaddingChange = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineY = getHeight() * 0.75f;
        canvas.drawText(getContext().getString(R.string.icon_padding), 0, titlePaint.getTextSize(), titlePaint);
        canvas.drawLine(0, lineY, getWidth(), lineY, linePaint);
        float knobX = progress * getWidth();
        float knobRadius = valuePaint.getTextSize() / 2;
        lineRect.set(knobX - knobRadius, lineY - knobRadius, knobX + knobRadius, lineY + knobRadius);
        canvas.drawOval(lineRect, linePaint);
        canvas.drawText(Math.round(progress * 100) + "%", knobX, lineY - knobRadius * 2, valuePaint);
    }
}
