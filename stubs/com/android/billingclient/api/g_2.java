// Stand-in for the billing client: hears the outcome of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface g_2 {
    void a(int responseCode, List<f_2> purchases);
}
