/*
 * Feeds a view's touch events to a pinch-scale detector and a tap detector. It forwards scale
 * factors, double taps and confirmed single taps to the single GestureCallback set through
 * setListener. The scale detector sees every event first. The tap detector only gets events while
 * no pinch is in progress, so a pinch is not also read as taps. Gestures are dropped while no
 * listener is set.
 */
package quadarel.ui2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class GestureTouchHandler implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    private final ScaleGestureDetector scaleDetector;

    private GestureCallback listener;

    public GestureTouchHandler(Context context) {
        // Field initializers run before this constructor body, so both detectors receive the
        // listener objects rather than null.
        gestureDetector = new GestureDetector(context, tapListener);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            if (listener != null) {
                listener.onScale2(scaleFactor);
            }
            return true;
        }
    };

    GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings are consumed without any callback.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap2(e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (listener != null) {
                listener.onSingleTap(e.getX(), e.getY());
            }
            return true;
        }
    };

    public void setListener(final GestureCallback listener) {
        this.listener = listener;
    }


    public interface GestureCallback {
        void onScale2(float scale);

        void onDoubleTap2(float x, float y);

        void onSingleTap(float x, float y);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always returns true, so the view keeps receiving the rest of each gesture.
        return true;
    }
}
