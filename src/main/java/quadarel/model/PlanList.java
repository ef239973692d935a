package quadarel.model;

import java.io.Serializable;
import java.util.List;

/**
 * The shop list of one product type; products is empty until the shop list arrives.
 */
public class PlanList implements Serializable {
    private List<BillingProduct> products = new java.util.ArrayList<>();

    public List<BillingProduct> getProducts() {
        return products;
    }

    public void setProducts(List<BillingProduct> products) {
        this.products = products;
    }
}
