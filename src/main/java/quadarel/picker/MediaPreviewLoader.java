package quadarel.picker;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import quadarel.callback.PreviewCallback;

@Deprecated
public interface MediaPreviewLoader {
    /**
     * Loads a preview for one item; the result goes to the PreviewCallback.
     */
    void loadPreview(Context context,
                                  boolean enablePreviewItem,
                                  int source,
                                  LocalMedia localMedia,
                                  PreviewCallback<LocalMedia> callback);
}
