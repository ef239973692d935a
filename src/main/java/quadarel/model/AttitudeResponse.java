/*
 * Wraps a list of attitude items, each a string label paired with a long id; the list is null
 * until setResult is called.
 */
package quadarel.model;

import java.io.Serializable;
import java.util.List;

public class AttitudeResponse implements Serializable {

    private List<AttitudeItem> result;

    public List<AttitudeItem> getResult() {
        return result;
    }

    public void setResult(List<AttitudeItem> result) {
        this.result = result;
    }


    /**
     * Static nested and Serializable, so the items can go through Java serialization along with
     * the outer object.
     */
    public static class AttitudeItem implements Serializable {

        private String attitude;
        private long id;

        public String getAttitude() {
            return attitude;
        }

        public long getId() {
            return id;
        }

        public void setAttitude(String attitude) {
            this.attitude = attitude;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

}
