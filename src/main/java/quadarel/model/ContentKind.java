package quadarel.model;

/**
 * What a received low-level chat row shows instead of a plain reply (kept in the message's
 * direction field): 0 the greeting with its voice, else one of these notices.
 */
public class ContentKind {
    /** The free chat limit is reached: the subscribe notice. */
    public static final int KIND_C = 1;
    /** The reply is hidden for non-VIP users: the sexy-content notice. */
    public static final int KIND_D = 2;
    /** The reply failed: the error notice. */
    public static final int KIND_F = 3;
}
