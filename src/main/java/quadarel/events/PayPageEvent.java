package quadarel.events;

/**
 * greenrobot event of the avatar pay flow and of the pay-page notifications. The STEP_ constants
 * are the pages of the avatar flow (gender, upload, style, pay); TYPE_ONE..TYPE_THREE announce a
 * stored pay-page config of that type.
 */
public class PayPageEvent {
    public static final int SELECT_AVATAR = 0;
    public static final int STEP_ONE = 1;
    public static final int STEP_TWO = 2;
    public static final int STEP_THREE = 3;
    public static final int STEP_FOUR = 4;
    public static final int SHOW_WAIT = 5;
    public static final int POP_TO_WAIT = 6;
    public static final int PAY_SUCCESS = 7;
    public static final int FROM_CHAT_DIALOG_DES = 8;
    public static final int TYPE_ONE = 11;
    public static final int TYPE_TWO = 12;
    public static final int TYPE_THREE = 13;
    public static final int SELECT_AVATARS_TAB = 14;
    public static final int SELECT_CHAT_TAB = 15;

    private final int type;

    public PayPageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
