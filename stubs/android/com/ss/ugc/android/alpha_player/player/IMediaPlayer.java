// Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player; not served by Maven Central):
// player.IMediaPlayer, the decoder a PlayerController drives.
package com.ss.ugc.android.alpha_player.player;

public interface IMediaPlayer {
    void setDataSource(String dataPath);

    void setLooping(boolean looping);

    void start();

    void stop();

    void release();

    String getPlayerType();
}
