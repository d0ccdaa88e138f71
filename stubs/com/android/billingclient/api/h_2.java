// Stand-in for the billing client: a product's details; periods are ISO 8601 such as P1W or P3D.
package com.android.billingclient.api;

public class h_2 {
    private final String sku;
    private final String price;
    private final String subscriptionPeriod;
    private final String freeTrialPeriod;

    public h_2(String sku, String price, String subscriptionPeriod, String freeTrialPeriod) {
        this.sku = sku;
        this.price = price;
        this.subscriptionPeriod = subscriptionPeriod;
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public String a() {
        return freeTrialPeriod;
    }

    public String b() {
        return price;
    }

    public String c() {
        return sku;
    }

    public String d() {
        return subscriptionPeriod;
    }
}
