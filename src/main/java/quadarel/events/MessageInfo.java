package quadarel.events;

/**
 * Own-bus payload of a confirmed purchase: the server order id, the product, where the purchase
 * started (source) and the gold it granted. animated asks receivers to play the coin fly-in.
 */
public class MessageInfo {
    private int id;
    private int productId;
    private int source;
    private int gold;
    private boolean animated;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }
}
