package quadarel.picker;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import quadarel.callback.FolderCallback;
import quadarel.callback.FolderPageCallback;
import quadarel.callback.MediaPageCallback;

@Deprecated
public interface MediaFolderLoader {
    void loadFolders(Context context, FolderPageCallback<LocalMediaFolder> callback);

    void loadFolderPage(Context context, FolderCallback<LocalMediaFolder> callback);

    /**
     * Loads one page of a folder's media; results arrive only through the callback.
     */
    void loadMediaPage(Context context,
                                    long folderId,
                                    int page,
                                    int pageSize,
                                    MediaPageCallback<LocalMedia> callback);

    /**
     * Variant with no page number that also takes maxSize and mediaType.
     */
    void loadMediaPageSized(Context context,
                                         long folderId,
                                         int pageSize,
                                         int maxSize,
                                         int mediaType,
                                         MediaPageCallback<LocalMedia> callback);
}
