// Stand-in for the billing client: hears whether the connection to the billing service is up.
package com.android.billingclient.api;

public interface d_2 {
    void a();

    void a(int responseCode);
}
