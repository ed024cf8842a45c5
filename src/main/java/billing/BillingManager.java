package billing;

import com.android.billingclient.api.h_2;

import java.util.ArrayList;
import java.util.List;

/** Keeps what the billing client reports as owned. */
public class BillingManager extends app.billing.BillingHelper {
    public final ArrayList purchases = new ArrayList();

    /** A result with code 0 (OK) replaces the owned purchases; any other code keeps them. */
    public static void dispatchResult(BillingManager manager, h_2 result, List purchases) {
        if (result.a == 0) {
            manager.purchases.clear();
            if (purchases != null) {
                manager.purchases.addAll(purchases);
            }
        }
    }
}
