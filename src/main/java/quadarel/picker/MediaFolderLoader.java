/*
 * Deprecated asynchronous contract for querying media albums and their contents. Every method
 * returns void and delivers results through a listener. Folders are fetched all at once or page by
 * page, and a folder's media in slices.
 */
package quadarel.picker;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import com.luck.picture.lib.interfaces.OnQueryAlbumListener;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.interfaces.OnQueryDataResultListener;

@Deprecated
public interface MediaFolderLoader {
    void loadFolders(Context context, OnQueryAllAlbumListener<LocalMediaFolder> callback);

    void loadFolderPage(Context context, OnQueryAlbumListener<LocalMediaFolder> callback);

    /**
     * page and pageSize select one slice of the media in the folder given by folderId.
     */
    void loadMediaPage(Context context,
                                    long folderId,
                                    int page,
                                    int pageSize,
                                    OnQueryDataResultListener<LocalMedia> callback);

    /**
     * Takes no page number; it combines pageSize with a maxSize limit and a mediaType filter.
     */
    void loadMediaPageSized(Context context,
                                         long folderId,
                                         int pageSize,
                                         int maxSize,
                                         int mediaType,
                                         OnQueryDataResultListener<LocalMedia> callback);
}
