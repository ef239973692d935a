package quadarel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop list of one product type; empty until the server's list is read.
 */
public class PlanList implements Serializable {
    private List<BillingProduct> products = new ArrayList<>();

    public List<BillingProduct> getProducts() {
        return products;
    }

    public void setProducts(List<BillingProduct> products) {
        this.products = products;
    }
}
