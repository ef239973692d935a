/*
 * Holds two string product identifier constants, "gem" and "vip".
 */
package quadarel.billing;

public final class ProductIds {

    public static final String PRODUCT_GEM = "gem";
    public static final String PRODUCT_VIP = "vip";
}
