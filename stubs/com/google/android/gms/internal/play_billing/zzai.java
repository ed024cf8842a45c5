// Stand-in for Play Billing's internal immutable list (obfuscated name).
package com.google.android.gms.internal.play_billing;

public class zzai {
    private final Object[] items;

    public zzai(Object... items) {
        this.items = items.clone();
    }

    public Object get(int index) {
        return items[index];
    }
}
