// Stand-in for Play Billing's query listener (billing is not rebuilt).
package com.android.billingclient.api;

import java.util.List;

public interface q_2 {
    /** Gets the answer of a purchases query: its result and the purchases found. */
    void c(h_2 result, List list);
}
