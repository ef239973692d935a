/*
 * Plays two bundled call sounds through one SoundPool and keeps the latest stream id for each
 * sound key. load must run before play; until then play, pause, stop and resume do nothing. A
 * stream id of 0 means no active stream: load seeds it, stop resets it, and pause and resume skip
 * it. The constructor is public, so instances other than the shared one can exist, each with its
 * own pool.
 */
package quadarel.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.renririx.aiart.R;

import java.util.HashMap;

public class SoundManager {

    private static SoundManager instance;
    private SoundPool soundPool;
    private HashMap<String, Integer> soundIds;
    private HashMap<String, Integer> streamIds;
    public static String CALL_ME_SOUND = "CALL_ME";
    public static String CALL_HANG_SOUND = "CALL_HANG";

    public static SoundManager getInstance() {
        if (SoundManager.instance == null) {
            synchronized (SoundManager.class) {
                if (SoundManager.instance == null) {
                    SoundManager.instance = new SoundManager();
                }
            }
        }
        return SoundManager.instance;
    }

    public SoundManager() {
        soundIds = new HashMap<>();
        streamIds = new HashMap<>();
    }


    public void load(Context context) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        SoundPool.Builder builder = new SoundPool.Builder();
        // At most ten sounds can play at once.
        builder.setMaxStreams(10);
        builder.setAudioAttributes(audioAttributes);

        soundPool = builder.build();
        soundIds.put(CALL_ME_SOUND, soundPool.load(context, R.raw.voice_call, 1));
        soundIds.put(CALL_HANG_SOUND, soundPool.load(context, R.raw.voice_call_hang, 1));
        // Seeding each key lets pause, stop and resume unbox an entry before any play; 0 is also
        // SoundPool's failure result.
        streamIds.put(CALL_ME_SOUND, 0);
        streamIds.put(CALL_HANG_SOUND, 0);
    }

    public void play(String id, int repeat) {
        if (soundPool != null) {
            // repeat is the loop count, so 0 plays once and -1 loops until stopped; an id other
            // than the two loaded keys yields a null sound id and the unboxing throws.
            int streamId = soundPool.play(soundIds.get(id), 1, 1, 0, repeat, 1);
            // Overwrites the previous stream id, so an earlier stream of the same key that is
            // still playing can no longer be paused or stopped here.
            streamIds.put(id, streamId);
        }
    }

    public void pause(String id) {
        if (soundPool != null) {
            // Only the two seeded keys unbox here; any other id has no entry and throws.
            int streamId = streamIds.get(id);
            if (streamId != 0) {
                soundPool.pause(streamId);
            }
        }
    }

    public void stop(String id) {
        if (soundPool != null) {
            int streamId = streamIds.get(id);
            if (streamId != 0) {
                soundPool.stop(streamId);
                // Resetting to 0 makes later pause and resume calls no-ops until the next play.
                streamIds.put(id, 0);
            }
        }
    }

    public void resume(String id) {
        if (soundPool != null) {
            int streamId = streamIds.get(id);
            if (streamId != 0) {
                soundPool.resume(streamId);
            }
        }
    }

}
