package quadarel.picker;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import quadarel.callback.ResultCallback;

@Deprecated
public interface LegacyMediaSelectListener {
    /**
     * The result comes back through the callback, not as a return value.
     */
    void selectMedia(Context context,
                                  ArrayList<LocalMedia> currentMedias,
                                  ResultCallback<ArrayList<LocalMedia>> callback);
}
