/*
 * Pairs a voice string with an int freeCount; freeCount starts at 0 and is neither bounded nor
 * decremented by any method here.
 */
package quadarel.model;

import java.io.Serializable;

public class VoiceQuota implements Serializable {
    private int freeCount;
    private String voice;

    public int getFreeCount() {
        return freeCount;
    }

    public String getVoice() {
        return voice;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
