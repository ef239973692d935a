/*
 * Wraps a list of CharacterInfo entries as the result field, which is null until setResult assigns
 * a list.
 */
package quadarel.model;

import quadarel.model.CharacterInfo;

import java.io.Serializable;
import java.util.List;

public class CharacterListResponse implements Serializable {

    private List<CharacterInfo> result;

    public List<CharacterInfo> getResult() {
        return result;
    }

    public void setResult(List<CharacterInfo> result) {
        this.result = result;
    }
}
