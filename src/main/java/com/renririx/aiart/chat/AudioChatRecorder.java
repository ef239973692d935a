/*
 * Captures microphone audio as 16-bit stereo PCM at 44100 Hz on a background task. Buffers are
 * written to a cache file only once speech is detected, and capture ends on its own after a run of
 * silent buffers. When the task finishes, the PCM becomes test.wav, which is uploaded; the
 * returned link is posted to the voice chat endpoint with up to three earlier turns. Results flow
 * back through one RecordCallback: volume levels, mic state changes, reply text and numeric error
 * codes. The recording flag, the voice detection counters and the recorder are shared between the
 * calling thread and the capture loop, with recordLock guarding the recorder.
 */
package com.renririx.aiart.chat;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.renririx.aiart.application.UserApplication;
import com.renririx.rabbit.taskscheduler.TaskScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import quadarel.task.BackgroundTask;
import quadarel.media.MicState;
import quadarel.media.WavExporter;
import quadarel.model.UploadMediaResponse;
import quadarel.model2.ChatRequest;
import quadarel.network.ServerRepository;
import quadarel.model.ChatCharacter;
import quadarel.model.ChatResult;
import quadarel.api.ApiResponse;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.api.ApiError;

public class AudioChatRecorder {

    /**
     * Each method is invoked only when a callback has been set. The error codes are raised as
     * follows: 1 when the upload fails, 2 when the upload returns an empty link, 3 when the chat
     * request fails, 4 when the chat response is not successful, and 5 when a successful response
     * has no data.
     */
    public interface RecordCallback {
        /**
         * Receives the 0 to 10 level from computeVolume, but only for buffers that are actually
         * written to the PCM file.
         */
        void onVolumeChanged(int volume);

        /**
         * Called after a successful chat reply with the reply's first sentence and its full
         * answer; by then micState is MIC_PLAY_ON unless it was MIC_GOLD_OFF.
         */
        void onReplyReceived(String firstSentence, String replyText);

        /**
         * Fired once fetchFirstSentence has stored the new first sentence and sentence id, so the
         * getters return them from this point on.
         */
        void onFirstSentenceReady();
        //1音频上传失败，2音频上传链接失败，3发送音频失败，4发送音频失败，5发送音频失败
        void onError(int code);

        /**
         * Carries MIC_SEND_OFF when a recording is sent off, and the resulting state after any
         * upload or chat failure.
         */
        void onMicStateChanged(MicState micState);
    }

    private RecordCallback callback;
    private AudioRecord audioRecord = null;
    private int bufferSize = 0;
    /**
     * Written by startRecord, by stopRecord and by the capture loop when silence ends it; it is
     * volatile so the loop thread sees a stop promptly.
     */
    private volatile boolean recording = false;
    /**
     * Held around each read and around release, so the recorder is never stopped or nulled in the
     * middle of a read.
     */
    private final Object recordLock = new Object();
    private String sentenceId;
    private String firstSentence;
    /**
     * Absolute path of the PCM file, set by the capture task; convertToWav reads it.
     */
    private String pcmPath;
    /**
     * Rolling chat context sent with every voice request; sendAudioToChat caps it at three turns.
     */
    private List<ChatRequest.ChatTurn> history = new ArrayList<>();
    private BackgroundTask<Boolean> recordTask;
    private MicState micState = MicState.MIC_IDE;
    private ChatCharacter userInfo;
    /**
     * Stored from the request's onStart so that a later fetch or stopRecord can cancel it.
     */
    private ApiRequest<ApiResponse<ChatResult>> firstSentenceCall;
    private ApiRequest<ApiResponse<ChatResult>> chatCall;
    private AudioManager.AudioRecordingCallback recordingCallback;
    public AudioChatRecorder(ChatCharacter userInfo) {
        this.userInfo = userInfo;
        // Sized for the same rate, stereo layout and encoding that startRecord uses, so one read
        // fills at most this many bytes.
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
    }

    public MicState getMicState() {
        return micState;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Calls stopRecord first, which releases the recorder and cancels pending chat and
     * first-sentence requests, then rewrites test.wav from the PCM at pcmPath. Any I/O failure is
     * only printed, so callers cannot tell whether the WAV exists.
     */
    public void convertToWav() {
        stopRecord();
        try {
            String AUDIO_RECORDER_FOLDER = UserApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "audios";
            File file = new File(AUDIO_RECORDER_FOLDER, "test.wav");
            // Deleting and then recreating the file gives the converter an empty target each time.
            if (file.exists())
                file.delete();
            file.createNewFile();
            // The upload in onSuccess reads this same test.wav path under the external cache
            // audios folder.
            new WavExporter().convertToWavDeletingSource(pcmPath,
                    file.getAbsolutePath(), true);
            LogUtils.i("audioRecordTest", "音频保存Wav完毕->");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSentenceId(String sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setFirstSentence(String firstSentence) {
        this.firstSentence = firstSentence;
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    public void setMicState(MicState micState) {
        this.micState = micState;
    }

    /**
     * The lint check is suppressed here, so the RECORD_AUDIO permission must already be granted
     * before this is called.
     */
    @SuppressLint("MissingPermission")
    public void startRecord() {
        LogUtils.i("audioRecordTest", "音频startRecord->"+micState);
        // A second call while capturing is ignored, so only one recorder and one capture task
        // exist at a time.
        if (recording) {
            return;
        }
        // onSuccess checks for this MIC_ON value later; if setMicState changes it during capture,
        // the upload is skipped.
        micState = MicState.MIC_ON;
        recording = true;

        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                CHANNEL_CONFIGURATION, RECORDER_AUDIO_ENCODING, bufferSize);
        audioRecord.startRecording();
        recordTask = new BackgroundTask<Boolean>() {

            @Override
            public Boolean doInBackground() throws InterruptedException {
                // Reused for every read; after each read, only the first readSize bytes hold
                // current data.
                byte[] recordBuffer = new byte[bufferSize];

                String AUDIO_RECORDER_FOLDER = UserApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "audios";
                File recordFile = null;
                FileOutputStream fos = null;
                try {
                    recordFile = new File(AUDIO_RECORDER_FOLDER, "test.pcm");
                    File file = new File(AUDIO_RECORDER_FOLDER);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (!recordFile.exists()) {
                        recordFile.createNewFile();
                    }
                    // FileOutputStream without append mode truncates, so each recording replaces
                    // the previous test.pcm contents.
                    pcmPath = recordFile.getAbsolutePath();
                    fos = new FileOutputStream(recordFile);
                    while (recording) {
                        int readSize;
                        synchronized (recordLock) {
                            // stopRecord nulls the recorder under the same lock, so this check
                            // ends the loop even if the cleared flag has not yet been seen.
                            if (audioRecord == null) {
                                break;
                            }
                            readSize = audioRecord.read(recordBuffer, 0, bufferSize);
                        }
                        if (readSize > 0) {
                            try {
                                // The copy trims the buffer to the bytes just read, so stale tail
                                // bytes from an earlier read do not affect the level.
                                int volume = computeVolume(Arrays.copyOf(recordBuffer, readSize), 16);
                                // Once speech has started, every buffer is written, quiet ones
                                // included, so pauses stay in the audio.
                                if (voiceActive) {
                                    if (callback != null) {
                                        callback.onVolumeChanged(volume);
                                    }
                                    fos.write(recordBuffer, 0, readSize);
                                    // Any level of 1 or more resets the silence run. Only level 0,
                                    // roughly a sample standard deviation below 600, lengthens it.
                                    if (volume > 0) {
                                        voiceActive = true;
                                        silentFrames = 0;
                                    } else {
                                        // stop after more than 50 consecutive silent buffers
                                        silentFrames++;
                                        // At 44100 Hz stereo 16-bit, audio arrives at 176400 bytes
                                        // per second. For example, a full 7056-byte buffer lasts
                                        // 40 ms, so 51 silent buffers end capture after about 2
                                        // seconds.
                                        if (silentFrames > 50) {
                                            recording = false;
                                        }
                                    }
                                } else {
                                    // Before speech starts, quiet buffers are dropped. Writing
                                    // begins only at level 2 or more, which is about a standard
                                    // deviation of 1355.
                                    if (volume > 1) {
                                        if (callback != null) {
                                            callback.onVolumeChanged(volume);
                                        }
                                        fos.write(recordBuffer, 0, readSize);
                                        voiceActive = true;
                                        silentFrames = 0;
                                    }
                                }
                                LogUtils.i("audioRecordTest", "写录音数据->" + volume);
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                    }
                    fos.close();
                } catch (Exception ex) {
                    ex.printStackTrace();

                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The result is TRUE even when file setup threw above.
                return Boolean.TRUE;
            }

            @Override
            public void onSuccess(Boolean result) {
                // Converting here runs stopRecord, which releases the recorder and resets voice
                // detection before anything is uploaded.
                convertToWav();
                // Only a capture still in MIC_ON is sent; any other state set from outside during
                // recording skips the upload.
                if (getMicState()==MicState.MIC_ON){
                    micState=MicState.MIC_SEND_OFF;
                    if (callback!=null){
                        callback.onMicStateChanged(micState);
                    }
                    String AUDIO_RECORDER_FOLDER = UserApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "audios";
                    // This is the same path that convertToWav wrote.
                    File file = new File(AUDIO_RECORDER_FOLDER, "test.wav");;

                    ServerRepository.getInstance().uploadAudio(file.getAbsolutePath(), new ResponseCallback<UploadMediaResponse>() {
                        @Override
                        public void onFailure(ApiRequest<UploadMediaResponse> call, ApiError apiError) {
                            super.onFailure(call, apiError);
                            // Failure handling here and in sendAudioToChat never overwrites
                            // MIC_GOLD_OFF; any other state returns to MIC_CAN_ON so the mic can
                            // be used again.
                            if (micState!=MicState.MIC_GOLD_OFF) {
                                micState=MicState.MIC_CAN_ON;
                            }
                            if (callback!=null){
                                callback.onMicStateChanged(micState);
                            }
                            if (callback!=null){
                                callback.onError(1);
                            }
                            LogUtils.i("audioRecordTest", "音频上传失败->");
                        }

                        @Override
                        public void onStart(ApiRequest<UploadMediaResponse> call) {

                        }

                        @Override
                        public void onSuccess(ApiRequest<UploadMediaResponse> call, UploadMediaResponse response) {
                            LogUtils.i("audioRecordTest", "音频上传链接->" + response.getResult());
                            // A response without a link raises error code 2 instead of sending an
                            // empty voice URL.
                            if (!TextUtils.isEmpty(response.getResult())) {
                                sendAudioToChat(response.getResult());
                            } else {
                                if (micState!=MicState.MIC_GOLD_OFF) {
                                    micState=MicState.MIC_CAN_ON;
                                }
                                if (callback!=null){
                                    callback.onMicStateChanged(micState);
                                }
                                if (callback!=null){
                                    callback.onError(2);
                                }
                            }
                        }
                    });
                }
            }
        };
        TaskScheduler.execute(recordTask);
    }



    /**
     * Can be called when nothing is running, because each resource is checked for null before it
     * is released or cancelled.
     */
    public void stopRecord() {
        // Clearing the flag first lets the capture loop exit. Resetting voiceActive and
        // silentFrames makes the next recording wait for speech again.
        recording = false;
        voiceActive = false;
        silentFrames = 0;
        synchronized (recordLock) {
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
        }
        if (recordTask != null) {
            recordTask.cancel();
            recordTask = null;
        }
        if (chatCall!=null){
            chatCall.cancel();
            chatCall = null;
        }
        if (firstSentenceCall!=null){
            firstSentenceCall.cancel();
            firstSentenceCall = null;
        }
        ServerRepository.getInstance().clearDisposables();
    }

    /**
     * Shared between stopRecord and the capture loop. voiceActive turns true on the first buffer
     * loud enough to record, and silentFrames then counts consecutive zero-level buffers.
     */
    private volatile boolean voiceActive = false;
    private volatile int silentFrames = 0;
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL_CONFIGURATION = AudioFormat.CHANNEL_IN_STEREO;
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Returns a level from 0 to 10. Samples are decoded as signed 8-bit values or little-endian
     * signed 16-bit values; any other bitnums, or an empty buffer, gives 0. The level is the
     * sample standard deviation times 10·√2, divided by full scale (2^(bitnums-1) - 1), plus 1,
     * then 10·log10, truncated and clamped.
     */
    public int computeVolume(byte[] buffer, int bitnums) {
        int volume = 0;
        int[] res = null;

        int len = buffer.length;

        if (bitnums == 8) {
            res = new int[len];
            for (int i = 0; i < len; i++) {
                res[i] = (int) buffer[i];
            }
        } else if (bitnums == 16) {
            res = new int[len / 2];
            for (int i = 0; i < len / 2; i++) {
                // little-endian 16-bit sample from two unsigned bytes
                int low = buffer[i * 2] & 0xFF;
                int high = buffer[i * 2 + 1] & 0xFF;
                // The cast to short restores the sign: bytes 0xFF, 0xFF give 65535, which becomes
                // -1, while 0x10, 0x01 give 272.
                res[i] = (short) (low + (high << 8));
            }
        }

        if (res != null && res.length != 0) {
            int reslen = res.length;
            float sqrsum = 0.0f;
            for (int x : res) {
                sqrsum += x * x;
            }
            float sqrsumPower = sqrsum / reslen;

            float sum = 0.0f;
            for (int x : res) {
                sum += x;
            }
            float average = sum / reslen;

            // The mean of squares minus the square of the mean is the variance, so a constant
            // offset in the signal does not raise the level.
            double sqrtPower = Math.sqrt(sqrsumPower - average * average);
            double sqrtPowerStereoFactor = sqrtPower * 10 * Math.sqrt(2);
            double maxPintNum = Math.pow(2, bitnums - 1) - 1;
            // Worked 16-bit example: a standard deviation of 3000 times 14.142 is 42426. Divided
            // by 32767 that is 1.295, plus 1 is 2.295, log10 is 0.361, and times 10 it truncates
            // to 3.
            int sum_paddle = (int) (Math.log10(sqrtPowerStereoFactor / maxPintNum + 1) * 10);

            volume = sum_paddle >= 0 ? sum_paddle : 0;

            // A full-scale signal reaches 11 before this clamp (10·log10(15.14) truncated), so the
            // cap keeps the range at 0 to 10.
            if (volume > 10) {
                volume = 10;
            }
        }
        return volume;
    }

    /**
     * Sends only the role flag and the character id to reportChatTiming; no audio or history goes
     * with it, and the callback hears nothing back.
     */
    public void requestSpeechAnalysis() {
        ChatRequest chatSpeechRequest = new ChatRequest();
        // Role type 1 marks a custom character; every other value is sent as not custom.
        chatSpeechRequest.setIsCustomRole(userInfo.getRoleType() == 1);
        chatSpeechRequest.setCharacterId(userInfo.getCharacterId());
        ServerRepository.getInstance().reportChatTiming(chatSpeechRequest);
    }

    /**
     * Cancels any chat request still pending, so only the newest recording's reply reaches the
     * callback.
     */
    public void sendAudioToChat(String audioUrl) {
        if (chatCall!=null){
            chatCall.cancel();
            chatCall=null;
        }
        ChatRequest request = new ChatRequest();
        request.setIsCustomRole(userInfo.getRoleType() == 1);
        request.setHistory(history);
        request.setCharacterId(userInfo.getCharacterId());
        request.setVoice(audioUrl);
        ServerRepository.getInstance().chatVoiceToVoice2(request).enqueue(new ResponseCallback<ApiResponse<ChatResult>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<ChatResult>> call, ApiError apiError) {
                super.onFailure(call, apiError);
                if (micState!=MicState.MIC_GOLD_OFF) {
                    micState=MicState.MIC_CAN_ON;
                }
                if (callback!=null){
                    callback.onMicStateChanged(micState);
                }
                if (callback!=null){
                    callback.onError(3);
                }
            }

            @Override
            public void onStart(ApiRequest<ApiResponse<ChatResult>> call) {
                // Remembered here so that stopRecord or the next send can cancel this request.
                chatCall=call;
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ChatResult>> call, ApiResponse<ChatResult> chatResultApiResponse) {
                if (chatResultApiResponse.isSuccess()) {
                    ChatResult data = chatResultApiResponse.getData();
                    if (data!=null){
                        ChatRequest.ChatTurn chatTurn = new ChatRequest.ChatTurn();
                        chatTurn.setAssistantMessage(data.getAnswer());
                        chatTurn.setUserMessage(data.getQuestion());
                        // Keeps at most three turns. With three stored, the oldest is dropped
                        // before the new one is added, so the fourth reply leaves turns two to
                        // four.
                        if (history.size()==3){
                            history.remove(0);
                        }
                        history.add(chatTurn);
                        // On success the state becomes MIC_PLAY_ON without an onMicStateChanged
                        // call; the listener learns of it through onReplyReceived.
                        if (micState!=MicState.MIC_GOLD_OFF) {
                            micState = MicState.MIC_PLAY_ON;
                        }
                        if (callback!=null){
                            callback.onReplyReceived(data.getFirstSentence(), data.getAnswer());
                        }
                    }else{
                        if (micState!=MicState.MIC_GOLD_OFF) {
                            micState=MicState.MIC_CAN_ON;
                        }
                        if (callback!=null){
                            callback.onMicStateChanged(micState);
                        }
                        if (callback!=null){
                            callback.onError(5);
                        }
                    }
                }else{
                    if (micState!=MicState.MIC_GOLD_OFF) {
                        micState=MicState.MIC_CAN_ON;
                    }
                    if (callback!=null){
                        callback.onMicStateChanged(micState);
                    }
                    if (callback!=null){
                        callback.onError(4);
                    }
                }
            }
        });
    }

    /**
     * Cancels a pending first-sentence request, then asks for a new first sentence for the same
     * character. A failure or an unsuccessful response leaves firstSentence and sentenceId
     * unchanged and notifies no one.
     */
    public void fetchFirstSentence() {
        if (firstSentenceCall!=null){
            firstSentenceCall.cancel();
            firstSentenceCall =null;
        }
        ChatRequest request = new ChatRequest();
        request.setIsCustomRole(userInfo.getRoleType() == 1);
        request.setCharacterId(userInfo.getCharacterId());
        ServerRepository.getInstance().chatVoiceFirstVoice(request).enqueue(new ResponseCallback<ApiResponse<ChatResult>>() {
            @Override
            public void onFailure(ApiRequest<ApiResponse<ChatResult>> call, ApiError apiError) {
                super.onFailure(call, apiError);
            }

            @Override
            public void onStart(ApiRequest<ApiResponse<ChatResult>> call) {
                firstSentenceCall=call;
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<ChatResult>> call, ApiResponse<ChatResult> chatResultApiResponse) {
                if (chatResultApiResponse.isSuccess()) {
                    ChatResult data = chatResultApiResponse.getData();
                    if (data!=null){
                        // Both values are replaced before the listener is told, so the getters
                        // match the latest response.
                        firstSentence = data.getFirstSentence();
                        LogUtils.i("audioRecordTest", "音频第一句话->" + firstSentence,"音频第一句话->"+userInfo.getRoleType()
                                ,"音频第一句话->"+userInfo.getCharacterId());
                        sentenceId = data.getSentenceId();
                        if(callback!=null){
                            callback.onFirstSentenceReady();
                        }
                    }
                }
            }
        });
    }

    /**
     * Empties the turn list, so the next chat request carries no earlier context.
     */
    public void clearHistory() {
        history.clear();
    }

    public String getSentenceId() {
        return sentenceId;
    }

    public String getFirstSentence() {
        return firstSentence;
    }
}
