package quadarel.picker;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnQueryDataResultListener;

@Deprecated
public interface MediaPreviewLoader {
    /**
     * Loads a preview for one item; the result goes to the OnQueryDataResultListener.
     */
    void loadPreview(Context context,
                                  boolean enablePreviewItem,
                                  int source,
                                  LocalMedia localMedia,
                                  OnQueryDataResultListener<LocalMedia> callback);
}
