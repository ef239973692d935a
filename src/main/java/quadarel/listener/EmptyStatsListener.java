/*
 * EventCallback whose addObserver and removeObserver ignore their event and do nothing.
 */
package quadarel.listener;

import quadarel.api.EventCallback;

public class EmptyStatsListener implements EventCallback {

    @Override
    public void addObserver(Event event) {

    }

    @Override
    public void removeObserver(Event event) {

    }
}
