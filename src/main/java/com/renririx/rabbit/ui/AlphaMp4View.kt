/*
 * Shows a looping alpha-channel MP4 inside this layout using the alpha_player library.
 * startPlayback must run first: it builds the player controller, registers the end listener and
 * the monitor, and copies the raw video into the video directory. play then attaches the inflated
 * container and starts the copied file. release detaches the container and frees the player.
 */
package com.renririx.rabbit.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.renririx.aiart.R
import com.renririx.aiart.databinding.AlphaMp4LayoutBinding
import com.ss.ugc.android.alpha_player.IMonitor
import com.ss.ugc.android.alpha_player.IPlayerAction
import com.ss.ugc.android.alpha_player.controller.IPlayerController
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType
import com.ss.ugc.android.alpha_player.model.Configuration
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer
import quadarel.util.FileUtils

class AlphaMp4View @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    private val listener: IPlayerAction = object : IPlayerAction {
        override fun onEnd() {
            // Only detaches the container when playback ends; the controller itself stays alive
            // until release is called.
            removePlayerView()
        }

        override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
            Log.i(
                "playerAction",
                "call onVideoSizeChanged(), videoWidth = $videoWidth, videoHeight = $videoHeight, scaleType = $scaleType"
            )
        }

        override fun onStart() {}
    }

    private val monitor = PlayerMonitor()

    /**
     * Assigned once in init; the later methods still null-check it and return early.
     */
    private var binding: AlphaMp4LayoutBinding? = null
    private var player: IPlayerController? = null

    init {
        // Passing this as the root attaches the inflated layout to this view, so bind finds
        // containerMp4 inside it.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.alpha_mp4_layout, this)
        binding = AlphaMp4LayoutBinding.bind(view)
    }

    fun removePlayerView() {
        val surfaceView = binding?.containerMp4 ?: return
        player?.detachAlphaView(surfaceView)
    }

    /**
     * 创建播放器
     */
     fun startPlayback(context: Context,lifecycleOwner: LifecycleOwner) {
        val builder = Configuration(context,lifecycleOwner)
        builder.alphaVideoViewType = AlphaVideoViewType.GL_TEXTURE_VIEW
        player = PlayerController
            .get(builder, DefaultSystemPlayer())
        // Both the listener and the monitor must be set on the same controller that play and
        // release later use.
        player?.let {
            it.setPlayerAction(listener)
            it.setMonitor(monitor)
        }
        // 拷贝视频文件到本地
        FileUtils.initialize(context)
        // play reads generate.mp4 from this same directory, so the copy must happen before play is
        // called.
        FileUtils.Companion.copyRawResource(context, R.raw.generate, "generate.mp4", FileUtils.getVideoDir().toString())
    }

    /**
        * 播放视频
        */
     fun play() {
        val surfaceView = binding?.containerMp4 ?: return
        // If startPlayback has not run, player is null and both the attach and the start are
        // silently skipped.
        player?.attachAlphaView(surfaceView)
        val filesDir = FileUtils.getVideoDir().toString()
        // The same file serves both orientations with the same scale-type argument, and looping is
        // enabled.
        val dataSource = DataSource().setBaseDir(filesDir)
            .setPortraitPath("generate.mp4", 2)
            .setLandscapePath("generate.mp4", 2)
            .setLooping(true)
        // When the source is not valid, the container stays attached but nothing is started.
        if (dataSource.isValid()) {
            player?.start(dataSource)
        }
    }

    /**
        * 释放播放器
        */
     fun release() {
        // If binding were null, this early return would also skip player.release.
        val surfaceView = binding?.containerMp4 ?: return
        player?.detachAlphaView(surfaceView)
        player?.release()
    }

    /**
     * Only logs each report; no error is acted on.
     */
    private class PlayerMonitor : IMonitor {
        override fun monitor(
            state: Boolean,
            playType: String,
            what: Int,
            extra: Int,
            errorInfo: String
        ) {
            Log.i(
                "monitor",
                "call monitor(), state: $state, playType = $playType, what = $what, extra = $extra, errorInfo = $errorInfo"
            )
        }
    }

}
