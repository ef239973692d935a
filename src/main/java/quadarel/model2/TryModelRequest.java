/*
 * Wraps a single int tryModel value, which starts at 0, in a serializable request body.
 */
package quadarel.model2;

import java.io.Serializable;

public class TryModelRequest implements Serializable {
    private int tryModel;

    public int getTryModel() {
        return this.tryModel;
    }

    public void setTryModel(int tryModel) {
        this.tryModel = tryModel;
    }
}
