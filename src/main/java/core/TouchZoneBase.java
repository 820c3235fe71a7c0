package core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a view's touches into gestures. Every event goes to onTouch(MotionEvent) first; flings go
 * to the swipe hooks by their main direction, a confirmed tap to onClick, a double tap to
 * onDoubleTap and a long press to refresh and then showAppChooser. Each hook does nothing until a
 * subclass overrides it.
 */
public class TouchZoneBase implements View.OnTouchListener {
    public final GestureDetector detector;

    public TouchZoneBase(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // The detector may lose the down event, and then it passes no start.
                if (start == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                } else if (dy > 0) {
                    onSwipeDown();
                } else {
                    onSwipeUp();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                onClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                TouchZoneBase.this.onDoubleTap();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                refresh();
                showAppChooser();
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        onTouch(event);
        detector.onTouchEvent(event);
        return true;
    }

    public void onTouch(MotionEvent event) {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onClick() {
    }

    public void onDoubleTap() {
    }

    public void refresh() {
    }

    public void showAppChooser() {
    }
}
