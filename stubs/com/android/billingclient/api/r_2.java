// Stand-in for a Play Billing purchase (obfuscated name): only its token.
package com.android.billingclient.api;

public class r_2 {
    private final String token;

    public r_2(String token) {
        this.token = token;
    }

    /** The purchase token. */
    public String a() {
        return token;
    }
}
