package quadarel.picker;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

import quadarel.callback.UriCallback;

public interface MediaUriSelectListener {
    /**
     * The result is reported through the UriCallback, not returned.
     */
    void selectUris(
            Context context,
            ArrayList<Uri> incomingUris,
            UriCallback callback
    );
}
