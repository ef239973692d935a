package quadarel.api;

/**
 * Reason a request failed: a transport error, an HTTP error status or an unreadable body.
 * code is the HTTP status, or -1 when no response arrived.
 */
public class ApiError extends Exception {
    private final int code;

    public ApiError(String message) {
        this(-1, message);
    }

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
