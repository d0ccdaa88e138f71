// Stand-in for the billing client: which products a query asks for.
package com.android.billingclient.api;

import java.util.List;

public class i {
    final List<String> skus;

    private i(List<String> skus) {
        this.skus = skus;
    }

    public static b_2 c() {
        return new b_2();
    }

    public static class b_2 {
        private List<String> skus;

        public b_2 a(List<String> skus) {
            this.skus = skus;
            return this;
        }

        /**
         * The type is ignored and not kept, so a query filters only by the sku list; the billing
         * client's builder stores the product type.
         */
        public b_2 a(String type) {
            return this;
        }

        public i a() {
            return new i(skus);
        }
    }
}
