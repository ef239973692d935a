package quadarel.events;

/**
 * Own-bus payload: a yes/no signal between screens.
 */
public class FlagHolder {
    private final boolean value;

    public FlagHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
