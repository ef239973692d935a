/*
 * Describes an order as product and order ids, a type and gender code, a list of image strings and
 * a list of style ids. Both lists are stored by reference, and every other field is a plain int.
 */
package quadarel.model2;

import java.io.Serializable;
import java.util.List;

public class OrderRequest implements Serializable {
    private int gender;
    /**
     * setImgList stores the caller's list itself, so later changes to that list change this
     * request too.
     */
    private List<String> imgList;
    private int orderId;
    private int productId;
    /**
     * Style ids are held as strings in a list here, while DrawParams and DrawSettings hold a
     * single int styleId.
     */
    private List<String> styleId;
    private int type;

    public int getGender() {
        return this.gender;
    }

    public List<String> getImgList() {
        return this.imgList;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public int getProductId() {
        return this.productId;
    }

    public List<String> getStyleId() {
        return this.styleId;
    }

    public int getType() {
        return this.type;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setStyleId(List<String> styleId) {
        this.styleId = styleId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
