// Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player; not served by Maven Central):
// controller.IPlayerController.
package com.ss.ugc.android.alpha_player.controller;

import android.view.ViewGroup;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.DataSource;

/**
 * This interface lacks the library's pause, resume, reset, setVisibility and getView.
 */
public interface IPlayerController {
    void start(DataSource dataSource);

    void stop();

    void release();

    void attachAlphaView(ViewGroup parentView);

    void detachAlphaView(ViewGroup parentView);

    void setPlayerAction(IPlayerAction playerAction);

    void setMonitor(IMonitor monitor);

    String getPlayerType();
}
