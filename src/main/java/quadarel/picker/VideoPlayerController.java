/*
 * Generic contract for a video preview player over a view type T. It covers creating and binding
 * the view to a LocalMedia, wiring callbacks, controlling playback, and registering
 * OnPlayerListener objects.
 */
package quadarel.picker;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnPlayerListener;

public interface VideoPlayerController<T> {
    void addListener(OnPlayerListener listener);

    View createPlayerView(Context context);

    void startPlayer(T playerView);

    void releasePlayer(T playerView);

    void removeListener(OnPlayerListener listener);

    void stopPlayer(T playerView);

    void bindPlayer(T playerView, LocalMedia localMedia);

    void setupListeners(T playerView);

    void pausePlayer(T playerView);

    boolean isPlaying(T playerView);
}
