package quadarel.api;

import androidx.lifecycle.Lifecycle;

/**
 * Lifecycle provider of a screen (activity, fragment, bottom dialog). Requests register an Event
 * observer to drop themselves when the screen is destroyed.
 */
public interface EventCallback {

    /** Guards the observer lists of the screens that implement this. */
    Object LOCK = new Object();

    void addObserver(Event observer);

    void removeObserver(Event observer);

    interface Event {
        void onLifecycleEvent(Lifecycle.Event event);
    }
}
