// Stand-in for the Play Billing purchases query builder (obfuscated name).
package com.android.billingclient.api;

public class s_2 {
    /** Product type: "inapp" or "subs". */
    public String a_5;
}
