/*
 * Wraps a list of MultiItemImage entries in result; the field stays null until setResult stores a
 * list.
 */
package quadarel.model;

import quadarel.model.MultiItemImage;

import java.io.Serializable;
import java.util.List;

public class ProductListResponse implements Serializable {

    private List<MultiItemImage> result;

    public List<MultiItemImage> getResult() {
        return result;
    }

    public void setResult(List<MultiItemImage> result) {
        this.result = result;
    }
}
