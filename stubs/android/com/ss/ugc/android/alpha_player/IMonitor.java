// Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player; not served by Maven Central):
// IMonitor, told of each play attempt and whether it could start.
package com.ss.ugc.android.alpha_player;

public interface IMonitor {
    void monitor(boolean state, String playType, int what, int extra, String errorInfo);
}
