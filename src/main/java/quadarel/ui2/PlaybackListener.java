/*
 * Listener for play, pause, stop and seek, and for changes to speed, position and duration.
 */
package quadarel.ui2;

public interface PlaybackListener {
    void onSpeedChanged(float speed);

    void onPositionChanged(long currentPosition);

    void onPlay();

    void onPause();

    void onDurationChanged(long duration);

    void onStop();

    void onSeek(long position);
}
