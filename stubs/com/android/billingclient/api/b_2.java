// Stand-in for the billing client (the store's billing service is not rebuilt here).
// Its catalogue starts empty and is filled by a caller; its purchase flow answers unpaid (an error, no purchase)
// unless a test sets purchaseResponse to 0 (a purchase) or 1 (a cancel); a test may set queryResponse to make queries fail.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b_2 {
    public static final List<h_2> catalogue = new ArrayList<>();
    public static int purchaseResponse = 6;
    public static int queryResponse = 0;

    private final g_2 purchasesListener;

    private b_2(g_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static b_3 a(Context context) {
        return new b_3();
    }

    public void a(d_2 stateListener) {
        stateListener.a(0);
    }

    public void a(i params, j listener) {
        List<h_2> details = new ArrayList<>();
        for (h_2 product : catalogue) {
            if (params.skus.contains(product.c())) {
                details.add(product);
            }
        }
        listener.a(queryResponse, details);
    }

    public void a(Activity activity, e_2 params) {
        // Answers at once with no store screen; the real flow reports only after the user acts.
        purchasesListener.a(purchaseResponse, purchaseResponse == 0 ? Collections.singletonList(new f_2()) : null);
    }

    public void a() {
    }

    public static class b_3 {
        private g_2 listener;

        public b_3 a(g_2 listener) {
            this.listener = listener;
            return this;
        }

        public b_2 a() {
            return new b_2(listener);
        }
    }
}
