// Stand-in for the Doodle library by 1993hzw (cn.hzw.doodle 5.x, the modified fork whose
// IDoodleListener.onSaved also hands out a mask bitmap; not served by Maven Central):
// cn.hzw.doodle.DoodleTouchDetector: hands a view's touches to a DoodleOnTouchGestureListener.
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

import cn.hzw.doodle.core.IDoodleTouchDetector;

public class DoodleTouchDetector implements IDoodleTouchDetector {
    private final DoodleOnTouchGestureListener listener;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return listener.onTouch(event);
    }
}
