// Stand-in for the Play Billing client: no store is reached, and it answers unpaid (no purchases).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    /** Purchases by product type; empty, so the app stays unpaid (only a test fills it). */
    public final Map<String, List<r_2>> purchases = new HashMap<>();

    /** Queries the purchases of the params' product type; the listener gets them at once. */
    public void e(t_2 params, q_2 listener) {
        List<r_2> found = purchases.get(params.productType);
        listener.c(new h_2(0), found == null ? new ArrayList<r_2>() : new ArrayList<>(found));
    }

    /** Whether a feature is supported: every feature is (code 0). */
    public h_2 a(String feature) {
        return new h_2(0);
    }
}
