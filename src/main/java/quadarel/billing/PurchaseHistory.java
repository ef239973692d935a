/*
 * Serializable holder with a mutable list of PurchaseHistoryItem entries that starts empty.
 */
package quadarel.billing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurchaseHistory implements Serializable {
    public List<PurchaseHistoryItem> list = new ArrayList<>();
}
