/*
 * Carries the same purchase proof as PurchaseRequest, with product, receipt, signature, source and
 * store type, plus a notifyId. It has no type field.
 */
package quadarel.model2;

import java.io.Serializable;

public class PurchaseVerifyRequest implements Serializable {
    /**
     * The one field PurchaseRequest lacks. It is a string that stays null until setNotifyId runs.
     */
    private String notifyId;
    private int productId;
    private String receipt;
    private String signature;
    private String source;
    private String storeType;

    public String getNotifyId() {
        return this.notifyId;
    }

    public int getProductId() {
        return this.productId;
    }

    public String getReceipt() {
        return this.receipt;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getSource() {
        return this.source;
    }

    public String getStoreType() {
        return this.storeType;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }
}
