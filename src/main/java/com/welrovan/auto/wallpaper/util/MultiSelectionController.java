package com.welrovan.auto.wallpaper.util;

import java.util.HashSet;

/** The ids picked in selection mode. */
public class MultiSelectionController {
    public final HashSet<Long> selectedIds = new HashSet<>();

    public void reset() {
        selectedIds.clear();
    }
}
