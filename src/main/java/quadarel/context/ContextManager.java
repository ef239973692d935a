/*
 * Process-wide singleton that forwards config and context lookups to the ContextProvider last
 * passed to setProvider. Both lookups return null while no provider is set.
 */
package quadarel.context;

import android.content.Context;

import quadarel.picker.PictureFactory;

/**
 * Context manager
 */
public class ContextManager implements ContextProvider {
    private ContextProvider provider;
    private static ContextManager instance;

    private ContextManager() {

    }

    /**
     * Created on the first call; the class lock and the second null check keep two concurrent
     * first calls from creating two instances.
     */
    public static ContextManager getInstance() {
        if (instance == null) {
            synchronized (ContextManager.class) {
                if (instance == null) {
                    instance = new ContextManager();
                }
            }
        }
        return instance;
    }

    @Override
    public PictureFactory getConfig() {
        return provider == null?null:provider.getConfig();
    }

    @Override
    public Context getContext() {
        return provider == null?null:provider.getContext();
    }

    public ContextProvider getProvider() {
        return provider;
    }

    public void setProvider(ContextProvider provider) {
        this.provider = provider;
    }
}
