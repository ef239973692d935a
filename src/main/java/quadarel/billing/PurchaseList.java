/*
 * Serializable holder with a mutable list of PurchaseRecord entries that starts empty.
 */
package quadarel.billing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurchaseList implements Serializable {
    public List<PurchaseRecord> list = new ArrayList<>();
}
