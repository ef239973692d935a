/*
 * Top of a view-hierarchy walk: it gathers the root views of the registered sessions, sorted by
 * ascending z, and passes each one to the callback with the delegate tracker, which handles the
 * levels below. Its own info is a zero-sized bounds object merged with the registrar's info.
 */
package quadarel.visibility;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

import quadarel.registry.SessionRegistry;
import quadarel.session.ViewSession;
import quadarel.util.DeviceInfoLoader;
import quadarel.util.ReceiverRegistrar;
import quadarel.util.ViewUtils;

/**
 * Represents the top level tracker that takes the responsibility for
 * dispatching to the root views of the tracked sessions, ordered by z.
 */
public class RootViewTracker implements ViewTracker {
    private final ViewTracker delegate;

    public RootViewTracker(ViewTracker delegate) {
        this.delegate = delegate;
    }

    @Override
    public JSONObject getViewInfo(View view) {
        // The view argument is ignored, so the result is the same for any view.
        JSONObject rv = DeviceInfoLoader.createBounds(0, 0, 0, 0);
        DeviceInfoLoader.putInfo(rv, ReceiverRegistrar.getInfo());
        return rv;
    }

    @Override
    public void dispatchChildren(View view, JSONObject info, Callback callback, boolean isViewGroupOrSelf, boolean validOnly) {
        // The order comes only from collectRootViews, and each root is visited with the delegate,
        // so its children are walked by that tracker.
        Collection<View> rootViews = collectRootViews();
        for (View rootView : rootViews) {
            callback.onVisit(rootView, delegate, info, validOnly);
        }
    }

    @NonNull
    ArrayList<View> collectRootViews() {
        ArrayList<View> viewArrays = new ArrayList<>();
        SessionRegistry lifecycleCallbacks = SessionRegistry.getInstance();
        // With no registry instance the result is an empty list, so nothing is visited.
        if (lifecycleCallbacks != null) {
            Collection<ViewSession> activities = lifecycleCallbacks.getSessions();
            int expectCapacity = activities.size() * 2 + 3;
            IdentityHashMap<View, Object> marks = new IdentityHashMap<>(expectCapacity);
            for (ViewSession activity : activities) {
                View decorView = activity.getView();
                if (decorView != null) {
                    if (!ViewUtils.isTrackable(decorView)) {
                        continue;
                    }
                    View topView = decorView.getRootView();
                    // Identity marks drop repeated roots when several sessions share one root
                    // view.
                    if (topView != null && !marks.containsKey(topView)) {
                        marks.put(topView, topView);
                        float z = ViewUtils.getZ(topView);
                        // insert keeping the list sorted by ascending z
                        int index;
                        // Scans back from the end while earlier entries have a larger z. An equal
                        // z stops the scan, so ties keep arrival order; for example, z values [0,
                        // 2, 5] with a new z of 2 insert at index 2.
                        for (index = viewArrays.size(); index > 0; --index) {
                            float topZ = ViewUtils.getZ(viewArrays.get(index - 1));
                            if (topZ <= z) {
                                break;
                            }
                        }
                        viewArrays.add(index, topView);
                    }
                }
            }
        }
        return viewArrays;
    }
}
