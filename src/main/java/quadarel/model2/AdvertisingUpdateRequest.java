/*
 * Carries a single advertising ID as a serializable request body, and its toString quotes the
 * value for logging.
 */
package quadarel.model2;

import java.io.Serializable;

public class AdvertisingUpdateRequest implements Serializable {
    private String advertisingId;

    public String getAdvertisingId() {
        return this.advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    @Override
    public String toString() {
        // A null ID prints as advertisingId='null', because string concatenation turns null into
        // that text.
        return "UpdateRequest{, advertisingId='" + this.advertisingId + "'}";
    }
}
