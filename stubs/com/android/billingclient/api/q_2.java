// Stand-in for Play Billing's query listener (billing is not rebuilt).
package com.android.billingclient.api;

import java.util.List;

public interface q_2 {
    void c(h_2 result, List list);
}
