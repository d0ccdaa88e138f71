// Stand-in for the billing client: which product a purchase flow is for.
package com.android.billingclient.api;

public class e_2 {
    private e_2() {
    }

    public static b_2 i() {
        return new b_2();
    }

    public static class b_2 {
        public b_2 a(String sku) {
            return this;
        }

        public b_2 b(String type) {
            return this;
        }

        public e_2 a() {
            return new e_2();
        }
    }
}
