/*
 * Wraps a list of StyleCategory entries from another package in result, which is null until
 * setResult stores one.
 */
package quadarel.model;

import quadarel.model4.StyleCategory;

import java.io.Serializable;
import java.util.List;

public class ItemListResponse implements Serializable {

    private List<StyleCategory> result;

    public List<StyleCategory> getResult() {
        return result;
    }

    public void setResult(List<StyleCategory> result) {
        this.result = result;
    }
}
