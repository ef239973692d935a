/*
 * Interface for showing a message overlay in a container and attaching to one.
 */
package quadarel.ui2;

import android.content.Context;
import android.view.ViewGroup;

public interface OverlayManager {

    void showOverlay(Context context, ViewGroup container, String message);

    void attachTo(ViewGroup container);
}
