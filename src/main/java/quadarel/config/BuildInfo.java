/*
 * Fixed build-time constants for a release build with debugging off and analytics and logging
 * switched on. Code that reads them can have them inlined, because they are compile-time
 * constants.
 */
package quadarel.config;

/**
 * AppBuildConfig
 **/
public final class BuildInfo {
    /**
     * build type
     **/
    public final static String BUILD_TYPE = "release";
    public final static boolean DEBUG = false;
    public final static String PACKAGE_NAME = "com.renririx.aiart";
    public final static int VERSION_CODE = 59;
    public final static String VERSION_NAME = "5.4.0";
    public final static String FLAVOR = "renririx";
    public final static boolean ENABLE_ANALYTICS = true;
    public final static boolean ENABLE_LOGGING = true;
}
