// Stand-in for the billing client: a purchase of one product.
package com.android.billingclient.api;

public class f_2 {
    final String sku;

    f_2(String sku) {
        this.sku = sku;
    }
}
