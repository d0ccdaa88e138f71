// Stand-in for the billing client: a purchase.
package com.android.billingclient.api;

public class f_2 {
    f_2() {
    }
}
