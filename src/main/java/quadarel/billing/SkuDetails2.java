/*
 * Serializable record of one SKU's ID, type, price text and raw JSON, with each string starting
 * empty.
 */
package quadarel.billing;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class SkuDetails2 implements Serializable {
    @NonNull
    public String skuID = "";

    @NonNull
    public String skuType = "";

    @NonNull
    public String skuPrice = "";

    @NonNull
    public String originalJson = "";
}
