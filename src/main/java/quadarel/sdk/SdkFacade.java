/*
 * Static front for a single SdkInitializer that forwards init, version lookup, the initialized
 * check and release; init passes on the application context rather than the one it is given.
 */
package quadarel.sdk;

import android.content.Context;

public final class SdkFacade {
    private static SdkInitializer core = new SdkInitializer();

    private SdkFacade() {

    }

    public static void init(Context appContext) {
        core.init(appContext.getApplicationContext());
    }

    public static String getVersion() {
        return core.getVersionName();
    }

    public static boolean isInitialized() {
        return core.isInitialized();
    }

    public static void release() {
        core.release();
    }
}
