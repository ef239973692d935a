/*
 * Carries one revenue value as a string.
 */
package quadarel.model2;

import java.io.Serializable;

public class RevenueRequest implements Serializable {
    /**
     * Field-based serialization emits af_revenue, while bean-style access sees afRevenue through
     * the getter and setter.
     */
    private String af_revenue;

    public String getAfRevenue() {
        return this.af_revenue;
    }

    public void setAfRevenue(String afRevenue) {
        this.af_revenue = afRevenue;
    }
}
