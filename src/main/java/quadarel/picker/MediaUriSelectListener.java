package quadarel.picker;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public interface MediaUriSelectListener {
    /**
     * The result is reported through the OnKeyValueResultCallbackListener, not returned.
     */
    void selectUris(
            Context context,
            ArrayList<Uri> incomingUris,
            OnKeyValueResultCallbackListener callback
    );
}
