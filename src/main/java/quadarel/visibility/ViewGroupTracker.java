/*
 * Walks one level of a view hierarchy: for a ViewGroup it visits each direct child through the
 * callback, passing itself as the tracker so the callback can go deeper. Children are visited
 * either in child index order or grouped by ascending z. It also reports a view's on-screen bounds
 * as JSON.
 */
package quadarel.visibility;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import quadarel.util.DeviceInfoLoader;

/**
 * It tracks a view group if the view instanceof ViewGroup
 */
public class ViewGroupTracker implements ViewTracker {
    /**
     * Reused buffer filled by getLocationOnScreen, so no array is allocated per call.
     */
    private final int[] location = new int[2];

    public ViewGroupTracker() {
    }

    private void dispatchToChildren(ViewGroup parent, JSONObject parentInfo, Callback callback,
                                           boolean validOnly) {
        for (int index = 0; index < parent.getChildCount(); ++index) {
            View view = parent.getChildAt(index);
            callback.onVisit(view, this, parentInfo, validOnly);
        }
    }

    @TargetApi(21)
    private void dispatchByZ(ViewGroup parent, JSONObject parentInfo, Callback callback,
                                    boolean validOnly) {
        // Children are bucketed by exact z and keep index order within a bucket, and buckets run
        // from lowest to highest z; for example, z values 4, 0, 4 visit child 1, then children 0
        // and 2.
        Map<Float, ArrayList<View>> zMap = new HashMap<>();
        for (int index = 0; index < parent.getChildCount(); ++index) {
            View view = parent.getChildAt(index);
            ArrayList<View> viewList = zMap.get(view.getZ());
            if (viewList == null) {
                viewList = new ArrayList<>();
                zMap.put(view.getZ(), viewList);
            }
            viewList.add(view);
        }
        ArrayList<Float> keys = new ArrayList<>(zMap.keySet());
        Collections.sort(keys);
        for (Float key : keys) {
            ArrayList<View> viewList = zMap.get(key);
            for (View view : viewList) {
                callback.onVisit(view, this, parentInfo, validOnly);
            }
        }
    }

    @Override
    public JSONObject getViewInfo(View view) {
        // A null view yields zero bounds instead of failing.
        if (view == null) {
            return DeviceInfoLoader.createBounds(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(location);
        return DeviceInfoLoader.createBounds(location[0], location[1], width, height);
    }

    @Override
    public void dispatchChildren(View view, JSONObject info, Callback callback, boolean useZOrder, boolean validOnly) {
        // A view that is not a group has no children, so nothing is dispatched.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) view;
        // View.getZ needs API 21, so older devices fall back to index order even when z order is
        // requested.
        if (useZOrder && Build.VERSION.SDK_INT >= 21) {
            dispatchByZ(parent, info, callback, validOnly);
        } else {
            dispatchToChildren(parent, info, callback, validOnly);
        }
    }
}
