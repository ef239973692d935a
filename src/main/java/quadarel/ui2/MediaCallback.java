/*
 * Callback for media preparation, completion and errors, with non-null path arguments.
 */
package quadarel.ui2;

import androidx.annotation.NonNull;

public interface MediaCallback {
    void onPrepared(@NonNull String path);
    void onFinished(@NonNull String path);
    void onError(int code, String msg, Throwable th);
}
