/*
 * Serializable holder with a mutable list of SkuDetails2 entries that starts empty.
 */
package quadarel.billing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkuDetailsList implements Serializable {
    public List<SkuDetails2> list = new ArrayList<>();
}
