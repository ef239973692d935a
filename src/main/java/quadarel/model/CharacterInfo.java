/*
 * Describes one voice, both as a Serializable value and as a BRVAH leaf node. soundId, soundName
 * and soundUrl are data; playing and selected are transient, so Java serialization skips them and
 * a read-back copy has both false.
 */
package quadarel.model;

import androidx.annotation.Nullable;
import com.chad.library.adapter.base.entity.node.BaseNode;
import java.io.Serializable;
import java.util.List;

/**
 * One voice of the voice list (chatTextToVoice/list), a row of SoundAdapter. playing and selected
 * are list state only.
 */
public class CharacterInfo extends BaseNode implements Serializable {
    private int soundId;
    private String soundName;
    private String soundUrl;
    private transient boolean playing;
    private transient boolean selected;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Null makes each voice a leaf row with nothing to expand.
        return null;
    }

    public int getSoundId() {
        return soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        // Only this row's flag changes; clearing playing on the other rows is left to the caller.
        this.playing = playing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
