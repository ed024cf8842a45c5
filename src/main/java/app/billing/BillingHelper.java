package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.h_2;

import java.util.List;

/**
 * Queries the user's purchases through the billing client (TaskRunnable kind 5) and keeps whether
 * any was found.
 */
public class BillingHelper extends billing.BillingManager {
    public BillingClient billingClient;
    /** True once a purchases query answered OK with at least one purchase. */
    public boolean paid;

    /** A purchases answer: code 0 with any purchase marks the helper paid. */
    public static void handleResult(BillingHelper helper, h_2 result, List list) {
        if (result.a == 0 && list != null && !list.isEmpty()) {
            helper.paid = true;
        }
    }
}
