/*
 * Callback for opening a preview from a fragment, given an item, the full media list and a
 * position.
 */
package quadarel.picker;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public interface FragmentMediaListener {
    void openPreview(
            Fragment fragment,
            LocalMedia item,
            ArrayList<LocalMedia> media,
            int pos
    );
}
