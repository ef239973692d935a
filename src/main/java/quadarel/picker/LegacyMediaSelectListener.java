/*
 * Deprecated contract for choosing media given the current list. The result arrives as an
 * ArrayList of LocalMedia through the OnCallbackListener rather than as a return value.
 */
package quadarel.picker;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnCallbackListener;

@Deprecated
public interface LegacyMediaSelectListener {
    void selectMedia(Context context,
                                  ArrayList<LocalMedia> currentMedias,
                                  OnCallbackListener<ArrayList<LocalMedia>> callback);
}
