/*
 * Carries a store purchase for the server: product id, receipt, signature, source, store type and
 * a type code. All values are stored as given, with nulls and zeros until set.
 */
package quadarel.model2;

import java.io.Serializable;

public class PurchaseRequest implements Serializable {
    private int productId;
    /**
     * receipt and signature are kept as separate opaque strings; nothing here parses or checks
     * them.
     */
    private String receipt;
    private String signature;
    private String source;
    private String storeType;
    private int type;

    /**
     * Explicit no-argument constructor that sets nothing, so every field starts at null or 0.
     */
    public PurchaseRequest() {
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

    public int getType() {
        return this.type;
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

    public void setType(int type) {
        this.type = type;
    }
}
