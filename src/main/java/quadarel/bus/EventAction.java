package quadarel.bus;

/**
 * Receives the signals posted to the EventBus under a string key; the signal carries no value.
 */
public interface EventAction {
    void call();
}
