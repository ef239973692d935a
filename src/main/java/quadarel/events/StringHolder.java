package quadarel.events;

/**
 * Own-bus payload: a purchase message to show to the user.
 */
public class StringHolder {
    private final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
