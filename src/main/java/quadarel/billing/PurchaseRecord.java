/*
 * Serializable record of one purchase: token, order ID, SKU ID, purchase time and raw JSON, with
 * each string starting empty.
 */
package quadarel.billing;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class PurchaseRecord implements Serializable {
    @NonNull
    public String purchaseToken = "";
    @NonNull
    public String orderID = "";

    @NonNull
    public String skuID = "";

    public long purchaseTime;

    @NonNull
    public String originalJson = "";
}
