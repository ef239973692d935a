/*
 * Builds the tracker pair once: the root tracker visits session root views and passes the shared
 * view-group tracker along for the levels below.
 */
package quadarel.visibility;

public class ImpressionTrackers {
    private final ViewGroupTracker viewGroupTracker;
    private final RootViewTracker rootViewTracker;
    public ImpressionTrackers() {
        viewGroupTracker = new ViewGroupTracker();
        rootViewTracker = new RootViewTracker(viewGroupTracker);
    }

    public ViewTracker getRootViewTracker() {
        return rootViewTracker;
    }

    public ViewTracker getViewGroupTracker() {
        return viewGroupTracker;
    }
}
