/*
 * Drives a library MediaPlayerView for video preview and fans player events out to registered
 * OnPlayerListener objects. setupListeners makes preparation auto-start the video and forwards
 * readiness, completion and errors to every listener. bindPlayer then sets looping from the
 * selector config and starts the media's path. Both setupListeners and bindPlayer need the view to
 * already hold a MediaPlayer, while pause, start and isPlaying tolerate its absence. stopPlayer
 * and releasePlayer both release the view.
 */
package quadarel.picker;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.MediaPlayerView;

import java.util.concurrent.CopyOnWriteArrayList;

import com.luck.picture.lib.interfaces.OnPlayerListener;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.config.PictureMimeType;

public class VideoPlayerAdapter implements VideoPlayerController<MediaPlayerView> {
    /**
     * Read by all three MediaPlayer callbacks set in setupListeners; a CopyOnWriteArrayList
     * tolerates registration changes while callbacks read it.
     */
    private final CopyOnWriteArrayList<OnPlayerListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(OnPlayerListener listener) {
        // The contains check keeps each listener registered once, so repeated adds do not
        // duplicate event delivery.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    @Override
    public View createPlayerView(Context context) {
        return new MediaPlayerView(context);
    }

    @Override
    public void removeListener(OnPlayerListener listener) {
        // A null argument means remove all: every registered listener is cleared.
        if (listener != null) {
            listeners.remove(listener);
        } else {
            listeners.clear();
        }
    }

    @Override
    public void releasePlayer(MediaPlayerView mediaPlayerView) {
        mediaPlayerView.release();
    }

    @Override
    public boolean isPlaying(MediaPlayerView mediaPlayerView) {
        MediaPlayer mediaPlayer = mediaPlayerView.getMediaPlayer();
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void pausePlayer(MediaPlayerView mediaPlayerView) {
        MediaPlayer mediaPlayer = mediaPlayerView.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void setupListeners(MediaPlayerView mediaPlayerView) {
        MediaPlayer mediaPlayer = mediaPlayerView.getMediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as preparation completes, before listeners hear
                // onPlayerReady.
                mp.start();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPlayerReady();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // reset returns the MediaPlayer to its idle state, so it needs a new data source
                // and preparation before replaying. Listeners are notified after the reset, and
                // the canvas is cleared last.
                mp.reset();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPlayerEnd();
                }
                mediaPlayerView.clearCanvas();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPlayerError();
                }
                // Returning false marks the error as unhandled, so MediaPlayer then calls the
                // completion callback, which resets the player and fires onPlayerEnd after
                // onPlayerError.
                return false;
            }
        });
    }

    @Override
    public void stopPlayer(MediaPlayerView mediaPlayerView) {
        // Stopping releases the view exactly as releasePlayer does, rather than pausing.
        mediaPlayerView.release();
    }

    @Override
    public void startPlayer(MediaPlayerView mediaPlayerView) {
        MediaPlayer mediaPlayer = mediaPlayerView.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void bindPlayer(MediaPlayerView mediaPlayerView, LocalMedia localMedia) {
        String path = localMedia.getAvailablePath();
        MediaPlayer mediaPlayer = mediaPlayerView.getMediaPlayer();
        // Z-order depends on the media path, as decided by PictureMimeType.
        mediaPlayerView.getSurfaceView().setZOrderOnTop(PictureMimeType.isHasHttp(path));
        // Looping follows isLoopAutoPlay from the library's shared selector config, read at bind
        // time. While it is on, MediaPlayer loops instead of calling the completion callback, so
        // onPlayerEnd does not fire.
        mediaPlayer.setLooping(SelectorProviders.getInstance().getSelectorConfig().isLoopAutoPlay);
        mediaPlayerView.start(path);
    }
}
