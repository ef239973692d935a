/*
 * Starts the SDK's subsystems once, in a fixed order, from an application context, and records
 * that it has done so. init checks the context, returns if already done, sets the flag, then
 * initializes providers, init tasks, settings, device info, receivers, services and tracking in
 * turn. release stops only tracking.
 */
package quadarel.sdk;

import android.content.Context;

import quadarel.sdkutil.Preconditions;
import quadarel.sdkutil.DeviceInfoLoader;
import quadarel.sdkutil.ReceiverRegistrar;
import quadarel.sdkutil.SettingsLoader;
import quadarel.sdkcore.InitTaskRunner;
import quadarel.sdkcore.ProviderRegistry;
import quadarel.sdkcore.ServiceManager;
import quadarel.sdkcore.TrackerManager;

public class SdkInitializer {
    private boolean initialized;

    private void checkContext(Context context) {
        Preconditions.checkNotNull(context,"Application Context cannot be null");
    }

    String getVersionName() {
        return "1.4.2-Mmadbridge";
    }

    void init(Context appContext) {
        checkContext(appContext);
        if (isInitialized()) {
            return;
        }

        // The flag is set before any subsystem starts, so a repeat call during setup returns
        // early; if a later step throws, the flag stays true and init will not run again.
        setInitialized(true);
        ProviderRegistry.getInstance().init(appContext);
        InitTaskRunner.getInstance().init(appContext);
        SettingsLoader.load(appContext);
        DeviceInfoLoader.load(appContext);
        ReceiverRegistrar.register(appContext);
        ServiceManager.getInstance().init(appContext);
        TrackerManager.getInstance().init(appContext);
    }

    void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    boolean isInitialized() {
        return this.initialized;
    }

    /**
     * The flag stays set after release, so a later init call does nothing.
     */
    void release() {
        Preconditions.checkInitialized();

        TrackerManager.getInstance().stop();
    }
}
