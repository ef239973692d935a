package quadarel.events;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * greenrobot event carrying the photos picked for an avatar order.
 */
public class PickerResult {
    private final ArrayList<LocalMedia> result;

    public PickerResult(ArrayList<LocalMedia> result) {
        this.result = result;
    }

    public boolean isComplete() {
        return result != null && !result.isEmpty();
    }
}
