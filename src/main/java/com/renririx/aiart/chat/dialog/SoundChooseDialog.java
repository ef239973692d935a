/*
 * Shows a bottom sheet that lists the chat voices cached in AppPrefs, previews each voice through
 * an ExoPlayer, and marks one voice as selected. The player's audio passes through an
 * FFTAudioProcessor, and its spectrum drives a five-bar wave on the row being previewed. The
 * confirm button posts the chosen position, id and name on EventBus as a TextRange. Opening and
 * closing go through the loading LiveData of SoundChooseDialogModel: showWithActivity posts true,
 * which the observer turns into show, and dismissWithResult posts false, which turns into dismiss.
 * currentSound and currentPosition tie player callbacks to the adapter row being previewed.
 */
package com.renririx.aiart.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingBottomDialog;
import com.renririx.aiart.chat.adapter.SoundAdapter;
import com.renririx.aiart.chat.dialog.viewmodel.SoundChooseDialogModel;
import com.renririx.aiart.chat.view.FFTAudioProcessor;
import com.renririx.aiart.chat.view.VoiceWaveView;
import com.renririx.aiart.databinding.DialogSoundChooseBinding;

import java.util.ArrayList;
import java.util.List;

import quadarel.model.CharacterListResponse;
import quadarel.bus.EventBus;
import quadarel.events.TextRange;
import quadarel.model.CharacterInfo;
import quadarel.prefs.AppPrefs;
import quadarel.util.DensityUtils;

/**
 * Registers itself as the player's listener. Only onPlaybackStateChanged and onPlayerError do
 * work; every other callback defers to the interface default.
 */
public class SoundChooseDialog extends BaseBindingBottomDialog<DialogSoundChooseBinding> implements Player.Listener {

    /**
     * Created on the first showWithActivity call and scoped to that activity. While it is null,
     * dismissWithResult does nothing.
     */
    private SoundChooseDialogModel viewModel;
    //选择语音Id
    private int selectedSoundId;
    //选择语音名字
    private String selectedSoundName;
    //选择语音Position
    private int selectedPosition;
    /**
     * Rows are CharacterInfo items. setData(position, item) replaces a row so that its playing
     * flag is redrawn.
     */
    SoundAdapter adapter;
    /**
     * Used to find the on-screen view of the row being previewed. findViewByPosition returns null
     * when that row is scrolled away, and the wave update is then skipped.
     */
    private LinearLayoutManager layoutManager;
    /**
     * One processor is used for the whole life of the player. It is wired into the audio sink when
     * the player is built, gets a fresh FFT listener on each preview, and loses that listener in
     * onRelease.
     */
    private com.renririx.aiart.chat.view.FFTAudioProcessor audioProcessor = new com.renririx.aiart.chat.view.FFTAudioProcessor();
    private boolean isPlaying;
    /**
     * Built lazily on the first preview, reused for later previews, and released in onRelease.
     */
    private ExoPlayer player;

    /**
     * The item whose preview started last, or null before any preview. The player callbacks use it
     * without a null check, which holds because the player only exists after a preview has set it.
     */
    CharacterInfo currentSound;
    /**
     * Adapter index of currentSound. The FFT callback and the end and error handlers use it to
     * find the row to redraw.
     */
    int currentPosition;
    /**
     * Builds the player on first use, loads soundUrl as a progressive source, and starts it as
     * soon as it is buffered. Any exception puts the row back into its idle state.
     */
    @OptIn(markerClass = UnstableApi.class)
    private void startPlayback(String soundUrl) {
        try {
            if (player == null) {
                // The audio renderer is replaced so that decoded samples pass through
                // audioProcessor before output, which is what produces the FFT data.
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(requireContext()) {
                    @Override
                    protected void buildAudioRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, AudioSink originalAudioSink, Handler eventHandler, AudioRendererEventListener eventListener, ArrayList<Renderer> out) {
                        DefaultAudioSink audioSink = new DefaultAudioSink.Builder()
                                .setAudioProcessors(new AudioProcessor[]{audioProcessor}) // FFT 接入
                                .setAudioCapabilities(AudioCapabilities.getCapabilities(context))
                                .build();
                        // The custom renderer goes into the list first. super then appends the
                        // default renderers, including one built on the original sink, after it.
                        MediaCodecAudioRenderer audioRenderer = new MediaCodecAudioRenderer(context, mediaCodecSelector, enableDecoderFallback, eventHandler, eventListener, audioSink);
                        out.add(audioRenderer);
                        super.buildAudioRenderers(context, extensionRendererMode, mediaCodecSelector, enableDecoderFallback, originalAudioSink, eventHandler, eventListener, out);
                    }
                };
                player = new ExoPlayer.Builder(requireContext(), renderersFactory).build();
            }

            // The second argument is the user agent string sent with HTTP requests for the sound
            // URL.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(requireContext(), "ExoVisualizer");
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                    new MediaItem.Builder().setUri(Uri.parse(soundUrl)).build()
            );
            // Setting playWhenReady before prepare makes playback begin once buffering ends.
            // setMediaSource replaces the previous preview, so only one sound plays at a time.
            player.setPlayWhenReady(true);
            player.setMediaSource(mediaSource);
            player.prepare();

            // Reattached on every preview, replacing any earlier listener. The fft array must hold
            // at least 10 values, or the pair indexing throws.
            audioProcessor.setFftListener(new FFTAudioProcessor.FftListener() {
                @Override
                public void onFft(int sampleRate, int sampleSize, @NonNull float[] fft) {
                    LogUtils.d("SEXY", "333:" + fft.length);
                    float[] values = new float[5];
                    // Reads the first five real/imaginary pairs as magnitudes and clamps each
                    // between dipToPx(5) and dipToPx(15). For example, if those bounds are 10 and
                    // 30, the pair (3,4) gives 5 and is raised to 10, while (30,40) gives 50 and
                    // is capped at 30.
                    for (int i = 0, j = 0; i < 10; i+=2, j++){
                        float random =(float) Math.abs(Math.hypot(fft[i],fft[i+1]));
                        if (random>DensityUtils.dipToPx(15.0F)){
                            random =DensityUtils.dipToPx(15.0F);
                        }
                        if (random<DensityUtils.dipToPx(5.0F)){
                            random =DensityUtils.dipToPx(5.0F);
                        }
                        values[j]= random;
                    }
                    View view = layoutManager.findViewByPosition(currentPosition);
                    if (view!=null){
                        VoiceWaveView img_bo1 = view.findViewById(R.id.img_bo1);
                        if (img_bo1!=null){
                            img_bo1.setValues(values);
                        }
                    }
                }
            });
            // Removing before adding keeps a single registration, even though this method runs for
            // every preview.
            player.removeListener(this);
            player.addListener(this);
            LogUtils.d("SEXY", "111");
        } catch (Exception e) {
            LogUtils.d("SEXY", "333");
            currentSound.setPlaying(false);
            adapter.setData(currentPosition, currentSound);
        }
    }
    /**
     * onDismiss invokes this listener with a null view.
     */
    public void setDismissListener(View.OnClickListener listener) {
        this.dismissListener = listener;
    }

    /**
     * id is the list position that initViews pre-marks as selected. It only takes effect if this
     * is called before initViews reads it.
     */
    public void setSelectedSound(int id,int soundId, String name) {
        selectedPosition = id;
        selectedSoundId = soundId;
        selectedSoundName = name;
    }

    /**
     * Fills the list from the cached voices, wires the preview, select, close and confirm actions,
     * and moves the bottom bar into the sheet container when the dialog is shown.
     */
    @Override
    protected void initViews() {
        // 初始化列表
        adapter = new SoundAdapter();
        binding.contentView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(requireContext());
        binding.contentView.setLayoutManager(layoutManager);
        // With no item animator, the frequent setData row replacements during previews are not
        // animated.
        binding.contentView.setItemAnimator(null);
        // Only the item at selectedPosition is marked selected. For example, with 4 voices and
        // selectedPosition 2, only item 2 is marked; a position outside the list marks none.
        CharacterListResponse chatSound = AppPrefs.getChatSound();
        for (int i=0,max=chatSound.getResult().size();i<max;i++){
            CharacterInfo characterInfo = chatSound.getResult().get(i);
            if (i==selectedPosition){
                characterInfo.setSelected(true);
            }else {
                characterInfo.setSelected(false);
            }
        }
        adapter.addData(chatSound.getResult());
        // Registering img_play routes its taps to the child click listener instead of the row
        // click listener.
        adapter.addChildClickViewIds(R.id.img_play);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.img_play) {
                    CharacterInfo item = (CharacterInfo) SoundChooseDialog.this.adapter.getData().get(position);
                    if (item.isPlaying()) {
                        return;
                    }
                    if (currentSound != null) {
                        currentSound.setPlaying(false);
                        SoundChooseDialog.this.adapter.setData(currentPosition, currentSound);
                        if (player != null) {
                            // Pausing the old source here keeps it silent until startPlayback
                            // replaces it.
                            player.setPlayWhenReady(false);
                        }
                    }
                    currentSound = item;
                    currentPosition = position;
                    currentSound.setPlaying(true);
                    SoundChooseDialog.this.adapter.setData(position, currentSound);
                    startPlayback(currentSound.getSoundUrl());
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CharacterInfo item = (CharacterInfo) SoundChooseDialog.this.adapter.getData().get(position);
                item.setSelected(true);
                selectedPosition = position;
                selectedSoundId = item.getSoundId();
                selectedSoundName = item.getSoundName();
                int max = SoundChooseDialog.this.adapter.getData().size();
                for (int i = 0; i < max; i++) {
                    // The listener's adapter parameter is the same SoundAdapter, so getItem
                    // returns the same CharacterInfo objects.
                    CharacterInfo item1 = (CharacterInfo) adapter.getItem(i);
                    if (i == position) {
                        item1.setSelected(true);
                    } else {
                        item1.setSelected(false);
                    }
                }
                // Redraws every row, because the previously selected row may be anywhere in the
                // list.
                SoundChooseDialog.this.adapter.notifyItemRangeChanged(0, max);
            }
        });
        // Closing posts no event, so the selection is dropped.
        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithResult();
            }
        });
        binding.btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TextRange fields carry the choice: start is the list position, end is the
                // sound id, and label is the name. The event is posted before the dismiss is
                // requested.
                TextRange range = new TextRange();
                range.setStart(selectedPosition);
                range.setEnd(selectedSoundId);
                range.setLabel(selectedSoundName);
                EventBus.getInstance().post(range, TextRange.class);
                dismissWithResult();
            }
        });
        // Assumes the base class creates a BottomSheetDialog; the cast fails otherwise.
        BottomSheetDialog sheet = (BottomSheetDialog) getDialog();
        sheet.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // Moves layout_bottom out of its parent and adds it as the last child of the
                // container, so it draws above the sheet content. The gravity then pins it to the
                // bottom centre.
                FrameLayout bottomSheet = (FrameLayout) sheet.findViewById(R.id.container);
                View view = sheet.findViewById(R.id.layout_bottom);
                ((ViewGroup) view.getParent()).removeView(view);
                bottomSheet.addView(view, bottomSheet.getChildCount());
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                view.setLayoutParams(layoutParams);
            }
        });
        // Dragging the sheet down cannot hide it.
        sheet.getBehavior().setHideable(false);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        audioProcessor.setFftListener(null);
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
        }
    }

    /**
     * Set through setDismissListener and invoked from onDismiss.
     */
    private View.OnClickListener dismissListener;

    @Override
    public void adjustSheetHeight() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            int screenHeight = BaseBindingBottomDialog.getScreenHeight(getContext());
            if (screenHeight == 0) {
                screenHeight = 1920;
            }
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = screenHeight;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onClick(null);
        }
        if (viewModel != null) {
            if (!shown && activity != null) {
                viewModel.getLoading().removeObservers(activity);
                viewModel.getLoading().setValue(null);
            }
        }
        activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
        if (playbackState == Player.STATE_ENDED) {
            currentSound.setPlaying(false);
            adapter.setData(currentPosition, currentSound);
            View view = layoutManager.findViewByPosition(currentPosition);
            if (view != null) {
                VoiceWaveView img_bo1 = view.findViewById(R.id.img_bo1);
                if (img_bo1 != null) {
                    img_bo1.setValues(new float[]{DensityUtils.dipToPx(5.0F), DensityUtils.dipToPx(9.0F), DensityUtils.dipToPx(15.0F), DensityUtils.dipToPx(9.0F), DensityUtils.dipToPx(5.0F)});
                }
            }
        }

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
        currentSound.setPlaying(false);
        adapter.setData(currentPosition, currentSound);
        int i = error.errorCode;
        String errorCodeName = error.getErrorCodeName();
        View view = layoutManager.findViewByPosition(currentPosition);
        if (view != null) {
            VoiceWaveView img_bo1 = view.findViewById(R.id.img_bo1);
            if (img_bo1 != null) {
                img_bo1.setValues(new float[]{DensityUtils.dipToPx(5.0F), DensityUtils.dipToPx(9.0F), DensityUtils.dipToPx(15.0F), DensityUtils.dipToPx(9.0F), DensityUtils.dipToPx(5.0F)});
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Only the first call observes the LiveData and posts true; later calls just store the
     * activity. Because ViewModelProvider is scoped to the activity, instances of this dialog in
     * the same activity share one loading LiveData.
     */
    public void showWithActivity(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(SoundChooseDialogModel.class);
            viewModel.getLoading().observe(activity, new Observer<Boolean>() {

                @Override
                public void onChanged(Boolean aBoolean) {
                    // null is the reset value written after a close, and it is ignored.
                    if (aBoolean == null) {
                        return;
                    }
                    // getTitle serves as the fragment tag for show.
                    if (aBoolean) {
                        show(activity.getSupportFragmentManager(), getTitle());
                    } else {
                        // Setting shown to true before dismiss tells onDismiss that this path has
                        // already cleaned up the LiveData.
                        viewModel.getLoading().removeObservers(activity);
                        viewModel.getLoading().setValue(null);
                        shown = true;
                        dismiss();
                    }
                }
            });
            viewModel.getLoading().postValue(true);
        }
    }

    /**
     * postValue delivers false on the main thread, where the observer dismisses the dialog.
     * Without an earlier showWithActivity call, nothing happens.
     */
    public void dismissWithResult() {
        if (viewModel != null) {
            viewModel.getLoading().postValue(false);
        }
    }

    @Override
    protected DialogSoundChooseBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogSoundChooseBinding.inflate(inflater, container, false);
    }

    @Override
    protected String getTitle() {
        return "SoundChooseDialog";
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }
}
