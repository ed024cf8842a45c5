/*
 * Orders AppUsage objects by duration, largest first, by comparing b's duration against a's. The
 * kind field is stored but never read in compare.
 */
package com.google.android.material.color.utilities;

import java.util.Comparator;

import app.usage.stats.AppUsage;

/** Kind 1: app usages, longest total time first. */
public final class UsageDurationComparator implements Comparator {
    public final int kind;

    public UsageDurationComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((AppUsage) b).duration, ((AppUsage) a).duration);
    }
}
