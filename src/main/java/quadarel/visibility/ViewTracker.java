package quadarel.visibility;

import android.view.View;

import org.json.JSONObject;

/**
 * Represents a layer from the view hierarchy
 *
 */
public interface ViewTracker {
    /**
     * Retrieve the view's UI geometry.
     * @param view The view object
     * @return The view geometry
     */
    JSONObject getViewInfo(View view);
    /**
     * Dispatch the children of the view to the callback
     */
    void dispatchChildren(View view, JSONObject info, ViewTracker.Callback callback, boolean isViewGroupOrSelf, boolean validOnly);

    interface Callback {

        /**
         * Called once per visited child. viewTracker is the tracker that should handle that child,
         * and it may differ from the caller.
         */
        void onVisit(View view, ViewTracker viewTracker, JSONObject parentInfo, boolean ignoreAfterProcess);
    }
}
