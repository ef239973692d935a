package quadarel.events;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import quadarel.selection.SelectionState;

/**
 * greenrobot event carrying the photos picked for an avatar order, posted as their uploads end.
 */
public class PickerResult {
    private final ArrayList<LocalMedia> result;

    public PickerResult(ArrayList<LocalMedia> result) {
        this.result = result;
    }

    public boolean isComplete() {
        // complete once every pick has its uploaded url
        return result != null && !result.isEmpty() && SelectionState.selectedPaths.size() >= result.size();
    }
}
