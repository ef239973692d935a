// Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player; not served by Maven Central):
// IPlayerAction, told when a clip starts, ends and what size it has.
package com.ss.ugc.android.alpha_player;

import com.ss.ugc.android.alpha_player.model.ScaleType;

public interface IPlayerAction {
    void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType);

    void onStart();

    void onEnd();
}
