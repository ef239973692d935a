package quadarel.bus;

/**
 * Receives the values posted to the EventBus under the key it observes.
 */
public interface EventListener<T> {
    void onEvent(T value);
}
