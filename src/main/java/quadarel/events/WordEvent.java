package quadarel.events;

/**
 * greenrobot event of the text-to-image screens; type tells what happened.
 */
public class WordEvent {
    private final int type;

    public WordEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
