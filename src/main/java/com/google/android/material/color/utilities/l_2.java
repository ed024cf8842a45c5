package com.google.android.material.color.utilities;

import java.util.Comparator;

import app.usage.stats.AppUsage;

/** Kind 1: app usages, longest total time first. */
public final class l_2 implements Comparator {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((AppUsage) b).duration, ((AppUsage) a).duration);
    }
}
