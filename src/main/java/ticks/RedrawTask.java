package ticks;

import android.os.SystemClock;

import app.widget.ClockView;
import theme.ThemeListener;

/**
 * 17: a ClockView's tick, which redraws the clock and runs again at the start of the next second
 * while the clock is attached. 18 and 19: the first load of a weather view's data.
 */
public final class RedrawTask implements Runnable {
    public final Object target;
    public final int action;

    public RedrawTask(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 17:
                ClockView clock = (ClockView) target;
                if (clock.attached) {
                    clock.invalidate();
                    long uptime = SystemClock.uptimeMillis();
                    clock.handler.postAtTime(this, uptime + 1000 - uptime % 1000);
                }
                break;
            case 18:
            case 19:
                ((ThemeListener) target).onDataChanged();
                break;
        }
    }
}
