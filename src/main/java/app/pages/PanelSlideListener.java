package app.pages;

import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * As the dock's panel slides up, the all-apps list fades in and the dock seat fades out.
 */
public final class PanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final Launcher launcher;
    public final RelativeLayout seat;

    public PanelSlideListener(Launcher launcher, RelativeLayout seat) {
        this.launcher = launcher;
        this.seat = seat;
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
        launcher.allAppsLayout.setAlpha(slideOffset);
        seat.setAlpha(1.0f - slideOffset);
    }

    @Override
    public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
    }
}
