/*
 * Static helper that passes a prefix and suffix to KeyBuilder to build a key.
 */
package quadarel.sdk;

public final class StringHelper {
    private StringHelper() {

    }

    public static String buildKey(String prefix, String suffix) {
        return KeyBuilder.build(prefix, suffix);
    }
}
