package quadarel.billing;

import java.io.Serializable;
import java.util.Objects;

/**
 * One local purchase attempt, kept in PurchaseHistory until the server has verified it.
 * status: 0 = checkout started, 1 = purchase token received. An attempt is known by its localId,
 * so a copy read back from the preferences removes the stored one.
 */
public class PurchaseHistoryItem implements Serializable {
    public int id; //服务端订单ID
    public String localId;
    public int productId;
    public String sku;
    public String skuType;
    public String purchaseToken;
    public String purchaseData;
    public int status;
    public int source;
    public int sourceId;
    public String payload;
    public int pgId;
    public String notifyId;

    @Override
    public boolean equals(Object o) {
        return o instanceof PurchaseHistoryItem && Objects.equals(localId, ((PurchaseHistoryItem) o).localId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(localId);
    }
}
