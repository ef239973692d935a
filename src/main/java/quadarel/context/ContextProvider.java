package quadarel.context;

import android.content.Context;

import quadarel.picker.PictureFactory;

/**
 * Context provider
 */
public interface ContextProvider {
    /**
     * Get the picture factory
     *
     * @return PictureFactory
     */
    PictureFactory getConfig();

    /**
     * Get the context
     *
     * @return Context
     */
    Context getContext();
}
