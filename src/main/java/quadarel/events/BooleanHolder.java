package quadarel.events;

/**
 * Own-bus payload: purchase or VIP state changed (true while the user is still not VIP).
 */
public class BooleanHolder {
    private final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
