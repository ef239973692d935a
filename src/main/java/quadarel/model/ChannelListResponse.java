/*
 * Holds a list of ChannelInfo entries in its result field; the list stays null until setResult
 * stores one.
 */
package quadarel.model;

import quadarel.model.ChannelInfo;

import java.io.Serializable;
import java.util.List;

public class ChannelListResponse implements Serializable {
    private List<ChannelInfo> result;

    public List<ChannelInfo> getResult() {
        return result;
    }

    public void setResult(List<ChannelInfo> result) {
        this.result = result;
    }
}
