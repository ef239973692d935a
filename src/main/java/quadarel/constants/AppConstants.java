package quadarel.constants;

/**
 * App-wide constants
 */
public final class AppConstants {
    /**
     * Shared default code value; the class cannot be instantiated.
     */
    public static final int DEFAULT_CODE = 1;

    // Prevent instantiation
    private AppConstants() {
    }
}
