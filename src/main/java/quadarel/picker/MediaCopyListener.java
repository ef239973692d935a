/*
 * Contract for copying media from a source URI under a given file name. The outcome is reported to
 * the callback.
 */
package quadarel.picker;

import android.content.Context;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public interface MediaCopyListener {
    void copyMedia(Context ctx,
                   String sourceUri,
                   String generateUniqueFileName,
                   OnKeyValueResultCallbackListener callback);
}
