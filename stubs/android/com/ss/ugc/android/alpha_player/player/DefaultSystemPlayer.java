// Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player; not served by Maven Central):
// player.DefaultSystemPlayer. This one decodes and renders nothing: it keeps the clip's path and
// whether it plays.
package com.ss.ugc.android.alpha_player.player;

public class DefaultSystemPlayer implements IMediaPlayer {
    private String dataPath;
    private boolean looping;
    private boolean playing;

    @Override
    public void setDataSource(String dataPath) {
        this.dataPath = dataPath;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void start() {
        playing = dataPath != null;
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public void release() {
        playing = false;
        dataPath = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLooping() {
        return looping;
    }

    @Override
    public String getPlayerType() {
        return "DefaultSystemPlayer";
    }
}
