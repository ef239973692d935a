/*
 * The view's own prepared listener is installed once in the constructor, and the caller's listener
 * is only stored. setVideoURI hides the view. When the player is prepared, the view adds an info
 * listener that shows the view again on the first rendered frame, then forwards the prepared event
 * to the stored listener.
 */
package com.renririx.rabbit.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that stays transparent until the first video frame is drawn, so no black frame shows
 * while the video loads.
 */
public class ClearBlackVideoView extends VideoView {

    private MediaPlayer.OnPreparedListener preparedListener;

    public ClearBlackVideoView(Context context) {
        this(context, null);
    }

    public ClearBlackVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearBlackVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Goes straight to super because the override below only stores a listener; calling
        // through it would never register this one with VideoView.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Only the rendering-start event makes the view opaque; other info events
                        // are ignored and reported as unhandled by returning false.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            setAlpha(1f);
                        }
                        return false;
                    }
                });
                if (preparedListener != null) {
                    preparedListener.onPrepared(mp);
                }
            }
        });
    }

    @Override
    public void setVideoURI(Uri uri) {
        // Hidden until the first frame is rendered.
        setAlpha(0f);
        super.setVideoURI(uri);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        // Stored rather than passed on, so the listener set in the constructor stays registered
        // and can call this one after attaching its info listener.
        this.preparedListener = listener;
    }
}
