/*
 * Callback through which a fragment passes two URIs, a list of selection strings and an int copy
 * mode.
 */
package quadarel.picker;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface FragmentUriListener {
    void pickUris(
            Fragment fragment,
            Uri uriA,
            Uri uriB,
            ArrayList<String> selectionList,
            int copyMode
    );
}
