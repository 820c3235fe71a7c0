/*
 * Handles touches on a weather widget layout. A press inside a hit area opens the weather screen,
 * and swipes and clicks go to the launcher as gesture codes. The variant picks the layout type and
 * hit area, while both variants share the gesture mapping and the refresh behaviour.
 */
package app.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alvaria.classiclauncher2.Launcher;

import core.AnimationState;
import app.core.AppHelper;
import core.TouchZoneBase;
import screens.ScreenBuilder;

/**
 * This class will hold widget touch event functions.
 */

public final class WidgetTouchHandler extends TouchZoneBase {

    /**
     * Size used to bound the hit area, fixed at construction.
     */
    public final int width;
    public final int height;
    public final RelativeLayout layout;

    /**
     * With 0 the layout must be a ForecastView; with any other value a CurrentWeatherView, or
     * the casts throw ClassCastException.
     */
    public final int variant;

    final int VAR_FORECAST = 0;

    public WidgetTouchHandler(RelativeLayout layout, Context context, int width, int height, int variable) {
        super(context);
        this.variant = variable;
        this.layout = layout;
        this.width = width;
        this.height = height;
    }

    /**
     * Only ACTION_DOWN is handled, and the bounds are strict, so a touch exactly on an edge
     * misses. For the forecast layout the area is x in (0, 4 * width / 3) and y in (0, height), so
     * width 90 allows x below 120. For the current weather layout it is x below width / 4 and y
     * below three quarters of the height, so 400 by 200 allows x below 100 and y below 150.
     * prepareScreenSwitch runs before the weather screen is built and shown.
     */
    @Override
    public final void onTouch(MotionEvent event) {
        switch (variant) {
            case VAR_FORECAST:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ForecastView forecast = (ForecastView)layout;
                    // The touch x is written into the layout's touchX field and then tested
                    // against the hit area.
                    forecast.touchX = event.getX();
                    float y = event.getY();
                    if (forecast.touchX > 0 && forecast.touchX < (4 * width / 3f) && y > 0 && y < height) {
                        Launcher.instance.prepareScreenSwitch();
                        AppHelper.showScreen(new ScreenBuilder().build(), "WEATHER");
                    }

                }
                break;
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    CurrentWeatherView weather = (CurrentWeatherView)layout;
                    // As in the forecast branch, touchX is stored even when the press misses the
                    // hit area.
                    weather.touchX = event.getX();
                    float y = event.getY();
                    if (weather.touchX > 0 && weather.touchX < width / 4f && y > 0 && y < height / 2f + height / 4f) {
                        Launcher.instance.prepareScreenSwitch();
                        AppHelper.showScreen(new ScreenBuilder().build(), "WEATHER");
                    }
                }
                break;
        }
    }

    /**
     * Both variants behave the same. AnimationState.started is read through the class, so it is
     * shared by every handler: whichever refresh runs first animates the slider layout, and the
     * others skip it.
     */
    @Override
    public final void refresh() {
        switch (variant) {
            case VAR_FORECAST:
                // AnimationState.started makes the slider animation run once until something else
                // clears the flag.
                if (!AnimationState.started) {
                    Launcher.animateView(Launcher.instance.sliderLayout, 1.0f, 0.8f, true);
                    AnimationState.started = true;
                }
                break;
            default:
                if (!AnimationState.started) {
                    Launcher.animateView(Launcher.instance.sliderLayout, 1.0f, 0.8f, true);
                    AnimationState.started = true;
                }
                break;
        }
    }

    /**
     * Each gesture passes one fixed code to Launcher.instance.handleGesture: up 1, down 2, left 3,
     * right 4 and click 5, the same for both variants.
     */
    @Override
    public final void onSwipeUp() {
        switch (variant) {
            case VAR_FORECAST:
                Launcher.instance.handleGesture(1);
                break;
            default:
                Launcher.instance.handleGesture(1);
                break;
        }
    }

    @Override
    public final void onSwipeRight() {
        switch (variant) {
            case VAR_FORECAST:
                Launcher.instance.handleGesture(4);
                break;
            default:
                Launcher.instance.handleGesture(4);
                break;
        }
    }

    @Override
    public final void onSwipeDown() {
        switch (variant) {
            case VAR_FORECAST:
                Launcher.instance.handleGesture(2);
                break;
            default:
                Launcher.instance.handleGesture(2);
                break;
        }
    }

    @Override
    public final void onSwipeLeft() {
        switch (variant) {
            case VAR_FORECAST:
                Launcher.instance.handleGesture(3);
                break;
            default:
                Launcher.instance.handleGesture(3);
                break;
        }
    }

    @Override
    public final void onClick() {
        switch (variant) {
            case VAR_FORECAST:
                Launcher.instance.handleGesture(5);
                break;
            default:
                Launcher.instance.handleGesture(5);
                break;
        }
    }
}
