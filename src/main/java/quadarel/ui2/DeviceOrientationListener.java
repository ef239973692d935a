/*
 * Turns raw angles from OrientationEventListener into one of four orientation codes and notifies
 * the callback only when the code changes. Call startListening to enable sensor events and
 * stopListening to disable them.
 */
package quadarel.ui2;

import android.content.Context;
import android.view.OrientationEventListener;

public class DeviceOrientationListener extends OrientationEventListener {
    private int orientation = 0;

    private OrientationCallback callback;

    public DeviceOrientationListener(Context context, OrientationCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void startListening() {
        enable();
    }

    public void stopListening() {
        disable();
    }

    @Override
    public void onOrientationChanged(int deg) {
        // The platform reports -1 when the device lies near flat, so such readings are ignored and
        // the stored code stays as it was.
        if (deg == -1) {
            return;
        }

        // 将角度映射为四个方向值之一
        int currentOrientation;
        // Only 20-degree windows count; for example, 95 gives 3, 185 gives 2 and 275 gives 1,
        // while 100 or 45 fall back to 0.
        if (deg > 80 && deg < 100) {
            currentOrientation = 3;
        } else if (deg > 170 && deg < 190) {
            currentOrientation = 2;
        } else if (deg > 260 && deg < 280) {
            currentOrientation = 1;
        } else {
            currentOrientation = 0;
        }

        if (this.orientation != currentOrientation) {
            this.orientation = currentOrientation;
            // 方向改变
            if (callback != null) {
                callback.onRotation(currentOrientation);
            }
        }
    }


    public interface OrientationCallback {
        void onRotation(int rotation);
    }
}
