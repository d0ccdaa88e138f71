// Stand-in for the billing client: hears the answer to a product query.
package com.android.billingclient.api;

import java.util.List;

public interface j {
    void a(int responseCode, List<h_2> details);
}
