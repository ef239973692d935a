// Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player; not served by Maven Central):
// controller.PlayerController. It puts a plain view in the parent for the video, checks the clip
// file, drives its IMediaPlayer and reports to the monitor and the player action on the main
// looper: onVideoSizeChanged (the view's size) and onStart when the clip starts, onEnd at once
// when it does not loop. Nothing is decoded or drawn. It releases itself when its lifecycle ends.
package com.ss.ugc.android.alpha_player.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.Configuration;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;
import com.ss.ugc.android.alpha_player.player.IMediaPlayer;

import java.io.File;

public class PlayerController implements IPlayerController {
    private final Context context;
    private final IMediaPlayer mediaPlayer;
    private final View alphaVideoView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IPlayerAction playerAction;
    private IMonitor monitor;
    private boolean released;

    private PlayerController(Configuration configuration, IMediaPlayer mediaPlayer) {
        this.context = configuration.getContext();
        this.mediaPlayer = mediaPlayer;
        this.alphaVideoView = new View(context);
        alphaVideoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        configuration.getLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // On pause the clip is stopped and nothing restarts it on resume; the library pauses
            // at ON_PAUSE and resumes at ON_RESUME.
            if (event == Lifecycle.Event.ON_PAUSE) {
                stop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                release();
            }
        });
    }

    public static PlayerController get(Configuration configuration, IMediaPlayer mediaPlayer) {
        return new PlayerController(configuration, mediaPlayer != null ? mediaPlayer : new DefaultSystemPlayer());
    }

    @Override
    public void start(final DataSource dataSource) {
        if (released) {
            return;
        }
        int orientation = context.getResources().getConfiguration().orientation;
        String path = dataSource.getPath(orientation);
        if (!dataSource.isValid() || !new File(path).isFile()) {
            report(false, "dataSource is invalid or file not exists: " + path);
            return;
        }
        mediaPlayer.setDataSource(path);
        mediaPlayer.setLooping(dataSource.isLooping());
        mediaPlayer.start();
        report(true, "");
        mainHandler.post(() -> {
            if (playerAction == null || released) {
                return;
            }
            playerAction.onVideoSizeChanged(alphaVideoView.getWidth(), alphaVideoView.getHeight(),
                    dataSource.getScaleType(orientation));
            playerAction.onStart();
            if (!dataSource.isLooping()) {
                mediaPlayer.stop();
                playerAction.onEnd();
            }
        });
    }

    private void report(final boolean state, final String errorInfo) {
        mainHandler.post(() -> {
            if (monitor != null) {
                monitor.monitor(state, mediaPlayer.getPlayerType(), 0, 0, errorInfo);
            }
        });
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        released = true;
        mediaPlayer.release();
        playerAction = null;
        monitor = null;
    }

    @Override
    public void attachAlphaView(ViewGroup parentView) {
        if (alphaVideoView.getParent() == null) {
            parentView.addView(alphaVideoView);
        }
    }

    @Override
    public void detachAlphaView(ViewGroup parentView) {
        parentView.removeView(alphaVideoView);
    }

    @Override
    public void setPlayerAction(IPlayerAction playerAction) {
        this.playerAction = playerAction;
    }

    @Override
    public void setMonitor(IMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public String getPlayerType() {
        return mediaPlayer.getPlayerType();
    }
}
