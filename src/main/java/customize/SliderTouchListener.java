package customize;

import android.view.MotionEvent;
import android.view.View;

import com.alvaria.classiclauncher2.Launcher;

/**
 * A drag on the slider sets its value from the finger's x, 0 at the left edge to 1 at the right,
 * and hands the value to the slider's change listener.
 */
public final class SliderTouchListener implements View.OnTouchListener {
    public final Launcher launcher;
    public final IconPaddingSliderView slider;
    public final int variant;

    public SliderTouchListener(Launcher launcher, IconPaddingSliderView slider, int variant) {
        this.launcher = launcher;
        this.slider = slider;
        this.variant = variant;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The drag belongs to the slider, not to the pager around the page.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        float value = Math.max(0.0f, Math.min(1.0f, event.getX() / view.getWidth()));
        slider.setIconPaddingValue(value);
        slider.onIconPaddingChange.onChange(value);
        return true;
    }
}
